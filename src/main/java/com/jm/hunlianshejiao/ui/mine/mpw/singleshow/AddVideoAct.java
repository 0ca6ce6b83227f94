/*
 * Screen that inflates its video-upload layout, hides the title bar and sets the middle title
 * text, with no further behaviour of its own.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.singleshow;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

public class AddVideoAct extends MyTitleBarActivity  {

    @BindView(R.id.title_midle)
    TextView titleMidle;

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleshow_add_video;
    }

    @Override
    public void initViewAndUtil() {
        titleMidle.setText("视频上传");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the screen with an empty bundle, since it reads no launch extras.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddVideoAct.class, bundle);
    }
}
