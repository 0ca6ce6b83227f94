/*
 * Shows a group found through an invite code and lets the user join it. The code from the launch
 * extras drives both requests. httpGetGroupMessage loads the group details into groupDetailsBean
 * and fills the name, avatar and member-count views. The join button sends httpJoinGroup with the
 * same code. After a successful join the screen opens the group conversation in RongIM, which
 * needs the details from the first request for the group id and title.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.ui.message.util.XPFansModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

public class InviteGroupChatAct extends MyTitleBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_join)
    Button btnJoin;
    /**
     * Invite code read from the extras key code; it identifies the group in both the details
     * request and the join request.
     */
    private String code;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    private GroupDetailsBean groupDetailsBean;
    private XPFansModuleUtil xpFansModuleUtil;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        code = bundle.getString("code");
    }

    @Override
    public void initViewAndUtil() {
        xpFansModuleUtil = new XPFansModuleUtil(this);
        xpFansModuleUtil.httpGetGroupMessage(getSessionId(), code, new RequestCallBack() {
            @Override
            public void success(Object o) {
                JSONObject object = ((JSONObject) o).optJSONObject("data");
                // Name and avatar are set only when present, while the member-count line is always
                // written.
                groupDetailsBean = GsonUtil.gsonToBean(object, GroupDetailsBean.class);
                if (groupDetailsBean.getName() != null) {
                    tvName.setText(groupDetailsBean.getName());//群名称
                }
                if (groupDetailsBean.getImage() != null) {
                    //头像
                    GlideUtil.loadImageAppUrlGroup(
                            InviteGroupChatAct.this, groupDetailsBean.getImage().toString(), ivHead);
                }
                // Fills the text_total_x_people format with getNum, so a group of 8 shows that
                // string with 8 in its placeholder.
                tvCount.setText(String.format(getString(R.string.text_total_x_people), groupDetailsBean.getNum()));
            }
        });

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_group_chat;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.invitegroupchat_act_title));
    }

    public static void actionStart(Context context, String code) {
        Class<InviteGroupChatAct> c = InviteGroupChatAct.class;
        Bundle b = new Bundle();
        b.putString("code", code);
        IntentUtil.intentToActivity(context, c, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * If the details reply never arrived, the join still succeeds and shows the toast, but no chat
     * opens because groupDetailsBean is still null.
     */
    @OnClick(R.id.btn_join)
    public void onViewClicked() {
        xpFansModuleUtil.httpJoinGroup(getSessionId(), code, new RequestCallBack() {
            @Override
            public void success(Object o) {
                showToast(R.string.toast_join_group_succeed);
                if (groupDetailsBean != null) {
                    // The chat id is the numeric group id as a string, and the title is the name
                    // followed by the count in parentheses; a group named Friends with 12 members
                    // gives Friends(12).
                    RongIM.getInstance().
                            startGroupChat(InviteGroupChatAct.this,
                                    String.valueOf(groupDetailsBean.getId()),
                                    groupDetailsBean.getName() +
                                            "("
                                            + groupDetailsBean.getNum() + ")");
                }
            }
        });
    }
}
