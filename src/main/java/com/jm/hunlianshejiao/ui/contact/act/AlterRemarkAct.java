/*
 * Edits the remark for one user, passed in as DiscoverUserInfo. The text box is prefilled with the
 * current remark, and the title bar's right-hand button submits the new text through
 * AlterRemarkUtil. On success the screen posts an UPDATE_REMARK event carrying the account id and
 * the new text, then closes. The prefill reads discoverUserInfo, which initData fills from the
 * launch bundle.
 */
package com.jm.hunlianshejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.ui.contact.util.AlterRemarkUtil;

public class AlterRemarkAct extends MyTitleBarActivity {

    @BindView(R.id.edit_nick_name)
    EditText editNickName;

    private DiscoverUserInfo discoverUserInfo;
    private AlterRemarkUtil alterRemarkUtil;

    @Override
    public void initViewAndUtil() {
        alterRemarkUtil = new AlterRemarkUtil(getActivity());
        initViewData();
    }

    private void initViewData() {
        if (discoverUserInfo != null) {
            // Prefilled only when a user was passed; otherwise the box is left as it is.
            EditUtil.setText(editNickName, discoverUserInfo.getRemark());
        }
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_remark;
    }

    @Override
    protected void initTitle() {
        hideStatusBar();
        setTitle(true, "设置备注", "完成");
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemark();
            }
        });
    }

    private void submitRemark() {
        alterRemarkUtil.setRemark(discoverUserInfo, editNickName, discoverUserInfo.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The text is read again here, when the request answers, so the event carries what
                // the box holds at that moment.
                postEvent(MessageEvent.UPDATE_REMARK, discoverUserInfo.getAccountId(), EditUtil.getEditString(editNickName));
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // This key matches the one written by actionStart.
        discoverUserInfo = bundle.getParcelable("discoverUserInfo");
    }

    public static void actionStart(Context context, DiscoverUserInfo discoverUserInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("discoverUserInfo", discoverUserInfo);
        IntentUtil.intentToActivity(context, AlterRemarkAct.class, bundle);
    }
}
