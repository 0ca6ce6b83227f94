/*
 * A profile screen for the signed-in user. Once initViewAndUtil has created discoverAndMineUtil
 * and read userType, getUserInfo fetches the profile and stores it in the shared
 * MpwUserProfileInfo. It then hands control to observer on the Android main thread, and observer
 * calls checkUserType. checkUserType fills the header views and, going by userType, shows either
 * the rows of the 月婆媒 branch or those of the single-user branch. A MessageEvent with id
 * MPW_MINE_USERINFO_CHANGE repeats the same fetch-and-render path, and viewClick routes each row
 * tap to an activity or a dialog.
 */
package com.jm.hunlianshejiao.ui.main.fgm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.api.util.ShareUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarFragment;
import com.jm.hunlianshejiao.bean.mpw.MpwUserProfileInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.act.BlackListAct;
import com.jm.hunlianshejiao.ui.mine.mpw.MyCollectionAct;
import com.jm.hunlianshejiao.ui.mine.mpw.MyIdCard;
import com.jm.hunlianshejiao.ui.mine.mpw.MySingleMansAct;
import com.jm.hunlianshejiao.ui.mine.mpw.ProfileSinglemanAct;
import com.jm.hunlianshejiao.ui.mine.mpw.RelativesAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SettingAct;
import com.jm.hunlianshejiao.ui.mine.mpw.SingleShowAct;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.widget.dialog.DateDialog;
import com.jm.hunlianshejiao.widget.dialog.MpwInviteDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MineSinglemanFgm extends MyTitleBarFragment {
    @BindView(R.id.iv_userPhoto)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userprofile)
    TextView tvUserprofile;
    @BindView(R.id.tv_userlocation)
    TextView tvUserlocation;
    @BindView(R.id.tv_usercharater)
    TextView tvUsercharater;


    /**
     * 公共
     */
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;


    /**
     * 单身男女
     */
    @BindView(R.id.ll_blacklist)
    LinearLayout llBlacklist;
    /**
     * Hidden together with llRelatives when userType is 2.
     */
    @BindView(R.id.view_relatives)
    View viewRelatives;
    @BindView(R.id.ll_relatives)
    LinearLayout llRelatives;
    /**
     * Hidden together with llSingleshow when userType is 2.
     */
    @BindView(R.id.view_singleshow)
    View viewSingleshow;
    @BindView(R.id.ll_singleshow)
    LinearLayout llSingleshow;
    @BindView(R.id.ll_mycollection)
    LinearLayout llMycollection;
    @BindView(R.id.ll_mydate)
    LinearLayout llMydate;
    @BindView(R.id.ll_myIdCard)
    LinearLayout llMyIdCard;


    /**
     * 月婆媒
     */
    @BindView(R.id.view_singlemans)
    View viewSinglemans;
    @BindView(R.id.ll_singlemans)
    LinearLayout llSinglemans;


    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind, ButterKnife sets the bound views back to null, and checkUserType tests
        // tvUsername for null to detect this state.
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The @BindView fields stay null until this binding runs on the view the base class
        // returns.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs on the main thread for every MessageEvent delivered here; any id other than
     * MPW_MINE_USERINFO_CHANGE is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChange(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MPW_MINE_USERINFO_CHANGE) {
            getUserInfo();
        }
    }

    @OnClick({R.id.ll_mycollection, R.id.ll_singleshow, R.id.ll_blacklist, R.id.ll_setting, R.id.ll_mydate, R.id.ll_singlemans, R.id.ll_relatives, R.id.cl_personprofile, R.id.ll_invite, R.id.ll_myIdCard})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myIdCard:
                MyIdCard.actionStart(getContext());
                break;
            case R.id.ll_invite:
                MpwInviteDialog inviteDialog = new MpwInviteDialog(getContext());
                inviteDialog.show();
                break;
            case R.id.cl_personprofile:
                // The literal 1 is passed through as given.
                ProfileSinglemanAct.actionStart(getContext(), 1);
                break;
            case R.id.ll_blacklist:
                startActivity(new Intent(getContext(), BlackListAct.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), SettingAct.class));
                break;
            case R.id.ll_mydate:
                DateDialog dateDialog = new DateDialog(getContext());
                dateDialog.show();
                break;
            case R.id.ll_singleshow:
                // The literal 0 is passed through as given.
                SingleShowAct.actionStart(getContext(), 0);
                break;
            case R.id.ll_singlemans:
                // Uses the account id from the shared profile, which is filled in by getUserInfo.
                MySingleMansAct.actionStart(getContext(), MpwUserProfileInfo.getInstance().getAccountId());
                break;
            case R.id.ll_relatives:
                RelativesAct.actionStart(getContext(), MpwUserProfileInfo.getInstance().getAccountId());
                break;
            case R.id.ll_mycollection:
                startActivity(new Intent(getContext(), MyCollectionAct.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void initNetLink() {
        // Network setup is a single profile fetch; the same call is repeated on each
        // MPW_MINE_USERINFO_CHANGE event.
        getUserInfo();
    }

    /**
     * 获取信息
     */
    void getUserInfo() {
        // Uses the discoverAndMineUtil that initViewAndUtil creates, so that method must have run
        // before this one.
        discoverAndMineUtil.getUserProfile(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // Replaces the shared profile instance with the parsed "data" object, so every
                // later MpwUserProfileInfo.getInstance() call returns this result.
                MpwUserProfileInfo.mpwUserProfileInfo = GsonUtil.gsonToBean(((JSONObject) obj).optJSONObject("data"), MpwUserProfileInfo.class);
                Log.e("alijisad", "success: " + MpwUserProfileInfo.mpwUserProfileInfo.toString());
                // observeOn moves the emission of 1 onto the Android main thread, so observer
                // touches the views there and not on the callback's thread.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                // On failure the shared profile is cleared, and checkUserType is not called, so
                // the views keep whatever they showed before.
                MpwUserProfileInfo.clear();
            }
        });
    }

    /**
     * One observer instance is reused for every fetch; only onNext does any work.
     */
    Observer observer = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer o) {
            // Only the value 1, which getUserInfo emits, triggers rendering.
            switch (o) {
                case 1:
                    //规划显示
                    checkUserType();
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 观察者需要的数据
     */
    void checkUserType() {
        // Returns early once the views are unbound or the fragment is detached, which can happen
        // when a fetch completes after the screen has closed.
        if (tvUsername == null || getContext() == null) return;
        // A sex value of 1 puts the my_icon_woman drawable at the end of the name; any other
        // value, including 0, uses my_icon_man.
        if (MpwUserProfileInfo.getInstance().getSex() == 1)
            tvUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.my_icon_woman), null);
        else
            tvUsername.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.my_icon_man), null);

        GlideUtil.loadImageMpwAppUrl(getContext(), MpwUserProfileInfo.getInstance().getAvatar(), ivUserPhoto);


        // The location text is set only when a province id is present; otherwise it keeps its
        // layout text.
        if (MpwUserProfileInfo.getInstance().getShengId() != null)
            tvUserlocation.setText(getString(R.string.mpw_mine_matchmaker_short_profile_city, MpwUserProfileInfo.getInstance().getSheng().getName(), MpwUserProfileInfo.getInstance().getShi().getName()));

        tvUsername.setText(MpwUserProfileInfo.getInstance().getNick());

        // userType comes from preferences with a default of -1, so 2 selects this branch and every
        // other value, -1 included, goes to the single-user branch.
        if (userType == 2) {//月婆媒
            llMydate.setVisibility(View.GONE);
            llRelatives.setVisibility(View.GONE);
            llSingleshow.setVisibility(View.GONE);
            tvUserprofile.setVisibility(View.INVISIBLE);
            viewSingleshow.setVisibility(View.GONE);
            viewRelatives.setVisibility(View.GONE);

            llSinglemans.setVisibility(View.VISIBLE);
            viewSinglemans.setVisibility(View.VISIBLE);

            // Fills the mpw_mine_matchmaker_short_profile template with age, corporation and
            // position in that order.
            tvUsercharater.setText(getString(R.string.mpw_mine_matchmaker_short_profile, MpwUserProfileInfo.getInstance().getAge(), MpwUserProfileInfo.getInstance().getCorporation(), MpwUserProfileInfo.getInstance().getPosition()));

            // Nothing sets llInvite to visible in the other branch.
            llInvite.setVisibility(View.VISIBLE);
        } else {//单身男女
            // The single-user branch changes no row visibility and only fills the two text fields.
            tvUserprofile.setText(MpwUserProfileInfo.getInstance().getRequire());
            // The birth string is cut to its first 11 characters, and a null birth passes null
            // into the format arguments.
            tvUsercharater.setText(getString(R.string.mpw_mine_singleman_short_profile, MpwUserProfileInfo.getInstance().getBirth() != null ? MpwUserProfileInfo.getInstance().getBirth().substring(0, 11) : null, MpwUserProfileInfo.getInstance().getHeight(), MpwUserProfileInfo.getInstance().getEducation(), MpwUserProfileInfo.getInstance().getOccupation()));
        }
    }

    private DiscoverAndMineUtil discoverAndMineUtil;
    private ShareUtil shareUtil;
    /**
     * Read once in initViewAndUtil and not refreshed when the profile is fetched again.
     */
    int userType;

    @Override
    public void initViewAndUtil(View view) {
        shareUtil = new ShareUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getContext());
        // Key "userType" in the "MpwState" preferences, defaulting to -1 when absent.
        userType = SharedPreferencesUtil.getData(getContext(), "MpwState", "userType", -1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_mine_singleman;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * Bound like the other views; checkUserType shows it only when userType is 2.
     */
    @BindView(R.id.ll_invite)
    ConstraintLayout llInvite;
}
