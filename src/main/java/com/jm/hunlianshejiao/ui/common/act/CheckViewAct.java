package com.jm.hunlianshejiao.ui.common.act;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;

/**
 * 查看页：只有一行返回
 */
public class CheckViewAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_view;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    void onViewClicked() {
        finish();
    }
}
