package com.jm.hunlianshejiao.utils.dkVideo;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;

/**
 * The player of the video pager. With the cache on, a url whose copy is in VideoCacheManager's
 * folder is played from that copy.
 */
public class CacheVideoView extends VideoView {

    private boolean cacheEnabled = true;

    public CacheVideoView(Context context) {
        super(context);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void setUrl(String url) {
        if (cacheEnabled && url != null) {
            File cached = VideoCacheManager.getCacheFile(getContext(), url);
            if (cached.exists()) {
                super.setUrl(cached.getPath());
                return;
            }
        }
        super.setUrl(url);
    }
}
