/*
 * Builds a screen where the user types a message and sends one of three requests, chosen by
 * inviteType: 1 sends a single-group invite to the shown user, 0 sends a single-group join request
 * keyed by that user's account id, and 2 sends a group join request for groupId. Callers pick the
 * type through the actionStart overloads. initData reads the extras, and initViewAndUtil calls
 * checkInviteType to attach the right send handler. Each request's success callback opens a shared
 * tip dialog, and tapping that dialog closes the screen.
 */
package com.jm.hunlianshejiao.ui.contact.mpw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.ui.contact.util.AddFriendInfoUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.widget.dialog.TipItemDialog;

public class InviteGroupAct extends MyTitleBarActivity {

    /**
     * Set only by the actionStart overload that takes a DiscoverUserInfo; types 0 and 1 do nothing
     * on send while it is null.
     */
    DiscoverUserInfo discoverUserInfo;
    /**
     * Zero unless the groupId overload was used; only the type 2 branch reads it.
     */
    private int groupId;
    DiscoverAndMineUtil discoverAndMineUtil;
    /**
     * Selects the branch in checkInviteType; values other than 0, 1 and 2 leave the send view
     * without a click listener.
     */
    int inviteType;

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_content)
    EditText etContent;
    private AddFriendInfoUtil addFriendInfoUtil;

    /**
     * Used for types 0 and 1, which need the target user's account id.
     */
    public static void actionStart(Context context, int type, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("inviteType", type);
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, InviteGroupAct.class, bundle);
    }

    /**
     * Sends no extras, so none of the keys read in initData are present.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, InviteGroupAct.class);
    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("inviteType", type);
        IntentUtil.intentToActivity(context, InviteGroupAct.class, bundle);
    }

    /**
     * Used for type 2, where groupId is the only id the request sends.
     */
    public static void actionStart(Context context, int type, int groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("inviteType", type);
        bundle.putInt("groupId", groupId);
        IntentUtil.intentToActivity(context, InviteGroupAct.class, bundle);
    }

    @Override
    protected void initData(Bundle intent) {
        super.initData(intent);
        // getInt gives 0 for a missing key, so an absent type lands in the join-request branch.
        inviteType = intent.getInt("inviteType");
        discoverUserInfo = intent.getParcelable("discoverUserInfo");
        groupId = intent.getInt("groupId", 0);
    }

    @Override
    protected int layoutResID() {
        return R.layout.mpw_group_invite;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        // Labels the right title view as the send action; checkInviteType attaches what it does.
        titleRight.setText("发送");
        hideStatusBar();
        setStatusBarBlackFont();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        addFriendInfoUtil = new AddFriendInfoUtil(getActivity());
        discoverAndMineUtil = new DiscoverAndMineUtil(getActivity());
        // Runs after both utils are created, because the listeners it installs call
        // discoverAndMineUtil.
        checkInviteType();
    }
    // 判断邀请类型
    void checkInviteType() {
        if (inviteType == 1) {
            titleMidle.setText("邀请入团");
            // Clears the hint in the invite case, while the other two branches set placeholder
            // hints.
            etContent.setHint("");
            titleRight.setOnClickListener(v -> {
                // Without a user object the tap returns silently and nothing is sent.
                if (discoverUserInfo == null) {
                    return;
                }
                // The invite call takes the account id as a string, while the join call below
                // casts it to int.
                discoverAndMineUtil.singleGroupInvite(String.valueOf(discoverUserInfo.getAccountId())
                            , etContent.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            showAddFriendDialog();
                        }
                    });
            });
        } else if (inviteType == 0) {
            titleMidle.setText("入团申请");
            etContent.setHint("申请入团申请入团申请入团申请入团");
            titleRight.setOnClickListener(v -> {
                if (discoverUserInfo == null) {
                    return;
                }
                discoverAndMineUtil.singleGroupJoin((int) discoverUserInfo.getAccountId(), etContent.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            showAddFriendDialog();
                        }
                    });
            });
        } else if (inviteType == 2) {
            titleMidle.setText("入群申请");
            etContent.setHint("申请入群申请入群申请入群申请入群");
            // Type 2 needs only groupId, not a user object, so it has no null check.
            titleRight.setOnClickListener(v ->
                    discoverAndMineUtil.groupJoin(groupId, etContent.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            showAddFriendDialog();
                        }
                    }));
        }
    }

    private TipItemDialog tipItemDialog;

    /**
     * Creates the dialog and sets its text once, then reuses it. The listener is reattached on
     * each call, and a tap on the tip finishes the activity, so a successful request ends the
     * flow.
     */
    private void showAddFriendDialog() {
        if (tipItemDialog == null) {
            tipItemDialog = new TipItemDialog(getActivity());
            tipItemDialog.setText("请求已发送");
        }
        tipItemDialog.setTipItemListener(new TipItemDialog.TipItemListener() {
            @Override
            public void tipClick() {
                finish();
            }
        });
        tipItemDialog.show();
    }

    /**
     * Only the back icon is bound here; the send view gets its listener in checkInviteType.
     */
    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this call.
        ButterKnife.bind(this);
    }
}
