/*
 * Wraps the group-related server calls for the messaging screens. Each public method gets the
 * group HTTP tool from the HttpCenter instance for the context given at construction, passes its
 * arguments on unchanged, and attaches a listener whose normal() hands the result to the caller's
 * RequestCallBack. Most methods pass the raw JSONObject through, while httpGroupList,
 * httpGetGroupDetails and httpGetGroupQRCode first unpack the "data" field into a list, a bean or
 * a string. Apart from the inherited context no state is kept between calls, so calls are
 * independent and can be made in any order.
 */
package com.jm.hunlianshejiao.ui.message.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.GroupDetailsBean;
import com.jm.hunlianshejiao.bean.GroupListBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.listener.NoLoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Declares no fields of its own. Every request reuses the Context held by XPBaseUtil, and that
 * same context is also used to build each result listener.
 */
public class XPGroupModuleUtil extends XPBaseUtil {

    /**
     * The context is stored by the base class and read back through getContext(), both to look up
     * HttpCenter and to construct every listener below.
     */
    public XPGroupModuleUtil(Context context) {
        super(context);
    }


    /**
     * requestCallBack is final because the anonymous listener captures it, and the same pattern
     * repeats in each method below. success receives the whole response object, so the caller must
     * read any fields from it.
     */
    public void httpExitGroup(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpExitGroup(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // Only the normal() path reaches the caller. No other listener method is
                        // overridden here, so every other outcome is left to
                        // LoadingErrorResultListener.
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * remark and ids are forwarded as plain strings. Any joining of several ids into one string
     * has to be done by the caller, because nothing here builds or checks that string.
     */
    public void httpInvitationJoinGroup(String session_id, long group_id, String remark, String ids, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpInvitationJoinGroup(session_id, group_id, remark, ids,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * file is forwarded to the HTTP tool together with name and ids. This method does not check
     * that the file exists and does not read it.
     */
    public void httpCreateGroup(String session_id, String name, String ids, File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpCreateGroup(session_id, name, ids, file,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Unlike most methods here, this one converts the response before calling back, so success
     * receives a List<GroupListBean> rather than a JSONObject.
     */
    public void httpGroupList(String session_id, String keyword, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupList(session_id, keyword,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // optJSONArray returns null when "data" is missing or is not an array. The
                        // converted result is checked before it is used.
                        List<GroupListBean> data = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), GroupListBean.class);
                        // When the list is null the caller's callback is never invoked. A caller
                        // that waits for success, for example to end a refresh, gets no signal in
                        // that case.
                        if (data != null) {
                            requestCallBack.success(data);
                        }
                    }
                });
    }

    /**
     * group_id and keyword are both forwarded unchanged, and no filtering of users is done
     * locally.
     */
    public void httpSearchGroupUsers(String session_id, long group_id, String keyword,  final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSearchGroupUsers(session_id, group_id,keyword,
                new LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }


    /**
     * ids is passed on as one string, just as in httpAddAdmin and httpRemoveGroupUsers, so its
     * format is set by whoever builds the call.
     */
    public void httpRemoveBannedToPost(String session_id, long group_id, String ids, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveBannedToPost(session_id, group_id, ids,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Takes only the session and the group. The whole response, list included, is handed to the
     * caller unparsed.
     */
    public void httpGetBannedToPostUsers(String session_id, long group_id,  final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetBannedToPostUsers(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * bans_to_post is an int passed through unchanged. This class gives no meaning to its values
     * and does no range check.
     */
    public void httpSetBannedToPost(String session_id, long group_id, int bans_to_post,  final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetBannedToPost(session_id, group_id,bans_to_post,
                new LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }


    /**
     * Returns the raw response. Any list of admins must be extracted by the caller.
     */
    public void httpAdminList(String session_id, long group_id,  final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpAdminList(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Mirrors httpRemoveAdmin: the same parameters and the same pass-through of the response,
     * differing only in which tool method is called.
     */
    public void httpAddAdmin(String session_id, long group_id, String ids, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpAddAdmin(session_id, group_id, ids,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    public void httpRemoveAdmin(String session_id, long group_id, String ids, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveAdmin(session_id, group_id, ids,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Sends only the session and the group id. Any keyword or paging is not supplied from here.
     */
    public void httpSearchNotGroupFirend(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSearchNotGroupFirend(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }


    /**
     * guild_id is a String here, while group ids elsewhere are long, and it is passed on exactly
     * as received.
     */
    public void httpMyGroupList(String session_id,String guild_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpMyGroupList(session_id, guild_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * page and size are forwarded without range checks. Zero or negative values reach the HTTP
     * tool as they are.
     */
    public void httpGroupUsers(String session_id, long group_id,String name,  int page, int size,final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGroupUsers(session_id, group_id,name, page, size,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // Among the methods that pass the raw response through, only this one
                        // guards against a null jsonObject. The others hand jsonObject to success
                        // as is, null included.
                        if (jsonObject != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }
                });
    }

    /**
     * Removes the members listed in ids. The caller must refresh any cached member list itself,
     * since nothing is updated here.
     */
    public void httpRemoveGroupUsers(String session_id, long group_id, String ids, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpRemoveGroupUsers(session_id, group_id, ids,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Takes no confirmation or owner check. Whatever the server returns is forwarded to the caller
     * as is.
     */
    public void httpDissolveGroup(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpDissolveGroup(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * name, notice and file are all forwarded together in a single request. This method does not
     * check or skip an empty field or a null file.
     */
    public void httpUpDateGroupMessage(String session_id, long group_id, String name, String notice, File file, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpUpDateGroupMessage(session_id, group_id, name, notice, file,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Unlike httpGroupUsers, this takes no page or size parameters, so no count limit is applied
     * in this class.
     */
    public void httpGet20GroupUsers(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGet20GroupUsers(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * Calls httpGetMpwGroupDetails on the tool rather than a method with this method's own name.
     * It is also the only method here built on NoLoadingErrorResultListener instead of
     * LoadingErrorResultListener.
     */
    public void httpGetGroupDetails(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetMpwGroupDetails(session_id, group_id,
                new NoLoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // optJSONObject yields null when "data" is absent or is not an object. A
                        // GroupDetailsBean reaches the caller only when the conversion gives a
                        // non-null bean; otherwise the caller hears nothing.
                        GroupDetailsBean data = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), GroupDetailsBean.class);
                        if (data != null) {
                            requestCallBack.success(data);
                        }
                    }
                });
    }

    /**
     * Returns the raw response, unlike httpGetGroupDetails, which delivers a parsed
     * GroupDetailsBean.
     */
    public void httpGetOthrGroupDetails(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetOthrGroupDetails(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * group_nick is forwarded unchanged. Length or emptiness is not checked before sending.
     */
    public void httpSetGroupUserNick(String session_id, long group_id, String group_nick, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetGroupUserNick(session_id, group_id, group_nick,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * No flag value is sent from here, only the session and the group id. The resulting state has
     * to be read from the response by the caller.
     */
    public void httpSetGroupIsOpen(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpSetGroupIsOpen(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }


    /**
     * group_id and byuser are both long, so swapping them would still compile. Keep the order the
     * tool method expects.
     */
    public void httpTransferGroupManagerial(String session_id, long group_id,long byuser, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpTransferGroupManagerial(session_id, group_id,
                byuser,new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }
    /**
     * Shares the parameter list of httpTransferGroupManagerial. The same care applies: the two
     * long ids must not be passed in the wrong order.
     */
    public void httpStrangerChat(String session_id, long group_id,long byuser, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpStrangerChat(session_id, group_id,
                byuser,new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }

    /**
     * group_id, byuser and ban_way are three long parameters in a row, so a misordered call
     * compiles without error. remark is forwarded as given.
     */
    public void httpAddBannedToPost(String session_id, long group_id, long byuser, long ban_way, String remark, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpAddBannedToPost(session_id, group_id, byuser, ban_way,remark,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        requestCallBack.success(jsonObject);
                    }
                });
    }


    /**
     * Unlike the raw pass-through methods, this delivers a String taken from the response, not the
     * JSONObject.
     */
    public void httpGetGroupQRCode(String session_id, long group_id, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getGroupHttpTool().httpGetGroupQRCode(session_id, group_id,
                new LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        if (jsonObject != null) {
                            // optString returns a String rather than null when the key is missing.
                            // So once the response exists, success always receives a String value.
                            String groupimg = jsonObject.optString("data");
                            requestCallBack.success(groupimg);
                        }
                    }
                });
    }

}
