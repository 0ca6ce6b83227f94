package com.jm.hunlianshejiao.utils.dkVideo;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.jm.hunlianshejiao.R;

/**
 * Controller of the video pager: no buttons, only the cover, shown until the video plays and
 * again once the player is released.
 */
public class TikTokController extends BaseVideoController {

    private final ImageView thumb;

    public TikTokController(Context context) {
        super(context);
        thumb = findViewById(R.id.iv_thumb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        } else if (playState == VideoView.STATE_IDLE) {
            thumb.setVisibility(VISIBLE);
        }
    }
}
