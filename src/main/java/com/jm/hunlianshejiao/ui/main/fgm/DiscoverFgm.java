package com.jm.hunlianshejiao.ui.main.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.ui.world.act.WorldAct;

/**
 * "发现" tab of the older set: the way into the short-video world.
 */
public class DiscoverFgm extends MyTitleBarFragment {

    @Override
    public void initViewAndUtil(View view) {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initTitle() {
        setTitle(null, "发现", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

    @OnClick(R.id.tv_world)
    public void onViewClicked() {
        WorldAct.actionStart(getActivity());
    }
}
