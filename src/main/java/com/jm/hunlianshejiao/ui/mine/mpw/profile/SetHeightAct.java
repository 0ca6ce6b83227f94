/*
 * Lets the user pick a height from a scrolling list and save it to the profile. initData fills the
 * picker with the strings 150 through 189, and the scroll listener keeps the latest item's tag in
 * height. The title's right button sends that value with profileSetHeight, then posts
 * MPW_MINE_USERINFO_CHANGE and closes on success.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.adapter.ScrollPickerAdapter;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.view.ScrollPickerView;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import java.util.ArrayList;
import java.util.List;

public class SetHeightAct extends MyTitleBarActivity {

    @BindView(R.id.title_midle)
    TextView titleMidle;
    private ScrollPickerView mScrollPickerView;
    List<String> heightList;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Holds the tag of the last view reported by onScrolled; it stays null until that callback
     * first fires.
     */
    private String height;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initView1();
        initData();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_height;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        hideTitleBar();
        setStatusBarBlackFont();
        titleMidle.setText("设置身高");
    }

    public void initView1() {
        mScrollPickerView = findViewById(R.id.scroll_picker_view);
        mScrollPickerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        int i = 150;
        // The upper bound is exclusive, so the list has 40 entries, from 150 to 189.
        for (; i < 190; i++) {
            String itemData = "" + i;
            list.add(itemData);
        }
        ScrollPickerAdapter.ScrollPickerAdapterBuilder<String> builder = new
                ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this)
                .setDataList(list)
                .selectedItemOffset(1)
                .visibleItemNumber(3)
                .setDivideLineColor("#00000000")
                .setItemViewProvider(null)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View view) {
                        // Reads the tag the adapter set on the item view; the cast assumes it is a
                        // String such as "172".
                        height = (String) view.getTag();
                    }
                })
                .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View view) {
                    }
                });

        ScrollPickerAdapter mScrollPickerAdapter = builder.build();

        mScrollPickerView.setAdapter(mScrollPickerAdapter);
    }


    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // Integer.parseInt needs height to hold one of the list's numbers, so "172"
                // becomes 172; a null or non-numeric value throws NumberFormatException here. Only
                // success is overridden, so the screen closes just after a successful save.
                discoverAndMineUtil.profileSetHeight(Integer.parseInt(height), new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                        finish();
                    }
                });
                break;
        }
    }
}
