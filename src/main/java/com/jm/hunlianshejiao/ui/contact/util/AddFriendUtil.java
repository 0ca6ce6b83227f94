/*
 * Searches for users through the fans HTTP tool. One call pages through results by keyword; the
 * other fetches a single user by number and parses it into AddFriendInfoBean. Results reach the
 * caller through an optional RequestCallBack, and a null callback is simply skipped.
 */
package com.jm.hunlianshejiao.ui.contact.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.AddFriendInfoBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class AddFriendUtil extends XPBaseUtil {

    public AddFriendUtil(Context context) {
        super(context);
    }


    public void requestUserList(String keyword, int currentPage, int pageSize,RequestCallBack requestCallBack){
        // On success the caller gets the raw response JSON. On an error reply it gets the response
        // JSON, and on a failure it gets the exception. Both of those arrive through error, after
        // the base listener's own handling runs via super.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpPageByNo(getSessionId(), keyword, currentPage,pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
              if(requestCallBack!=null){
                  requestCallBack.success(rspJson);
              }
            }

            @Override
            public void error(int rspId, JSONObject rspJson, Object[] data) {
                super.error(rspId, rspJson, data);
                if(requestCallBack!=null){
                    requestCallBack.error(rspJson);
                }
            }

            @Override
            public void fail(int rspId, Call request, Exception e, Object[] data) {
                super.fail(rspId, request, e, data);
                if(requestCallBack!=null){
                    requestCallBack.error(e);
                }
            }
        });
    }

    public void requestUserByNo(String keyword,RequestCallBack requestCallBack){
        // Uses SimpleErrorResultListener rather than the loading listener and overrides only
        // normal, so the callback never hears about errors or failures.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByNo(getSessionId(), keyword, new SimpleErrorResultListener() {
            @Override
            public void normal(int rspId, JSONObject rspJson, Object[] data) {
                // optJSONObject yields null when "data" is absent or not an object. A null bean
                // then shows the data error toast, and the callback is not called.
                AddFriendInfoBean addFriendInfoBean = GsonUtil.gsonToBean(rspJson.optJSONObject("data"), AddFriendInfoBean.class);
                if (addFriendInfoBean == null) {
                    showDataErrorToast();
                } else {
                    if(requestCallBack!=null){
                        requestCallBack.success(addFriendInfoBean);
                    }
                }
            }
        });
    }

}
