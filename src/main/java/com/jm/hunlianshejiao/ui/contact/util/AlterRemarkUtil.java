/*
 * Saves a new remark for a user, and skips the request when the text in the edit box equals the
 * current remark. A null info does nothing and never reaches the callback.
 */
package com.jm.hunlianshejiao.ui.contact.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class AlterRemarkUtil extends XPBaseUtil {

    public AlterRemarkUtil(Context context) {
        super(context);
    }

    public void setRemark(DiscoverUserInfo info, EditText vEditTxt, long userId, RequestCallBack requestCallBack) {
        if (info != null) {
            String alterName = EditUtil.getEditString(vEditTxt);

            // Normalising a null or empty remark to "" lets the equals check run without a null
            // pointer. For example, no remark and an empty box counts as unchanged: it shows
            // "备注未更改" and closes the screen.
            if (TextUtils.isEmpty(info.getRemark())) {
                info.setRemark("");
            }
            if (info.getRemark().equals(alterName)) {
                showToast("备注未更改");
                finish();
            } else {
                // Only normal is overridden, so the callback runs on success only, after the
                // server's description is shown.
                HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetRemark(getSessionId(), alterName, userId, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int rspId, JSONObject rspJson, Object[] data) {
                        showDesc(rspJson);
                        if(requestCallBack!=null){
                            requestCallBack.success(rspJson);
                        }
                    }
                });
            }

        }
    }

}
