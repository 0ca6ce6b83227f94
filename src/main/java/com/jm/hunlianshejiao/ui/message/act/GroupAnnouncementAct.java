/*
 * Shows a group's notice and, when meberType is 1, lets the user edit and publish it. The
 * actionStart overloads put groupId in the extras, along with either a GroupDetailsBean or a plain
 * content string, and optionally meberType. initViewAndUtil builds the helpers. Then initIntent
 * fills the views from those extras, checkMeberType picks the editable or read-only setup, and the
 * text watcher and confirm dialog are attached. Publishing runs through the dialog: the server
 * update comes first, and only when it succeeds is the notice sent into the group chat.
 */
package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.widget.imageview.RoundedImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.rongIM.MyRongIMUtil;
import com.jm.hunlianshejiao.widget.dialog.GroupAnnouncementDialog;

import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

public class GroupAnnouncementAct extends MyTitleBarActivity {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.tv_annoucement)
    TextView tvAnnoucement;
    @BindView(R.id.iv_groupHead)
    RoundedImageView ivGroupHead;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_postTime)
    TextView tvPostTime;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    /**
     * A value of 1 selects the editor and 0 the read-only view. Any other value leaves the layout
     * as inflated, with no title handlers set.
     */
    private int meberType;
    private long groupId;
    private GroupDetailsBean groupDetailsBean;
    private String content;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private MyRongIMUtil myRongIMUtil;
    private GroupAnnouncementDialog announcementDialog;
    private Intent intent;
    private Bundle bundle;
    private DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * Passing the bean makes initIntent take its full path, which fills the user card, the notice
     * and its time.
     */
    public static void actionStart(Context context, long groupId, GroupDetailsBean groupDetailsBean, int meberType) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putParcelable("groupDetailsBean", groupDetailsBean);
        bundle.putInt("meberType", meberType);
        IntentUtil.intentToActivity(context, GroupAnnouncementAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_announcement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        // The helpers must exist before initIntent, which calls discoverAndMineUtil. initDialog
        // runs after checkMeberType, but the dialog is only shown on a later tap of titleRight, so
        // it exists by then.
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        discoverAndMineUtil = new DiscoverAndMineUtil(this);
        myRongIMUtil = MyRongIMUtil.getInstance(this);
        initIntent();
        checkMeberType();
        initEdtListener();
        initDialog();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setStatusBarBlackFont();

    }

    private void initDialog() {
        announcementDialog = new GroupAnnouncementDialog(GroupAnnouncementAct.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice is read from edtContent when the dialog is confirmed, so any edit
                // made up to that moment is saved. Only the success callback continues the chain.
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, null, edtContent.getText().toString(), null, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The event is posted before the chat send, so its receivers see the
                        // change even when the send below fails.
                        postEvent(MessageEvent.MPW_GROUP_PROFIEL_CHANGE);
                        // The chat text is the prefix resource followed by the notice; for
                        // example, a notice "Meet at 8" is sent as the prefix plus "Meet at 8".
                        // The group id is sent as its decimal string.
                        myRongIMUtil.sendGroupAnnouncementMessage(String.valueOf(groupId), getString(R.string.group_of_announcement_prefix) + edtContent.getText().toString(), new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                                // On send failure the error is logged and shown. The screen stays open
                                // and the server already holds the new notice.
                                Log.e("TAG", getString(R.string.loge_release_failure));
                                showToast(R.string.loge_release_failure);
                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                showToast(R.string.toast_release_success);
                                // The screen closes only after both the server update and the chat
                                // send have succeeded.
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void initIntent() {
        intent = getIntent();
        // Missing extras take Bundle defaults: groupId 0, meberType 0 and a null content and bean.
        // A caller that leaves out meberType therefore gets the read-only view.
        bundle = IntentUtil.getBundle(intent);
        groupDetailsBean = bundle.getParcelable("groupDetailsBean");
        groupId = bundle.getLong("groupId");
        meberType = bundle.getInt("meberType");
        content = bundle.getString("content");
        // Without a bean, the content string fills both the editor and the read-only text, and the
        // user card and post time stay unset.
        if (groupDetailsBean == null) {
            edtContent.setText(content);
            tvAnnoucement.setText(content);
            return;
        }
        // This looks up the user whose id the bean carries. The reply arrives asynchronously and
        // fills the name and avatar after the notice lines below have run.
        discoverAndMineUtil.searchUserDetail(groupDetailsBean.getUserId() + "", new RequestCallBack() {
            @Override
            public void success(Object result) {
                // The reply is a JSONObject whose "data" field holds the user as JSON text, which
                // is parsed into DiscoverUserInfo.
                DiscoverUserInfo discoverUserInfo = GsonUtil.gsonToBean(((JSONObject) result).optString("data"), DiscoverUserInfo.class);
                tvGroupName.setText(discoverUserInfo.getNick());
                GlideUtil.loadImageMpwAppUrl(getActivity(), discoverUserInfo.getAvatar(), ivGroupHead);
            }
        });
        edtContent.setText(groupDetailsBean.getNotice());

        tvAnnoucement.setText(groupDetailsBean.getNotice());
        tvPostTime.setText(groupDetailsBean.getNoticeTime());
    }

    private void initEdtListener() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dims the title bar's right text while the editor is empty. Alpha 0x33 is 51 of
                // 255, about 20% white, against opaque white otherwise. This only changes the
                // colour; the empty check on tap is what blocks publishing.
                if (TextUtils.isEmpty(edtContent.getText())) {
                    getRightTextView().setTextColor(Color.parseColor("#33FFFFFF"));
                } else {
                    getRightTextView().setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    void checkMeberType() {
        if (meberType == 1) {
            edtContent.setVisibility(View.VISIBLE);
            // The base title bar is hidden, and this layout's titleLeft, titleMidle and titleRight
            // act as the title row.
            hideTitleBar();
            titleMidle.setText("群公告");
            titleLeft.setOnClickListener(view -> finish());
            titleRight.setOnClickListener(view -> {
                // An empty notice only shows a prompt; otherwise the confirm dialog built in
                // initDialog starts the save chain.
                if (TextUtils.isEmpty(edtContent.getText())) {
                    showToast(R.string.toast_input_group_of_announcement);
                } else {
                    announcementDialog.show();
                }
            });
        } else if (meberType == 0) {
            // In read-only mode linearLayout is hidden and the base title bar is used instead,
            // styled white with black title text. The notice text and group card are shown and
            // titleRight is hidden.
            linearLayout.setVisibility(View.GONE);
            TextView textView = getTitleView();
            setLlTitleBarColor(ContextCompat.getColor(this, R.color.mpw_layout_white_color));
            textView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.mpw_text_black_color));
            setTitle(R.mipmap.btn_back, "群公告");

            tvAnnoucement.setVisibility(View.VISIBLE);
            clGroup.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
        }
    }

    /**
     * This variant passes no meberType, so the screen opens read-only with content as the notice.
     */
    public static void actionStart(Context context, long groupId, String content) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, GroupAnnouncementAct.class, bundle);
    }

    /**
     * The caller picks meberType here; for example, 1 opens the editor prefilled with content.
     */
    public static void actionStart(Context context, long groupId, String content, int meberType) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("content", content);
        bundle.putInt("meberType", meberType);
        IntentUtil.intentToActivity(context, GroupAnnouncementAct.class, bundle);
    }
}
