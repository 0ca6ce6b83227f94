/*
 * Wraps chat-screen requests sent through HttpCenter tools, with the HttpCenter instance taken
 * from the context held by XPBaseUtil. Each public method sends one request and attaches an
 * anonymous listener. In that listener's normal branch, the "data" field of the reply is parsed
 * with GsonUtil into a bean or a list, which is passed to RequestCallBack.success. If the parse
 * yields null, the callback is never called. Only the group-members request overrides error and
 * reports failures back to the caller; every other method passes nothing on failure.
 */
package com.jm.hunlianshejiao.utils.xp;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupListBean;
import com.jm.hunlianshejiao.bean.GroupUsersBean;
import com.jm.hunlianshejiao.bean.SelectFriendListBean;
import com.jm.hunlianshejiao.bean.UserData;
import com.jm.hunlianshejiao.bean.mpw.DiscoverUserInfo;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;

import java.util.List;

import org.json.JSONObject;

public class XPRongIMUtil extends XPBaseUtil {
    public XPRongIMUtil(Context context) {
        super(context);
    }

    /**
     * 私聊页面我的资料
     */
    public void httpMyData(String account, final RequestCallBack callBack) {
        // The second argument is the logged-in user's id from the UserData singleton, so this
        // looks up the current user's record as seen by the given account.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetById(account, UserData.getInstance().getId(),
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        // optJSONObject gives null when "data" is missing or is not an object;
                        // success fires only for a non-null bean, so the caller may get no
                        // callback at all.
                        SelectFriendListBean friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), SelectFriendListBean.class);
                        if (friendDataBean != null) {
                            callBack.success(friendDataBean);
                        }
                    }
                });
    }

    public void httpMyDataMpw(String account, final RequestCallBack callBack) {
        // Same pattern as httpMyData, but it uses the V2 endpoint and parses into DiscoverUserInfo
        // instead of SelectFriendListBean.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByIdMPwV2(account, UserData.getInstance().getId(),
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        DiscoverUserInfo friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), DiscoverUserInfo.class);
                        if (friendDataBean != null) {
                            callBack.success(friendDataBean);
                        }
                    }
                });
    }

    /**
     * 私聊页面其他人的资料
     */
    public void httpUserData(String account, int id, final RequestCallBack callBack) {
        // The target user comes from the caller's id rather than from UserData; inside normal
        // below, the name id refers to the listener's own parameter, not this method's argument.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByIdMPwV2(account, id,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        DiscoverUserInfo friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), DiscoverUserInfo.class);
                        if (friendDataBean != null) {
                            callBack.success(friendDataBean);
                        }
                    }
                });
    }

    /**
     * 私聊页面其他人的资料
     */
    public void httpUserDataMpw(String account, int byAccountId, final RequestCallBack callBack) {
        // Sends exactly the same request and parsing as httpUserData; only the parameter name
        // differs.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByIdMPwV2(account, byAccountId,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        DiscoverUserInfo friendDataBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), DiscoverUserInfo.class);
                        if (friendDataBean != null) {
                            callBack.success(friendDataBean);
                        }
                    }
                });
    }

    /**
     * 群聊页面群详情
     */
    public void httpGroupData(String account, int groupId, final RequestCallBack callback) {
        // Uses the group HTTP tool rather than the fans tool; the reply's "data" object becomes
        // one GroupDetailsBean.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetMpwGroupDetails(account, groupId,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        GroupDetailsBean groupDetailsBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), GroupDetailsBean.class);
                        if (groupDetailsBean != null) {
                            callback.success(groupDetailsBean);
                        }
                    }
                });
    }

    /**
     * 通讯录
     */
    public void httpAddressList(String account, String param, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansList(account, param,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        // Here "data" is read as an array; each element becomes a
                        // DiscoverUserInfo, and a non-null list, even an empty one, is passed to
                        // success.
                        List<DiscoverUserInfo> selectFriendListBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), DiscoverUserInfo.class);
                        if (selectFriendListBeans != null) {
                            callBack.success(selectFriendListBeans);
                        }
                    }
                });
    }

    /**
     * 获取可以聊天的月老列表
     */
    public void httpAddressListMatchMaker(String account, String userId, final RequestCallBack callBack) {
        // Same list parsing as httpAddressList, but the request goes to the matchmaker endpoint
        // with a userId string in place of a search param.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansListMatchMaker(account, userId,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        List<DiscoverUserInfo> selectFriendListBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), DiscoverUserInfo.class);
                        if (selectFriendListBeans != null) {
                            callBack.success(selectFriendListBeans);
                        }
                    }
                });
    }

    /**
     * 获取可以聊天的月老列表
     */
    public void httpAddressListMatchMakerMore(String account, final RequestCallBack callBack) {
        // Takes only the account; the reply is parsed the same way as the other DiscoverUserInfo
        // lists.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpFansListMatchMakerMore(account,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        List<DiscoverUserInfo> selectFriendListBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), DiscoverUserInfo.class);
                        if (selectFriendListBeans != null) {
                            callBack.success(selectFriendListBeans);
                        }
                    }
                });
    }

    /**
     * 群列表
     *
     * @param account
     * @param param
     * @param callBack
     */
    public void httpGroupList(String account, String param, final RequestCallBack callBack) {
        // Group list: "data" is an array of GroupListBean, handled like the contact lists above.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(account, param,
                new SimpleErrorResultListener() {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        List<GroupListBean> groupListBeans = GsonUtil.gsonToList(obj.optJSONArray("data"), GroupListBean.class);
                        if (groupListBeans != null) {
                            callBack.success(groupListBeans);
                        }
                    }
                });
    }

    /**
     * 获取群成员
     *
     * @param account
     * @param groupId
     * @param param
     * @param page
     * @param pageSize
     * @param callBack
     */
    public void httpGroupUsersList(String account, int groupId, String param, int page, int pageSize, final RequestCallBack callBack) {
        // Passes page and pageSize through unchanged, and uses LoadingErrorResultListener built
        // with the context instead of SimpleErrorResultListener.
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUsers(account, groupId, param, page, pageSize,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] data) {
                        // Here "data" is an object that wraps the page, not an array; returning
                        // early keeps the chained optJSONArray call from running on null.
                        if (obj.optJSONObject("data") == null) return;
                        List<GroupUsersBean> groupUsersBeans = GsonUtil.
                                gsonToList(obj.optJSONObject("data").optJSONArray("list"), GroupUsersBean.class);
                        if (groupUsersBeans != null) {
                            callBack.success(groupUsersBeans);
                        }
                    }

                    @Override
                    public void error(int id, JSONObject obj, Object[] data) {
                        if (callBack != null) {
                            callBack.error(obj);
                        }
                    }
                });
    }
}
