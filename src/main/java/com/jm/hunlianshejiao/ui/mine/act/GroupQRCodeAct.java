/*
 * Shows a group's avatar, name and a QR code for a group whose id arrives in the launch extras.
 * initData stores the id; initViewAndUtil then requests the group details and fills the header
 * views from them. Only after that does it post initQRCode through runOnUiThread, which requests
 * the group code and draws it as a QR bitmap. Because the two requests are chained, the QR request
 * is never sent before the details request has succeeded. groupDetailsBean and qrCode hold the
 * latest replies.
 */
package com.jm.hunlianshejiao.ui.mine.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.base.MyTitleBarActivity;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.hunlianshejiao.utils.GlideUtil;

import org.json.JSONObject;

public class GroupQRCodeAct extends MyTitleBarActivity {
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;
    @BindView(R.id.iv_qrColor_head)
    ImageView ivQrColorHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Passes the id under the key groupId, the same key initData reads back with getLong.
     */
    public static void actionStart(Context context, long groupId) {
        Class<GroupQRCodeAct> c = GroupQRCodeAct.class;
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, c, bundle);
    }

    private long groupId;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String qrCode;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private GroupDetailsBean groupDetailsBean;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getLong("groupId");
    }

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        // Relies on groupId already set by initData; if the extras lacked the key, getLong yields
        // 0 and that value is sent.
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // Only the data object of the reply is mapped to the bean, and both image views
                // are loaded with the same group picture.
                JSONObject object = ((JSONObject) o).optJSONObject("data");
                groupDetailsBean = GsonUtil.gsonToBean(object, GroupDetailsBean.class);
                if (groupDetailsBean.getImage() != null) {
                    //头像
                    GlideUtil.loadImageAppUrlGroup(GroupQRCodeAct.this, groupDetailsBean.getImage().toString(), ivHead);
                    GlideUtil.loadImageAppUrlGroup(GroupQRCodeAct.this, groupDetailsBean.getImage().toString(), ivQrColorHead);
                }
                if (groupDetailsBean.getName() != null) {
                    tvName.setText(groupDetailsBean.getName());
                }
                // Starting the QR request here, inside the details success callback, is what
                // orders the two requests.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initQRCode();
                    }
                });

            }
        });
    }

    private void initQRCode() {
        xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object o) {
                qrCode = (String) o;
                // The encoded text is the prefix xiaopaoGroupNo= followed by the server string,
                // drawn as a 508-pixel black QR bitmap; for a reply of 42 the payload is
                // xiaopaoGroupNo=42.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("xiaopaoGroupNo=" + qrCode, 508, Color.parseColor("#000000"));
                ivQRCode.setImageBitmap(bitmap);
            }
        });

    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "群聊二维码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate returns, so the annotated fields stay null
        // until then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
