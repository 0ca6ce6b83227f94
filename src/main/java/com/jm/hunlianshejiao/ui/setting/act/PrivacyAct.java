/*
 * Privacy settings screen that shows the activity_privacy layout under a "隐私" title. ButterKnife
 * binding routes taps on tv_black_list to onViewClicked, which opens the blacklist screen.
 */
package com.jm.hunlianshejiao.ui.setting.act;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.ui.mine.act.BlackListAct;

/**
 * @desc 隐私设置页
 */
public class PrivacyAct extends MyTitleBarActivity {


    public static void actionStart(Context context) {
        // Empty bundle: the screen needs no extras to start.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, PrivacyAct.class, bundle);
    }


    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "隐私");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_black_list})
    public void onViewClicked() {
        // 被加入黑名单的人
        BlackListAct.actionStart(getActivity());
    }
}
