/*
 * Invite dialog whose OK button shares a download page link to the WEIXIN target through ShareUtil
 * and then closes. Cancel and onClick only close it. The link is built by passing the relative
 * sharePageUrl to BaseCloudApi.getMpwFileUrl, and the share uses a fixed title, the app logo
 * resource and the content text as its description.
 */
package com.jm.hunlianshejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.jm.api.util.ShareUtil;
import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MpwInviteDialog extends BaseCustomDialog {
    private final String shareImageurl = "http://203.0.113.10:8000/download.html";
    /**
     * Relative path. It becomes a full address only after it goes through
     * BaseCloudApi.getMpwFileUrl in the OK handler.
     */
    private final String sharePageUrl = "/assets/share/download.html";
    private ShareUtil shareUtil;
    String us =
            "http://203.0.113.11:8080/mpw/upload/image/qdy_logo@2x.png";
    String content = "专门为单身男女牵线做媒的社交网络平台,旨在调动更多热心人士参与牵线做媒的好事中来," +
            "系统力求简单易用,高度维护用户的隐私的同时又能随时随地展示个人的形象风采";

    public MpwInviteDialog(Context context) {
        super(context);
        shareUtil = new ShareUtil(getActivity());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.mpw_mine_invite_dialog;
    }

    @Override
    public void initDialogView(View view) {
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        // Sharing starts before dismiss, so the share call runs while the dialog is still
        // attached.
        btnOk.setOnClickListener(view1 -> {
            shareUtil.shareUrl(SHARE_MEDIA.WEIXIN, BaseCloudApi.getMpwFileUrl(sharePageUrl), "媒婆湾",
                    R.mipmap.logo1,content );
            dismiss();
        });
        btnCancel.setOnClickListener(view2 -> dismiss());
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
