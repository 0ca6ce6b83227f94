package com.jm.hunlianshejiao.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.impl.EventBusInterface;
import com.jm.hunlianshejiao.base.impl.NetworkInterface;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: a title bar above the layout of layoutResID().
 * <p>
 * onCreate sets the content, binds the views and registers on EventBus. Subclasses then call
 * ButterKnife.bind(this) themselves, so the hooks run at the first onStart, in this order:
 * initSetting, initData(launch extras, never null), initTitle, initViewAndUtil, initNetLink; the
 * last three are skipped when the screen finished itself in one of the first two.
 */
public abstract class MyTitleBarActivity extends AppCompatActivity implements EventBusInterface, NetworkInterface {

    protected Context context;
    protected Handler myHandler = new Handler();

    private RelativeLayout rlRoot;
    private FrameLayout flContent;
    private View titleBar;
    private View llLeft;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private View llRight;
    private TextView tvRight;
    private ImageView ivRight;

    private boolean initialized;
    private ProgressDialog loadingDialog;
    private View replaceView;
    private View notNetView;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil();

    public abstract void initNetLink();

    /**
     * Runs first, before the extras are read and the title is built.
     */
    protected void initSetting() {
    }

    /**
     * Gets the launch extras (an empty bundle when there are none).
     */
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivitiesManager.getInstance().pushActivity(this);
        setContentView(R.layout.base_title_layout);
        rlRoot = findViewById(R.id.base_rl_root);
        flContent = findViewById(R.id.base_fl_content);
        titleBar = findViewById(R.id.base_rl_title_bar);
        llLeft = findViewById(R.id.base_ll_left);
        ivLeft = findViewById(R.id.base_iv_left);
        tvLeft = findViewById(R.id.base_tv_left);
        tvTitle = findViewById(R.id.base_tv_title);
        llRight = findViewById(R.id.base_ll_right);
        tvRight = findViewById(R.id.base_tv_right);
        ivRight = findViewById(R.id.base_iv_right);
        llLeft.setOnClickListener(v -> onBackPressed());
        LayoutInflater.from(this).inflate(layoutResID(), flContent, true);
        // Some screens never bind themselves; binding again in a subclass is harmless.
        ButterKnife.bind(this);
        registerEventBus();
    }

    @Override
    protected void onStart() {
        if (!initialized) {
            initialized = true;
            initSetting();
            initData(IntentUtil.getBundle(getIntent()));
            // A screen that closed itself in initSetting or initData for want of its launch data
            // builds nothing more.
            if (!isFinishing()) {
                initTitle();
                initViewAndUtil();
                initNetLink();
            }
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        hiddenLoading();
        unregisterEventBus();
        ActivitiesManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    /**
     * Pickers a fragment opens through its activity (MyMatisseUtil) answer here: the shown
     * fragments get the result too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public Activity getActivity() {
        return this;
    }

    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    // ---- title bar ----

    public void setTitle(boolean showBack, String title) {
        setTitleBar(showBack ? R.mipmap.btn_back : 0, null, title, 0, null);
    }

    public void setTitle(boolean showBack, String title, String rightText) {
        setTitleBar(showBack ? R.mipmap.btn_back : 0, null, title, 0, rightText);
    }

    public void setTitle(boolean showBack, String title, int rightIconRes) {
        setTitleBar(showBack ? R.mipmap.btn_back : 0, null, title, rightIconRes, null);
    }

    public void setTitle(int leftIconRes, String title) {
        setTitleBar(leftIconRes, null, title, 0, null);
    }

    public void setTitle(int leftIconRes, String title, int rightIconRes) {
        setTitleBar(leftIconRes, null, title, rightIconRes, null);
    }

    public void setTitle(int leftIconRes, String title, String rightText) {
        setTitleBar(leftIconRes, null, title, 0, rightText);
    }

    public void setTitle(String leftText, String title, int rightIconRes) {
        setTitleBar(0, leftText, title, rightIconRes, null);
    }

    /**
     * An icon resource of 0 or a null text leaves that slot empty.
     */
    private void setTitleBar(int leftIconRes, String leftText, String title, int rightIconRes, String rightText) {
        setSlot(ivLeft, leftIconRes, tvLeft, leftText, llLeft);
        tvTitle.setText(title);
        setSlot(ivRight, rightIconRes, tvRight, rightText, llRight);
    }

    static void setSlot(ImageView icon, int iconRes, TextView text, String str, View layout) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        text.setText(str);
        text.setVisibility(str != null ? View.VISIBLE : View.GONE);
        layout.setVisibility(iconRes != 0 || str != null ? View.VISIBLE : View.GONE);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        setFloatTitle(true);
    }

    /**
     * true: the content fills the screen and the title bar lies over it.
     */
    public void setFloatTitle(boolean isFloat) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flContent.getLayoutParams();
        if (isFloat) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.base_rl_title_bar);
        }
        flContent.setLayoutParams(params);
    }

    public void setTitleBarBackgroundColor(int colorRes) {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setLlTitleBarColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setLlTitleBar(Drawable drawable) {
        titleBar.setBackground(drawable);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public ImageView getLeftImage() {
        return ivLeft;
    }

    public View getLeftLayout() {
        return llLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightImage() {
        return ivRight;
    }

    /**
     * Replaces the default back action of the left slot.
     */
    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        llLeft.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        llRight.setOnClickListener(listener);
    }

    // ---- status bar ----

    /**
     * The content is drawn behind a transparent status bar (the title bar keeps clear of it).
     */
    public void hideStatusBar() {
        hideStatusBar(false);
    }

    /**
     * fullScreen: hide the status bar altogether.
     */
    public void hideStatusBar(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark status bar icons, for light title bars.
     */
    public void setStatusBarBlackFont() {
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void addSystemUiFlags(int flags) {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    // ---- loading, toasts, keyboard, log ----

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hiddenLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    public void showDataErrorToast() {
        showToast(R.string.base_data_error);
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void logE(String msg) {
        Log.e(getClass().getSimpleName(), String.valueOf(msg));
    }

    // ---- EventBus ----

    @Override
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postEvent(int type, Object... objects) {
        EventBus.getDefault().post(new MessageEvent(type, objects));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        onEventCallBack(messageEvent);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
    }

    // ---- replace views (NetworkInterface) ----

    @Override
    public void setReplaceView(int layoutId) {
        setReplaceView(LayoutInflater.from(this).inflate(layoutId, rlRoot, false));
    }

    @Override
    public void setReplaceView(View replaceView) {
        this.replaceView = replaceView;
    }

    @Override
    public void setNotNetView(int layoutId) {
        setNotNetView(LayoutInflater.from(this).inflate(layoutId, rlRoot, false));
    }

    @Override
    public void setNotNetView(View view) {
        notNetView = view;
    }

    /**
     * Covers the whole screen with the replace view.
     */
    @Override
    public void setLayoutReplaceView() {
        showReplaceView(rlRoot);
    }

    /**
     * Covers the content below the title bar with the replace view.
     */
    @Override
    public void setContentReplaceView() {
        showReplaceView(flContent);
    }

    @Override
    public void removeReplaceView() {
        for (View view : new View[]{replaceView, notNetView}) {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    private void showReplaceView(ViewGroup parent) {
        removeReplaceView();
        View view = replaceView != null ? replaceView : notNetView;
        if (view != null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
