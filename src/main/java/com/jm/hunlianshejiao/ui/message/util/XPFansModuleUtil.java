/*
 * Wraps the fans-related HTTP calls: listing fans by keyword, loading a user's profile by id,
 * joining a group and reading group info. Each method passes its arguments to the fans HTTP tool.
 * On a normal response it either parses "data" into a bean or hands the raw JSON to the
 * RequestCallBack. No method forwards errors to the callback. Callbacks are used without a null
 * check, so callers must supply one.
 */
package com.jm.hunlianshejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONObject;

public class XPFansModuleUtil extends XPBaseUtil {

    public XPFansModuleUtil(Context context) {
        super(context);
    }


    /**
     * 获取列表
     *
     * @param sessiondId
     * @param namesymbol         关键字
     * @param requestCallBackXpp
     */
    public void httpFansList(String sessiondId, String namesymbol,
          RequestCallBack requestCallBackXpp) {
        // Uses the session id supplied by the caller rather than getSessionId().
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansList(sessiondId, namesymbol, new
                LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        List<SelectFriendListBean> selectFriendListBeans = GsonUtil.gsonToList(obj.optJSONArray
                                ("data"), SelectFriendListBean.class);
                        // A null parse result means the callback is never called, so the caller
                        // gets no answer for that request.
                        if (selectFriendListBeans != null) {
                            requestCallBackXpp.success(selectFriendListBeans);
                        }
                    }
                });

    }

    /**
     * @param requset
     */
    public void httpMyData(String sessionId, RequestCallBack requset) {
        // The target id comes from the UserData singleton, so this loads the logged-in user's own
        // profile as a SelectFriendListBean.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(sessionId, UserData.getInstance().getId(),
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {

                        SelectFriendListBean friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (friendDataBean != null) {
                            requset.success(friendDataBean);
                        }
                    }
                });
    }

    /**
     * 加入群聊
     *
     * @param hisFasId
     * @param string
     * @param requset
     */
    public void httpJoinGroup(String hisFasId, String string, RequestCallBack requset) {

        // Both arguments go to the tool unchanged, and no session id is added.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpJoinGroup(hisFasId, string, new
                LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        // Hands over the whole response object, not just its "data" field.
                        requset.success(obj);
                    }
                });
    }

    /**
     * 获取群聊信息
     *
     * @param groutid
     * @param s
     * @param requset
     */
    public void httpGetGroupMessage(String groutid, String s, RequestCallBack requset) {

        // Unlike httpJoinGroup, this uses SimpleErrorResultListener. The raw response is passed on
        // unchanged.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetGroupMessage(groutid, s,
                new SimpleErrorResultListener() {

                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {

                        requset.success(obj);
                    }
                });
    }

    /**
     * 根据ID获取用户信息
     *
     * @param mUserInfoBean
     * @param friendId
     * @param requestCallBack
     */
    public void httpUserData(String mUserInfoBean, long friendId, RequestCallBack requestCallBack) {
        // The first parameter sits where the other methods pass a session id. The result is parsed
        // as DiscoverUserInfo, the type UserMoreProfileAct expects.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(mUserInfoBean, friendId,
                new SimpleErrorResultListener() {

                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        DiscoverUserInfo friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"),
                                DiscoverUserInfo.class);
                        if (friendDataBean != null) {
                            requestCallBack.success(friendDataBean);
                        }
                    }
                });
    }

    /**
     * 根据ID获取用户信息
     *  (SelectFriendListBean)
     * @param mUserInfoBean
     * @param friendId
     * @param requestCallBack
     */
    public void httpUserDataXiaoPaoSj(String mUserInfoBean, long friendId, RequestCallBack requestCallBack) {
        // Sends the same request as httpUserData but parses "data" as SelectFriendListBean. The
        // caller picks this method when it needs that bean type.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(mUserInfoBean, friendId,
                new SimpleErrorResultListener() {

                    @Override
                    public void normal(int id, JSONObject obj, Object[] extr) {
                        SelectFriendListBean friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"),
                                SelectFriendListBean.class);
                        if (friendDataBean != null) {
                            requestCallBack.success(friendDataBean);
                        }
                    }
                });
    }
}
