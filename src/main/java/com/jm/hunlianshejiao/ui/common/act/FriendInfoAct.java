/*
 * Shows one user's profile (avatar, display name, mobile and account number) from a
 * DiscoverUserInfo passed in the launch bundle, and offers blacklist, delete-contact, edit-remark
 * and chat actions. initData reads the parcel, and initViewAndUtil creates FriendInfoUtil and
 * fills the views. The title bar's right button opens a two-item menu. Server calls go through
 * FriendInfoUtil, and on success the screen posts MessageEvents. onEventCallBack listens for
 * UPDATE_REMARK and ALTER_IS_BLACK events and updates this screen's copy of the user when one
 * arrives for its account.
 */
package com.jm.hunlianshejiao.ui.common.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.common.util.FriendInfoUtil;
import com.jm.hunlianshejiao.ui.contact.act.AlterRemarkAct;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.widget.dialog.SelectItemDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class FriendInfoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    /**
     * This is null when the launch bundle lacked the parcel, so each handler below checks it
     * before use.
     */
    private DiscoverUserInfo discoverUserInfo;
    private FriendInfoUtil friendInfoUtil;
    /**
     * Both dialogs are created the first time they are needed and then reused, but the menu's
     * labels are set again on every show.
     */
    private SelectItemDialog selectItemDialog;
    private SelectItemDialog delDialog;

    @Override
    public void initViewAndUtil() {
        friendInfoUtil=new FriendInfoUtil(getActivity());
        initViewData();
    }

    private void initViewData(){
        if(discoverUserInfo!=null){
            GlideUtil.loadImageAppUrl(getActivity(),discoverUserInfo.getAvatar(),ivHead);
            tvMobile.setText(String.format(getResources().getString(R.string.tv_mobile),discoverUserInfo.getMobile()));
            // A non-empty remark takes precedence over the nickname, and an empty-string remark
            // counts as absent here.
            tvNickname.setText(TextUtils.isEmpty(discoverUserInfo.getRemark()) ? discoverUserInfo.getNick() : discoverUserInfo.getRemark());
            // When getNo() is null, a fixed fallback string is shown instead of formatting null
            // into the template.
            tvAccount.setText(discoverUserInfo.getNo()!=null?String.format(getResources().getString(R.string.friend_info_act_no),discoverUserInfo.getNo()):getString(R.string.friend_info_act_no_null));
        }
    }
    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one written by actionStart, and a missing key leaves
        // discoverUserInfo null.
        discoverUserInfo=bundle.getParcelable("discoverUserInfo");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"详细资料", R.drawable.nav_more);
        // The right-hand title button opens the blacklist and delete menu.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectItemDialog();
            }
        });
    }

    /**
     * The user travels as a Parcelable under the same "discoverUserInfo" key that initData reads.
     */
    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }
    private void showSelectItemDialog() {
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    if (discoverUserInfo != null) {
                        // Success only posts ALTER_IS_BLACK. The local getIsBlack flag is flipped
                        // only in onEventCallBack, when that event arrives for this account.
                        friendInfoUtil.setBlack(discoverUserInfo.getAccountId(), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                postEvent(MessageEvent.ALTER_IS_BLACK, discoverUserInfo.getAccountId());
                            }
                        });
                    }

                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    showDelDialog();
                }
            });
            selectItemDialog.setTextColor(R.color.colorFE5455, R.color.color0A0A0A);
        }
        // If getIsBlack() is true, the first item gets the remove-from-blacklist label. If it is
        // false, or the user is null, the first item gets the add label, and the second item is
        // always delete-friend.
        if (discoverUserInfo != null && discoverUserInfo.getIsBlack()) {
            selectItemDialog.setText("移除黑名单", "删除好友");
        } else {
            selectItemDialog.setText("加入黑名单", "删除好友");
        }
        selectItemDialog.show();
    }
    /**
     * This is a second confirmation step: the first item is a warning line that does nothing when
     * tapped, and only the second item deletes.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new SelectItemDialog(getActivity());
            delDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    delFans();
                }
            });
            delDialog.setText("删除联系人，同时删除与该联系人的聊天记录", "删除联系人");
            delDialog.setTextColor(R.color.color999999, R.color.colorFE5455);
        }
        delDialog.show();
    }

    private void delFans() {
        if (discoverUserInfo != null) {
            // The steps run in order: server delete, then removal of the local private
            // conversation keyed by the account id as a string, then a DEL_FRIEND event and
            // finish. Only success callbacks are handled here, so the screen closes only after
            // both calls succeed.
            friendInfoUtil.delFans(discoverUserInfo.getAccountId(), new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    MyRongIMUtil.getInstance(getActivity()).removePrivateConversation(String.valueOf(discoverUserInfo.getAccountId()), new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            postEvent(MessageEvent.DEL_FRIEND, discoverUserInfo.getAccountId());
                            finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this call returns.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_user_photo, R.id.tv_alter_remark, R.id.btn_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_photo:
                // The photo entry only reports missing data and has no other action.
                if (discoverUserInfo == null) {
                    showDataErrorToast();
                }
                break;
            case R.id.tv_alter_remark:
                if (discoverUserInfo == null) {
                    showDataErrorToast();
                    break;
                }
                AlterRemarkAct.actionStart(getActivity(),discoverUserInfo);
                break;
            case R.id.btn_chat:
                if (discoverUserInfo == null) {
                    showDataErrorToast();
                    break;
                }
                // MY_DISSOLVE_GROUP is posted before the chat opens. The conversation id is the
                // account id as text, and the title is the remark, or the nickname when the remark
                // is null.
                postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, String.valueOf(discoverUserInfo.getAccountId()), discoverUserInfo.getRemark() != null ? discoverUserInfo.getRemark() : discoverUserInfo.getNick());
            default:
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // The payload is read as [account id, remark]. The first element is unboxed to long, so
        // anything other than a Long throws ClassCastException.
        if(event.getId()==MessageEvent.UPDATE_REMARK){
            long account=(long)event.getMessage()[0];
            String remark=(String)event.getMessage()[1];
            // Events for other accounts are ignored, and a match updates the remark and redraws
            // the views.
            if(discoverUserInfo!=null&&account==this.discoverUserInfo.getAccountId()){
                discoverUserInfo.setRemark(remark);
                initViewData();
            }
        }
        if (event.getId() == MessageEvent.ALTER_IS_BLACK) {
            long account = (long) event.getMessage()[0];
            if (discoverUserInfo != null && account == this.discoverUserInfo.getAccountId()) {
                // The event carries no new value, so the flag is toggled: each ALTER_IS_BLACK for
                // this account flips the state once.
                discoverUserInfo.setIsBlack(!discoverUserInfo.getIsBlack());
            }
        }
    }

}
