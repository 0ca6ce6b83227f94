package com.jm.hunlianshejiao;

import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 测试页
 */
public class TestAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_test;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "测试");
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    void onViewClicked() {
        showToast("添加");
    }
}
