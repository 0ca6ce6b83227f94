package com.jm.hunlianshejiao.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.impl.EventBusInterface;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's tab fragments: a title bar above the layout of layoutResID().
 * <p>
 * onCreateView returns the inflated root; subclasses bind their views on it after the super call.
 * Once the view exists the hooks run: initData(arguments, never null), initTitle,
 * initViewAndUtil(root), initNetLink. The fragment is registered on EventBus while it exists.
 */
public abstract class MyTitleBarFragment extends Fragment implements EventBusInterface {

    private View titleBar;
    private FrameLayout flContent;
    private TextView tvTitle;
    private ImageView ivRight;
    private View llLeft;
    private ImageView ivLeft;
    private TextView tvLeft;
    private View llRight;
    private TextView tvRight;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil(View view);

    public abstract void initNetLink();

    /**
     * Gets the fragment's arguments (an empty bundle when there are none).
     */
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_title_layout, container, false);
        flContent = root.findViewById(R.id.base_fl_content);
        titleBar = root.findViewById(R.id.base_rl_title_bar);
        tvTitle = root.findViewById(R.id.base_tv_title);
        ivRight = root.findViewById(R.id.base_iv_right);
        llLeft = root.findViewById(R.id.base_ll_left);
        ivLeft = root.findViewById(R.id.base_iv_left);
        tvLeft = root.findViewById(R.id.base_tv_left);
        llRight = root.findViewById(R.id.base_ll_right);
        tvRight = root.findViewById(R.id.base_tv_right);
        inflater.inflate(layoutResID(), flContent, true);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(getArguments() != null ? getArguments() : new Bundle());
        initTitle();
        initViewAndUtil(view);
        initNetLink();
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // ---- title bar ----

    /**
     * A null leftText or an icon resource of 0 leaves that slot empty.
     */
    public void setTitle(String leftText, String title, int rightIconRes) {
        MyTitleBarActivity.setSlot(ivLeft, 0, tvLeft, leftText, llLeft);
        tvTitle.setText(title);
        MyTitleBarActivity.setSlot(ivRight, rightIconRes, tvRight, null, llRight);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flContent.getLayoutParams();
        params.removeRule(RelativeLayout.BELOW);
        flContent.setLayoutParams(params);
    }

    public void setLlTitleBar(Drawable drawable) {
        titleBar.setBackground(drawable);
    }

    public ImageView getRightImage() {
        return ivRight;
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
}
