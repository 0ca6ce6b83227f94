package com.jm.hunlianshejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.ui.mine.util.DiscoverAndMineUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑群名称或者昵称
 */
public class EditGroupNameAct extends MyTitleBarActivity {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_midle)
    TextView titleMidle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.edt_name)
    MyClearEditText edtName;

    private Intent intent;
    private Bundle bundle;
    /**
     * 界面类型
     * 0 编辑群名称
     * 1 创建群时设置昵称
     */
    private int editGroupNameType;
    /**
     * 群组id
     */
    private long groupId;
    private String name;
    /**
     * 上个界面传过来的人员
     */
    private String ids;


    private XPGroupModuleUtil xpGroupModuleUtil;

    private DiscoverAndMineUtil discoverAndMineUtil;

    /**
     * Closes this screen whenever an MPW_GROUP_CREATE event arrives, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        if (messageEvent.getId() == MessageEvent.MPW_GROUP_CREATE) {
            finish();
        }
    }

    @Override
    public void initViewAndUtil() {
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        discoverAndMineUtil = new DiscoverAndMineUtil(this);
        // Only types 0 and 1 wire title_right. Any other value leaves it without a save action.
        switch (editGroupNameType) {
            case 0://编辑群名称
                titleMidle.setText("修改群名称");
                titleRight.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(edtName.getText())) {
                        showToast(R.string.toast_group_name_not_null);
                    } else {
                        xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, edtName.getText().toString(), null, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                showToast(R.string.toast_save_succeed);
                                // The new name is posted so other screens can update before this
                                // one closes.
                                postEvent(MessageEvent.MY_EDIT_GROUP_NAME, edtName.getText().toString());
                                finish();
                            }
                        });
                    }
                });
                break;
            case 1:
                titleMidle.setText("群昵称");
                titleRight.setText("下一步");
                titleRight.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(edtName.getText())) {
                        showToast(R.string.toast_group_name_not_null);
                    } else {
                        // Type 1 does not save anything; it passes the entered text on to
                        // SelectUsersAct.
                        SelectUsersAct.actionStart(getActivity(), 247, edtName.getText().toString());
                    }
                });
                break;
        }

    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // getInt returns 0 when the key is absent. Each actionStart puts the type it is given.
        editGroupNameType = bundle.getInt("editGroupNameType");
        switch (editGroupNameType) {
            case 0:
                // The default is the field's current value, which is 0 on the first read.
                groupId = bundle.getLong("groupId", groupId);
                name = bundle.getString("name", "");
                edtName.setText(name);
                break;
            case 1:
                break;
        }

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_eidt_group_name;
    }

    @Override
    protected void initTitle() {
        // This screen uses its own title views (title_left, title_midle, title_right) from the
        // layout instead of the base title bar.
        hideStatusBar();
        hideTitleBar();
    }


    public static void actionStart(Context context, long groupId, String name, int editGroupNameType) {

        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("name", name);
        bundle.putInt("editGroupNameType", editGroupNameType);
        IntentUtil.intentToActivity(context, EditGroupNameAct.class, bundle);
    }

    public static void actionStart(Context context, String ids, int editGroupNameType) {

        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        bundle.putInt("editGroupNameType", editGroupNameType);
        IntentUtil.intentToActivity(context, EditGroupNameAct.class, bundle);
    }

    public static void actionStart(Context context, int editGroupNameType) {

        Bundle bundle = new Bundle();
        bundle.putInt("editGroupNameType", editGroupNameType);
        IntentUtil.intentToActivity(context, EditGroupNameAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back view is handled here; title_right's action depends on the type and is set in
     * initViewAndUtil.
     */
    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
    }


}
