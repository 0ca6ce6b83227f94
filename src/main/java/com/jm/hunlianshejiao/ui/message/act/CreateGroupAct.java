package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;
import com.jm.hunlianshejiao.utils.PhotoUtil;
import com.jm.hunlianshejiao.widget.dialog.PublicSucceedDialog;
import com.jm.hunlianshejiao.widget.dialog.SelectPhotoDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;

import org.json.JSONObject;

/**
 * @explain创建群组
 */
public class CreateGroupAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    private Intent intent;
    private Bundle bundle;
    private SelectPhotoDialog photoDialog;
    private PhotoUtil photoUtil;
    private File imageFile;
    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * 前面界面传过来的人员id
     */
    private String ids;

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.creategroup_act_title), getString(R.string.creategroup_act_title_right));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * initIntent runs first so ids is set before anything uses it. photoUtil must exist before the
     * dialog's callbacks can fire.
     */
    @Override
    public void initViewAndUtil() {
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initRightListener();
        photoUtil = new PhotoUtil(this);
        initDialog();
    }

    private void initDialog() {
        photoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View v) {
                photoUtil.takeCamera(true);
            }

            @Override
            public void onPhoto(View v) {
                photoUtil.choosePhoto(true);
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // A comma-separated member id string, as passed to actionStart.
        ids = bundle.getString("ids");
    }

    @Override
    public void initNetLink() {

    }

    /**
     * 添加监听
     */
    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The head is checked before the name, so with both missing only the head prompt
                // is shown.
                if (imageFile == null) {//无头像

                    PublicSucceedDialog publicSucceedDialog = new PublicSucceedDialog(CreateGroupAct.this);
                    publicSucceedDialog.setContent(getString(R.string.toast_group_select_head));
                    publicSucceedDialog.show();
                } else if (TextUtils.isEmpty(edtName.getText())) {//无群名称


                    PublicSucceedDialog publicSucceedDialog = new PublicSucceedDialog(CreateGroupAct.this);
                    publicSucceedDialog.setContent(getString(R.string.toast_group_name_not_null));
                    publicSucceedDialog.show();
                } else {

                    xpGroupModuleUtil.httpCreateGroup(getSessionId(), edtName.getText().toString(), ids, imageFile, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            JSONObject jsonObject = (JSONObject) obj;
                            // The new group id, used below as the conversation target. A missing
                            // key gives 0.
                            int data = jsonObject.optInt("data");
                            //判断人数

                            int groupUserCount = 0;
                            // Member count is commas plus one, e.g. "12,34,56" has 2 commas and
                            // gives 3. A string with no comma gives 1.
                            for (int i = 0; i < ids.length(); i++) {
                                if (String.valueOf(ids.charAt(i)).equals(",")) {
                                    groupUserCount++;
                                }
                            }
                            if (groupUserCount == 0) {
                                groupUserCount = 1;
                            } else if (groupUserCount > 0) {
                                groupUserCount = groupUserCount + 1;
                            }

                            /**
                             * 我的界面广播
                             */
                            postEvent(MessageEvent.MY_CREATE_GROUP);
                            showToast("创建群聊成功");
                            // The conversation title is the group name followed by the count, e.g.
                            // "Friends(3)".
                            RongIM.getInstance().startConversation(CreateGroupAct.this, Conversation.ConversationType.GROUP, String.valueOf(data), edtName.getText().toString() + "(" + groupUserCount + ")");
                            finish();
                        }
                    });


                }
            }
        });
    }

    /**
     * ids is read back by initIntent under the key "ids".
     */
    public static void actionStart(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, CreateGroupAct.class, bundle);
    }

    @OnClick(R.id.iv_head)
    public void onViewClicked() {
        photoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to photoUtil. Only a success replaces imageFile, so a cancelled pick
        // keeps the previous head.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                imageFile = file;
                GlideUtil.loadImage(CreateGroupAct.this, file, ivHead);
            }
        });
    }
}
