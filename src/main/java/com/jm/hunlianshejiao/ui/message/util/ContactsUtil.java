/*
 * Uploads a phone book string to the server under the current session id and returns the parsed
 * contact list through a RequestCallBack. On an error, the base listener's handling runs first and
 * then the error is forwarded to the callback.
 */
package com.jm.hunlianshejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.ContactsBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

public class ContactsUtil extends XPBaseUtil {
    public ContactsUtil(Context context) {
        super(context);
    }

    /**
     * phonebooks is passed through unchanged. A null callback still sends the upload but drops the
     * result.
     */
    public void httpUploadContacts(String phonebooks, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpUploadContacts(getSessionId(), phonebooks, new
                LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        if (requestCallBack != null) {
                            // Maps the response's "data" array into ContactsBean objects. The list
                            // is built only when someone will receive it.
                            List<ContactsBean> contactsBeanList = GsonUtil.gsonToList(obj.optJSONArray("data"),
                                    ContactsBean.class);
                            requestCallBack.success(contactsBeanList);
                        }
                    }

                    @Override
                    public void error(int id, JSONObject obj, Object[] extr) {
                        // Runs the listener's default error handling before the caller's error
                        // callback sees the response.
                        super.error(id, obj, extr);
                        if (requestCallBack != null) {
                            requestCallBack.error(obj);
                        }
                    }
                });
    }


}
