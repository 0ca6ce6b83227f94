package com.jm.hunlianshejiao.ui.login.act;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.change.UIConfig;
import com.jm.hunlianshejiao.ui.login.util.XPSplashUtil;

/**
 * 广告页：闪屏图加倒计时，倒计时结束或点“跳过”后自动登录
 */
public class AdvertisingAct extends MyTitleBarActivity {

    @BindView(R.id.img_bg)
    ImageView imageView;
    @BindView(R.id.tv_over)
    TextView tvNum;

    private int num = 3;
    private boolean over;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (num <= 0) {
                onViewClicked();
                return;
            }
            tvNum.setText("跳过 " + num);
            num--;
            myHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        imageView.setImageResource(UIConfig.SPLASH_IMAGE_VIEW);
        countDown.run();
    }

    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.tv_over)
    void onViewClicked() {
        if (over) {
            return;
        }
        over = true;
        myHandler.removeCallbacks(countDown);
        new XPSplashUtil(this).autoLogin();
    }

    @Override
    protected void onDestroy() {
        myHandler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
