/*
 * Chooses the user's sex, 0 for male and 1 for female, with two tappable TextViews.
 * initData(Bundle) reads the starting sex and a loginType, and initViewAndUtil groups the two
 * views and may preselect one. On save, loginType 1 sends the value via profileSetSex and posts
 * MPW_MINE_USERINFO_CHANGE on success. Any other loginType posts LOGINTE_EDIT_SEX with the value
 * and closes right away, without a request.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.EditColorUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

public class SetSexAct extends MyTitleBarActivity{

    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;

    /**
     * The two choice views, passed together to textViewSelectListen. The array is built in
     * initViewAndUtil before checkSex uses it.
     */
    TextView[] textViews;

    //如果用户有性别的话，进来就直接选中

    private int sex = 0;
    /**
     * A value of 1 selects the server-update path in onViewClicked. A value of 0, which is also
     * what a missing extra reads as, selects the event-only path.
     */
    private int loginType;
    DiscoverAndMineUtil discoverAndMineUtil;


    /**
     * The preselect runs only when the shared MpwUserProfileInfo instance reports 0 or 1. Which
     * view is marked then comes from the sex extra, not from that instance.
     */
    public void checkSex(){
        //资料中的性别为0或1时才预先选中
        if (MpwUserProfileInfo.getInstance().getSex()==1||MpwUserProfileInfo.getInstance().getSex()==0){
            if (sex==0){
                EditColorUtil.textViewSelectListen(tvBoy,textViews,getActivity());
            }else if (sex==1){
                EditColorUtil.textViewSelectListen(tvGirl,textViews,getActivity());
            }
        }
    }

    @Override
    public void initViewAndUtil() {
        // Must be built before checkSex, which passes this array on.
        textViews = new TextView[]{tvBoy,tvGirl};
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        checkSex();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_user_set_sex;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar();
        setStatusBarBlackFont();
        titleMidle.setText("设置性别");
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // For example, actionStart(ctx, 1, 1) sends profileSetSex(1), while
                // actionStart(ctx, 1, 0) posts LOGINTE_EDIT_SEX with 1 and closes.
                if (loginType == 1){
                    // sex holds the last tap, or the starting value if there was no tap; with no
                    // extra it is 0.
                    discoverAndMineUtil.profileSetSex(sex, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            postEvent(MessageEvent.MPW_MINE_USERINFO_CHANGE);
                            finish();
                        }
                    });
                }else {
                    postEvent(MessageEvent.LOGINTE_EDIT_SEX,sex);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 0 男
     * 1 女
     * @param view
     */
    @OnClick({R.id.tv_boy, R.id.tv_girl})
    public void onSexClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boy:
                // This is the same call checkSex uses, so a tap marks the view the same way the
                // preselect does.
                EditColorUtil.textViewSelectListen(tvBoy,textViews,getActivity());
                sex = 0;
                break;
            case R.id.tv_girl:
                EditColorUtil.textViewSelectListen(tvGirl,textViews,getActivity());
                sex = 1;
                break;
        }
    }

    public static void actionStart(Context context,int sex,int loginType) {
        Bundle bundle = new Bundle();
        bundle.putInt("sex",sex);
        bundle.putInt("loginType",loginType);
        IntentUtil.intentToActivity(context, SetSexAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Missing extras read as 0, which gives male and the event-only save path.
        sex = bundle.getInt("sex");
        loginType = bundle.getInt("loginType");
    }
}
