/*
 * Shows one user's profile from the DiscoverUserInfo packed into the launch bundle, filling each
 * text field or a "未填写" fallback. It then asks the server whether this user is collected and
 * whether the user exists in a group. Each answer is delivered on the main thread through
 * observerProfile as code 1 or 2, which sets button text and click actions. The userType value
 * read from shared preferences picks the layout: 1 uses the title-bar tvAdd as the collect toggle
 * and hides both buttons, any other value uses the collect button plus a "发消息" or "邀请" button. The
 * request methods use discoverAndMineUtil, so initViewAndUtil must run before initNetLink, and an
 * EventBus event can close the screen.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.discover.fgm.MatchMakerFgm;
import com.jm.hunlianshejiao.ui.discover.fgm.RelativesFgm;
import com.jm.hunlianshejiao.ui.login.util.SharedPreferencesUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SinglemanProfileAct extends MyTitleBarActivity {
    //头像
    @BindView(R.id.iv_singleman)
    ImageView ivSingleman;
    //名字
    @BindView(R.id.tv_name)
    TextView tvName;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;
    //所在城市
    @BindView(R.id.tv_location)
    TextView tvLocation;
    //生日
    @BindView(R.id.tv_born)
    TextView tvBorn;
    //身高
    @BindView(R.id.tv_height)
    TextView tvHeight;
    //教育程度
    @BindView(R.id.tv_education)
    TextView tvEducation;
    //职业
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    //收藏按钮
    @BindView(R.id.btn_collection)
    Button btnCollection;
    //发消息
    @BindView(R.id.btn_sendMessage)
    Button btnSendMessage;
    //单身男数据
    private DiscoverUserInfo discoverUserInfo;

    //看see type类型
    int type = 3;
    /**
     * Tab strip tied to vpDisdetail in initViewpager, with its titles taken from the tabs array.
     */
    @BindView(R.id.sl_group_label)
    SlidingTabLayout stDisdetail;
    /**
     * 亲友团/媒婆们的分页
     */
    @BindView(R.id.vp_group_page)
    ViewPager vpDisdetail;

    /**
     * EventBus handler run on the main thread; only an event whose id is MPW_SINGLEMANS_EXIT
     * closes this screen, and all other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileEvent(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MPW_SINGLEMANS_EXIT)
            finish();
    }

    /**
     * Stores the user under "discoverUserInfo", the key initData reads back; no "type" is put, so
     * initData's getInt yields 0.
     */
    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, SinglemanProfileAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Every field filled below reads discoverUserInfo. A launch without it (the actionStart
        // overloads without a user) has nothing to show, so the screen closes, as
        // MatchmakerProfileAct does.
        discoverUserInfo = (DiscoverUserInfo) bundle.getParcelable("discoverUserInfo");
        if (discoverUserInfo == null) {
            finish();
            return;
        }
        // Reads "userType" from the "MpwState" preferences with 0 as default; initNetLink,
        // initViewAndUtil and observerProfile all branch on this value.
        userType = SharedPreferencesUtil.getData(getActivity(),
                "MpwState", "userType", 0);
        // Bundle.getInt returns 0 for a missing key, so this replaces the field's starting value
        // of 3 whenever the launcher sent no "type".
        type = bundle.getInt("type");
        // An empty sex or the literal text "null" shows the fallback; "1" shows 女 and any other
        // value, for example "2", shows 男.
        if (TextUtils.isEmpty(discoverUserInfo.getSex()) || discoverUserInfo.getSex().equals("null")) {
            tvSex.setText("性别:未填写");
        } else
            tvSex.setText(getString(R.string.mpw_discover_detail_sex, discoverUserInfo.getSex().equals("1") ? "女" : "男"));
        tvName.setText(discoverUserInfo.getNick());
        // The fallback is used only when both province and city are empty; if just one is set, the
        // empty one is still passed into the format string.
        if (TextUtils.isEmpty(discoverUserInfo.getSheng()) && TextUtils.isEmpty(discoverUserInfo.getShi()))
            tvLocation.setText("所在城市:未填写");
        else
            tvLocation.setText(getString(R.string.mpw_discover_detail_location, discoverUserInfo.getSheng(),
                    discoverUserInfo.getShi()));
        // Only the first 11 characters of the birth string are shown.
        if (!TextUtils.isEmpty(discoverUserInfo.getBirth()))
            tvBorn.setText(discoverUserInfo.getBirth().substring(0, 11));
        else
            tvBorn.setText("未填写");
        if (TextUtils.isEmpty(discoverUserInfo.getHeight()))
            tvHeight.setText("未填写");
        else
            tvHeight.setText(getString(R.string.mpw_discover_detail_height, discoverUserInfo.getHeight()));
        // Loads the avatar with a 5 corner transform, using the default portrait drawable for both
        // the placeholder and error slots.
        GlideUtil.loadMpwCotnersImage(getActivity(), discoverUserInfo.getAvatar(),
                R.drawable.rc_ic_def_coversation_portrait, R.drawable.rc_ic_def_coversation_portrait,
                new CornersTransform(getActivity(), 5), ivSingleman);
        if (TextUtils.isEmpty(discoverUserInfo.getEducation()))
            tvEducation.setText("未填写");
        else
            tvEducation.setText(discoverUserInfo.getEducation());
        if (TextUtils.isEmpty(discoverUserInfo.getOccupation()))
            tvProfession.setText("未填写");
        else
            tvProfession.setText(discoverUserInfo.getOccupation());
    }

    //userType为1：只显示收藏，隐藏收藏按钮与发消息按钮
    //其他：显示收藏按钮与"发消息"或"邀请"按钮
    @Override
    public void initNetLink() {
        // With userType 1, only the collection state is fetched and tvAdd becomes the visible
        // toggle; otherwise the invite check also runs to set up btnSendMessage.
        if (userType == 1) {
            tvAdd.setVisibility(View.VISIBLE);
            btnCollection.setVisibility(View.GONE);
            btnSendMessage.setVisibility(View.GONE);
            checkCollection();
        } else {
            checkCollection();
            checkInvite();
        }
    }

    //是否已收藏
    int colletionIsOk;
    //用户类型
    int userType;
    //是否有邀请
    int inviteIsOk;
    /**
     * Created in initViewAndUtil; checkCollection, checkInvite and the collect click handlers all
     * call it, so it must exist before they run.
     */
    DiscoverAndMineUtil discoverAndMineUtil;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        initViewpager();
        // The lambda reads the field inviteIsOk when the icon is tapped, not when the listener is
        // set, so a later checkInvite result is passed on; userType 1 always passes 0.
        if (userType == 1)
            getRightImage().setOnClickListener(v -> ProfileSettingAct.actionStart(getActivity(), 1, 0, discoverUserInfo));
        else
            getRightImage().setOnClickListener(v -> ProfileSettingAct.actionStart(getActivity(), 1, inviteIsOk, discoverUserInfo));
    }

    //根据请求结果更新按钮：1 收藏，2 发消息/邀请
    Observer observerProfile = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // Emitted values are Integers; any code other than 1 or 2 falls through with no
            // effect.
            switch ((Integer) o) {
                case 1:
                    // userType 1 drives the title-bar tvAdd text; any other userType drives
                    // btnCollection.
                    switch (userType) {
                        // With userType 1, the title-bar tvAdd text is used; with any other
                        // userType, btnCollection is used.
                        case 1:
                            changebtnCollection(tvAdd);
                            break;
                        default:
                            changebtnCollection(btnCollection);
                            break;
                    }
                    break;
                case 2:
                    // Value 1 makes the button open a private RongIM chat whose target id is the
                    // account id as a string and whose title is the nick; any other value opens
                    // InviteGroupAct instead.
                    if (inviteIsOk == 1) {
                        btnSendMessage.setText("发消息");
                        btnSendMessage.setOnClickListener(v ->
                                RongIM.getInstance().startConversation(SinglemanProfileAct.this, Conversation.ConversationType.PRIVATE,
                                        String.valueOf(discoverUserInfo.getAccountId()), discoverUserInfo.getNick()));
                    } else {
                        btnSendMessage.setText("邀请");
                        btnSendMessage.setOnClickListener(v -> InviteGroupAct.actionStart(getActivity(), 1, discoverUserInfo));
                    }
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

    //检查收藏的返回
    void checkCollection() {
        // The account id is narrowed to int for this lookup, while searchUserCollection receives
        // it without the cast.
        discoverAndMineUtil.searchUserIsCollection((int) discoverUserInfo.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Only a desc exactly equal to "已收藏" counts as collected (1); any other text, or a
                // missing desc, gives 0.
                colletionIsOk = jsonObject.optString("desc").equals("已收藏") ? 1 : 0;
                // subscribeOn moves the emission to the io scheduler, and observeOn brings onNext
                // back to the main thread, where the views may be changed.
                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observerProfile);
            }
        });
    }

    //设置收藏按钮的点击与文字
    void changebtnCollection(TextView tvColletion) {
        tvColletion.setClickable(true);
        // Toggle: state 0 sends flag 0 and, on success, shows "已收藏" and stores 1; state 1 sends
        // flag 1 and reverts to "收藏" and 0. Text and state change only in the success callback, so
        // a request with no success leaves both as they were.
        tvColletion.setOnClickListener(v -> {
            switch (colletionIsOk) {
                case 0:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 0,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // runOnUiThread keeps the text change and the state write on
                                    // the main thread, where the click handler reads
                                    // colletionIsOk.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvColletion.setText("已收藏");
                                            colletionIsOk = 1;
                                        }
                                    });
                                }
                            });
                    break;
                case 1:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 1,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvColletion.setText("收藏");
                                            colletionIsOk = 0;
                                        }
                                    });
                                }
                            });
                    break;
            }
        });
        // Sets the starting label from the result checkCollection stored; rewriting the field
        // keeps it at exactly 0 or 1, so the click switch always matches a case.
        if (colletionIsOk == 1) {
            tvColletion.setText("已收藏");
            colletionIsOk = 1;
        } else {
            tvColletion.setText("收藏");
            colletionIsOk = 0;
        }
    }

    /**
     * List order must match tabs: index 0 is RelativesFgm under "亲友团", and index 1 is
     * MatchMakerFgm under "媒婆们".
     */
    List<Fragment> fragments;
    //    [1亲友团,2媒婆们]
    String[] tabs = {"亲友团", "媒婆们"};

    void initViewpager() {
        fragments = new ArrayList<>();
        fragments.add(new RelativesFgm());
        fragments.add(new MatchMakerFgm());
        // FragmentPagerAdapter asks getItem for each position, and the same fragment instances
        // from the list are returned each time.
        vpDisdetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments and the two tab titles; adding a tab needs
                // all three changed together.
                return 2;
            }
        });
        stDisdetail.setViewPager(vpDisdetail, tabs);
    }

    //检查是否有邀请
    void checkInvite() {
        // Both outcomes post code 2, so btnSendMessage is always configured: success sets
        // inviteIsOk from the reply, and error forces 0, which shows "邀请".
        discoverAndMineUtil.singleGroupUserExist((int) discoverUserInfo.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = (JSONObject) obj;
                // Only a desc exactly equal to "存在" enables messaging (1); any other reply gives
                // 0.
                inviteIsOk = jsonObject.optString("desc").equals("存在") ? 1 : 0;
                // Without subscribeOn, the value is emitted on the calling thread and then
                // delivered to the main thread by observeOn.
                Observable.just(2).observeOn(AndroidSchedulers.mainThread()).subscribe(observerProfile);
            }

            @Override
            public void error(Object obj) {
                super.error(obj);
                inviteIsOk = 0;
                Observable.just(2).observeOn(AndroidSchedulers.mainThread()).subscribe(observerProfile);
            }
        });
    }


    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        // Back icon, empty title and a "more" icon; that right image gets its click listener in
        // initViewAndUtil.
        setTitle(R.mipmap.btn_back, "", R.mipmap.btn_moer);
        setLlTitleBarColor(ContextCompat.getColor(SinglemanProfileAct.this,
                R.color.mpw_layout_white_color));
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_discover_sigleman;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to this activity's views; before this call those fields are
        // still null.
        ButterKnife.bind(this);
    }

    /**
     * Launches with no bundle, so no user is passed and initData closes the screen.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SinglemanProfileAct.class);
    }

    /**
     * The bundle carries only "type", which initData reads with getInt; without a user the screen
     * closes.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SinglemanProfileAct.class,bundle);
    }
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Same collect toggle as changebtnCollection, wired to both btnCollection and tvAdd at once.
     * Both handlers read and write the shared colletionIsOk, and each updates only its own label
     * on success.
     */
    void initCollectionClick() {
        btnCollection.setOnClickListener(v -> {
            switch (colletionIsOk) {
                case 0:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 0,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnCollection.setText("已收藏");
                                            colletionIsOk = 1;
                                        }
                                    });
                                }
                            });
                    break;
                case 1:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 1,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnCollection.setText("收藏");
                                            colletionIsOk = 0;
                                        }
                                    });
                                }
                            });
                    break;
            }
        });
        tvAdd.setOnClickListener(v -> {
            switch (colletionIsOk) {
                case 0:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 0,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvAdd.setText("已收藏");
                                            colletionIsOk = 1;
                                        }
                                    });
                                }
                            });
                    break;
                case 1:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 1,
                            new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvAdd.setText("收藏");
                                            colletionIsOk = 0;
                                        }
                                    });
                                }
                            });
                    break;
            }
        });
    }
}
