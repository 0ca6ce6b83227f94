/*
 * Shows extra profile details for one user, taken entirely from the intent bundle with no network
 * request. actionStart packs a user type and a DiscoverUserInfo into a Bundle and opens the
 * screen. initData reads both back, and initViewAndUtil passes the type to checkUserType, which
 * picks one of two layouts and fills its views. The views are bound by ButterKnife in onCreate
 * once super.onCreate returns. Tapping ll_mb opens SetHeadPhotoAct with the user's first image.
 */
package com.jm.hunlianshejiao.ui.message.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.SetHeadPhotoAct;
import com.jm.hunlianshejiao.utils.GlideUtil;

/**
 * <p>描述：更多资料界面 </p>
 */
public class UserMoreProfileAct extends MyTitleBarActivity {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.ll_fullphoto)
    LinearLayout llFullphoto;
    @BindView(R.id.ll_singleman_moreProfile)
    LinearLayout llSinglemanMoreProfile;
    @BindView(R.id.ll_matchmaker_moreProfile)
    LinearLayout llMatchmakerMoreProfile;
    @BindView(R.id.ll_mb)
    LinearLayout llMb;

    /**
     * 用户类型
     */
    int userType;

    /**
     * Comes from the bundle; checkUserType and onViewClicked read it without a null check, so the
     * caller of actionStart must pass a non-null object.
     */
    DiscoverUserInfo userInfo;


    @Override
    protected int layoutResID() {
        return R.layout.mpw_matchmakergroup_matchmaker_moreprofile;
    }

    /**
     * Holds the bundle received in initData.
     */
    Bundle bundle;
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        this.bundle = bundle;
        // The keys must match those written by actionStart. getInt returns 0 when the key is
        // missing, and checkUserType then takes its non-1 branch.
        userType = bundle.getInt("userType");
        userInfo = bundle.getParcelable("discoverUserInfo");
    }


    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        TextView titleView = getTitleView();
        titleView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
        // Title text with the back icon; the trailing null leaves the right side empty.
        setTitle(R.mipmap.btn_back, "更多信息", null);
        setLlTitleBarColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_layout_white_color));
    }

    @Override
    public void initViewAndUtil() {
        checkUserType(userType);
    }

    /**
     * 根据不同性的用户展示不同 的布局
     *
     * @param userType 用户类型 1 单身汉 ，其他 匹配人
     */
    public void checkUserType(int userType) {
        // Only the value 1 shows the single-person layout with hometown, requirements and avatar.
        // Any other value, such as 0 or 2, hides that layout and shows the matchmaker one.
        if (userType == 1) {
            llSinglemanMoreProfile.setVisibility(View.VISIBLE);
            logE(userInfo.toString());
            tvCity.setText(userInfo.getCensus());
            tvRequire.setText(userInfo.getRequire());
            //设置头像
            GlideUtil.loadMpwCotnersImage(getActivity(), userInfo.getImg1(), R.mipmap.pic_quntouxiang, R.mipmap
                    .pic_quntouxiang, new CornersTransform(getActivity(), 6), ivPhoto);
        } else {
            llSinglemanMoreProfile.setVisibility(View.GONE);
            llMatchmakerMoreProfile.setVisibility(View.VISIBLE);
            // The age is joined with the "岁" suffix, so an age of 28 displays as "28岁".
            tvAge.setText(userInfo.getAge() + "岁");
            tvCompany.setText(userInfo.getCorporation());
            tvPosition.setText(userInfo.getPosition());
        }
    }

    /**
     * Left empty because every field shown here comes from the bundle.
     */
    @Override
    public void initNetLink() {

    }


    /**
     * @param context    上下文
     * @param userType   用户类型 1 单身汉 ，其他 匹配人
     * @param userFriend 用户信息
     */
    public static void actionStart(Context context, int userType, DiscoverUserInfo userFriend) {
        // The keys written here are the ones initData reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("userType", userType);
        bundle.putParcelable("discoverUserInfo", userFriend);
        IntentUtil.intentToActivity(context, UserMoreProfileAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields stay null until this line
        // runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_mb)
    public void onViewClicked() {
        // Passes the fixed value 3 with img1, the same image URL that checkUserType loads into
        // ivPhoto.
        SetHeadPhotoAct.actionStart(this, 3, userInfo.getImg1());
    }
}
