/*
 * Shows another user's profile (name, sex, location and avatar) above two tabbed pages, and sets
 * up action buttons based on the viewer's stored userType and the bindType and isGroup extras.
 * initData reads the extras and fills the header, and initNetLink decides which buttons appear and
 * what they do. checkCollection asks the server whether the user is already collected and stores
 * the answer in colletionIsOk. It then hands control to the main thread through observerProfile,
 * which passes the chosen view to collectionState to set its label and tap handling. An EventBus
 * message for exiting a single group closes the screen.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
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
import com.jm.hunlianshejiao.ui.discover.fgm.GroupsFgm;
import com.jm.hunlianshejiao.ui.discover.fgm.SingleMansFgm;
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

public class MatchmakerProfileAct extends MyTitleBarActivity {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    @BindView(R.id.btn_sendMessage)
    Button btnSendMessage;
    @BindView(R.id.tv_sendMessage)
    TextView tvSendMessage;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_location)
    TextView tvLoaction;
    @BindView(R.id.sl_group_label)
    SlidingTabLayout slGroupLabel;
    @BindView(R.id.vp_group_page)
    ViewPager vpGroupPage;
    /**
     * Titles in the same order as fragments; the adapter's fixed count of 2 has to match both, so
     * adding a page means changing all three.
     */
    String[] tabs = {"单身团", "媒婆群"};
    List<Fragment> fragments;
    private boolean isGroup;

    /**
     * Runs on the main thread; any event id other than MPW_SINGLEMANS_EXIT is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileEvent(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MPW_SINGLEMANS_EXIT) {
            finish();
        }
    }

    private DiscoverUserInfo discoverUserInfo;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * For userType 1, a value of 1 shows the message and collection buttons, and any other value
     * shows the add view. Defaults to 0.
     */
    int bindType;
    /**
     * Read from shared preferences with a default of 1; only 1 and 2 attach any actions in
     * initNetLink.
     */
    int userType;

    @Override
    public void initViewAndUtil() {
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        fragments = new ArrayList<>();
        fragments.add(new SingleMansFgm());
        fragments.add(new GroupsFgm());
        // getItem returns the instances built above instead of creating new fragments.
        vpGroupPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Binds the tab strip to the pager with the titles array, so tab taps and swipes stay in
        // step.
        slGroupLabel.setViewPager(vpGroupPage, tabs);
    }

    @Override
    protected void initData(Bundle intent) {
        super.initData(intent);
        // A missing preference gives 1, the single-user branch.
        userType = SharedPreferencesUtil.getData(getActivity(), "MpwState", "userType", 1);
        bindType = intent.getInt("bindType", 0);
        isGroup = intent.getBoolean("isGroup", false);
        // Without discoverUserInfo the screen closes. getSex must be non-null.
        discoverUserInfo = intent.getParcelable("discoverUserInfo");
        if (discoverUserInfo == null) {
            finish();
            return;
        }
        tvName.setText(discoverUserInfo.getNick());
        // Example: sex "1" shows 女士, and any other value, such as "2", shows 男士.
        tvSex.setText("性别:" + (discoverUserInfo.getSex().equals("1") ? "女士" : "男士"));
        // Fills the location format resource with getSheng first and getShi second.
        tvLoaction.setText(getString(R.string.mpw_discover_detail_location, discoverUserInfo.getSheng(), discoverUserInfo.getShi()));
        // Loads the avatar with a corner transform of 5 and passes the default conversation
        // portrait for both drawable arguments.
        GlideUtil.loadMpwCotnersImage(getActivity(), discoverUserInfo.getAvatar(), R.drawable.rc_ic_def_coversation_portrait, R.drawable.rc_ic_def_coversation_portrait, new CornersTransform(getActivity(), 5), ivSingleman);
    }

    @BindView(R.id.iv_singleman)
    ImageView ivSingleman;

    @Override
    public void initNetLink() {
        // Example: userType 1 with bindType 1 gets the message and collection buttons. userType 1
        // with bindType 0 gets only the add view, which opens InviteGroupAct as a join request
        // (type 0).
        switch (userType) {
            case 1:
                // 点击单身发起单聊
                if (bindType == 1) {
                    // The third ProfileSettingAct argument is 1 only in this bound branch; the
                    // other branches pass 0.
                    getRightImage().setOnClickListener(v -> ProfileSettingAct.actionStart(getActivity(), 2, 1, discoverUserInfo));
                    btnCollection.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.VISIBLE);
                    btnSendMessage.setOnClickListener(v -> {
                        // Opens a private RongIM conversation with the account id as a string for
                        // its target and the nick as its title.
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                String.valueOf(discoverUserInfo.getAccountId()), discoverUserInfo.getNick());
                    });
                    checkCollection();
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                    tvAdd.setText(R.string.mpw_add);
                    // InviteGroupAct type 0 is its join-request branch, which needs the
                    // discoverUserInfo passed here.
                    tvAdd.setOnClickListener(v -> InviteGroupAct.actionStart(getActivity(), 0, discoverUserInfo));
                    getRightImage().setOnClickListener(v -> ProfileSettingAct.actionStart(getActivity(), 2, 0, discoverUserInfo));
                }
                break;
            case 2:
                getRightImage().setOnClickListener(v -> ProfileSettingAct.actionStart(getActivity(), 2, 0, discoverUserInfo));
                if (isGroup) {
                    btnCollection.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.VISIBLE);
                    btnSendMessage.setOnClickListener(v -> {
                        // Posts MY_DISSOLVE_GROUP before opening the chat, which the userType 1
                        // branch does not do.
                        postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                String.valueOf(discoverUserInfo.getAccountId()), discoverUserInfo.getNick());
                    });
                    checkCollection();
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                    // Outside a group, the collection state is shown on tvAdd, because
                    // observerProfile picks tvAdd when isGroup is false.
                    checkCollection();
                }
                break;
        }
    }

    /**
     * 1 when the user is collected and 0 otherwise. checkCollection sets it, collectionState's
     * callbacks flip it, and a tap reads it to decide which request to send.
     */
    int colletionIsOk;

    void checkCollection() {
        // Casts the account id to int for the lookup; collectionState passes it uncast.
        discoverAndMineUtil.searchUserIsCollection((int) discoverUserInfo.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // Only a desc of exactly "已收藏" counts as collected; any other text, including an
                // empty one, yields 0.
                colletionIsOk = jsonObject.optString("desc").equals("已收藏") ? 1 : 0;
                // Emits the value 1 on an io thread and delivers it on the main thread, so
                // observerProfile touches views on the UI thread; 1 is the only value onNext
                // handles.
                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observerProfile);
            }
        });
    }

    Observer observerProfile = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // The chosen view matches initNetLink: btnCollection for userType 1 or for group
            // members, tvAdd for userType 2 outside a group.
            switch ((int) o) {
                case 1:
                    switch (userType) {
                        case 1:
                            collectionState(btnCollection);
                            break;
                        case 2:
                            // 是否已经入群
                            if (isGroup) {
                                collectionState(btnCollection);
                            } else {
                                collectionState(tvAdd);
                            }
                            break;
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

    /**
     * First installs a toggle listener, then sets the label; when colletionIsOk is 0, the block at
     * the end replaces that listener.
     */
    void collectionState(TextView textBtn) {
        textBtn.setClickable(true);
        textBtn.setOnClickListener(v -> {
            // Passing 0 is the call whose success shows "已收藏" and sets the state to 1; passing 1
            // undoes both.
            switch (colletionIsOk) {
                case 0:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 0, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // Posts the label and state change to the main thread, whichever
                            // thread delivers success.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textBtn.setText("已收藏");
                                    colletionIsOk = 1;
                                }
                            });
                        }
                    });
                    break;
                case 1:
                    discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 1, new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textBtn.setText("收藏");
                                    colletionIsOk = 0;
                                }
                            });
                        }
                    });
                    break;
            }
        });
        // Trace: with state 0, the view shows 收藏 with a collect-only listener, so one successful
        // tap shows 已收藏 and disables the view. With state 1, the toggle stays, so a tap removes
        // the collection and the next tap adds it back.
        if (colletionIsOk == 1) {
            textBtn.setText("已收藏");
        } else {
            textBtn.setText("收藏");
            textBtn.setOnClickListener(v -> {
                discoverAndMineUtil.searchUserCollection(discoverUserInfo.getAccountId(), 0, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textBtn.setText("已收藏");
                                // Disabling blocks further taps; colletionIsOk stays 0 on this
                                // path.
                                textBtn.setEnabled(false);
                            }
                        });
                    }
                });
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields declared above, which are null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Sends an empty bundle; with no discoverUserInfo present, initData closes the screen.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MatchmakerProfileAct.class, bundle);
    }

    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, MatchmakerProfileAct.class, bundle);
    }

    /**
     * bindType 1 selects the direct-message layout when userType is 1.
     */
    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo, int bindType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        bundle.putInt("bindType", bindType);
        IntentUtil.intentToActivity(context, MatchmakerProfileAct.class, bundle);
    }

    /**
     * isGroup only matters for userType 2, where it chooses between the message buttons and the
     * add view.
     */
    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo, int bindType, Boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        bundle.putInt("bindType", bindType);
        bundle.putBoolean("isGroup", isGroup);
        IntentUtil.intentToActivity(context, MatchmakerProfileAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_matchmakergroup_matchmaker_profile;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();
        // Sets the back icon, an empty title and btn_moer as the right-hand image.
        setTitle(R.mipmap.btn_back, "", R.mipmap.btn_moer);
        setLlTitleBarColor(ContextCompat.getColor(this,R.color.mpw_layout_white_color));
    }

}
