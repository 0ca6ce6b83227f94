/*
 * Wraps the topic endpoints of the shared HttpCenter topic tool for the circle screens: topic
 * pages, one user's topics, the header image, deleting, following, fan and follow lists, counts,
 * likes and the unread count. Each method sends the session id from XPBaseUtil along with its
 * arguments. It also passes an anonymous listener that turns the server reply into a
 * RequestCallBack call. Some methods forward the raw response, some unwrap its data object, and
 * some parse its list into beans; several forward only success. Nothing is kept between calls, and
 * every result arrives asynchronously through the callback.
 */
package com.jm.hunlianshejiao.ui.circle.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleCodeResultListener;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.MyFansAndMyFollowBean;
import com.jm.hunlianshejiao.bean.ZanBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleOfFriendsUtil extends XPBaseUtil {

    public CircleOfFriendsUtil(Context context) {
        super(context);
    }

    /**
     * On success the whole response object is forwarded. A server error forwards the error object
     * and a transport failure forwards the exception, each after the base listener's own handling
     * has run. With a null callback the request still goes out and its result is dropped.
     */
    public void requestTopicList(int currentPage, int pageSize, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpTopicPage(getSessionId(), currentPage, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object[] extObjects) {
                super.error(id, obj, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(obj);
                }
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] extObjects) {
                super.fail(id, call, e, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * 热门话题
     * */
    public void requestHotTopicList(int currentPage, int pageSize, final RequestCallBack requestCallBack) {
        // Same three-way forwarding as requestTopicList, against the hot topic page endpoint.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpHotTopicPage(getSessionId(), currentPage, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object[] extObjects) {
                super.error(id, obj, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(obj);
                }
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] extObjects) {
                super.fail(id, call, e, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * 我的话题
     * */
    public void requestMyTopicList(int currentPage, int pageSize, final RequestCallBack requestCallBack) {
        // Same three-way forwarding as requestTopicList, against the current user's own topic
        // page.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpPageMy(getSessionId(), currentPage, pageSize, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object[] extObjects) {
                super.error(id, obj, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(obj);
                }
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] extObjects) {
                super.fail(id, call, e, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * 指定用户的话题分页
     * @param currentPage 当前页
     * @param pageSize 每页数据量
     * @param fansId 用户id
     * */
    public void requestTopicPageOnes(int currentPage, int pageSize, long fansId, final RequestCallBack requestCallBack){
        // Unlike the other page methods, this one hands on only the data object, so a reply
        // without data produces no callback at all. Errors and failures are still forwarded.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpTopicPageOnes(getSessionId(), currentPage, pageSize, fansId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null){
                    if (requestCallBack != null){
                        requestCallBack.success(data);
                    }
                }
            }

            @Override
            public void error(int id, JSONObject obj, Object[] extObjects) {
                super.error(id, obj, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(obj);
                }
            }

            @Override
            public void fail(int id, Call call, Exception e, Object[] extObjects) {
                super.fail(id, call, e, extObjects);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     *获取圈子头部图片
     */
    public void requestWallImg(final RequestCallBack requestCallBack){
       // Forwards the data field as a String; optString yields an empty string when the key is
       // missing. Only the normal outcome is overridden, so error and failure never reach the
       // callback.
       HttpCenter.getInstance(getContext()).getTopicHttpTool()
               .httpGetWallImg(getSessionId(), new LoadingErrorResultListener(getContext()){
           @Override
           public void normal(int id, JSONObject obj, Object[] extObjects) {
               if (requestCallBack != null){
                   requestCallBack.success(obj.optString("data"));
               }
           }
       });
    }

    /**
     * 删除话题
     * */
    public void requestTopicDelete(long topicId, final RequestCallBack requestCallBack) {
        // Only success reaches the callback, and it carries the full response.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpTopicDelete(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (requestCallBack != null) {
                    requestCallBack.success(obj);
                }
            }
        });
    }


    /**
     * 关注
     * */
    public void httpAddFollow(long byUserId, final RequestCallBack callBack) {
        // byUserId is the user to follow. Success forwards the full response; other outcomes stay
        // with the base listener.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpAddFollow(getSessionId(), byUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (callBack != null) {
                    callBack.success(obj);
                }
            }
        });
    }


    /**
     * 取关
     * */
    public void httpDelFollow(long byUserId, final RequestCallBack callBack) {
        // Mirror of httpAddFollow on the unfollow endpoint, also forwarding only success.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpDelFollow(getSessionId(), byUserId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (callBack != null) {
                    callBack.success(obj);
                }
            }
        });
    }

    /**
     * 我的关注
     * */

    public void httpMyFollow(String keyword, int pageNumber, int pageSize, final RequestCallBack callBack) {
        // Success delivers a List of MyFansAndMyFollowBean parsed from data.list rather than raw
        // JSON. The keyword and paging values are passed straight through.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpMyFollow(getSessionId(), keyword, pageNumber, pageSize,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extObjects) {
                        // The callback check comes before parsing, so with no callback the list is
                        // never parsed.
                        if (callBack != null) {
                            JSONObject jsonObject = obj.optJSONObject("data");
                            if (jsonObject != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                if (jsonArray != null) {
                                    List<MyFansAndMyFollowBean> myFollow = GsonUtil.gsonToList(jsonArray, MyFansAndMyFollowBean.class);
                                    // A reply lacking data or list, or a parse that returns null,
                                    // leaves the callback uncalled.
                                    if (myFollow!= null) {
                                        callBack.success(myFollow);
                                    }


                                }
                            }
                        }
                    }
                });
    }


    /**
     * 粉丝列表
     */
    public void httpMyFans(String keyword, int pageNumber, int pageSize, final RequestCallBack callBack) {
        // Same parsing path as httpMyFollow over the fans endpoint, so success also yields a List
        // of MyFansAndMyFollowBean.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpMyFans(getSessionId(), keyword, pageNumber, pageSize,
                new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int id, JSONObject obj, Object[] extObjects) {
                        if (callBack != null) {
                            JSONObject jsonObject = obj.optJSONObject("data");
                            if (jsonObject != null) {
                                JSONArray jsonArray = jsonObject.optJSONArray("list");
                                if (jsonArray != null) {
                                    List<MyFansAndMyFollowBean> myFollow = GsonUtil.gsonToList(jsonArray, MyFansAndMyFollowBean.class);
                                    if (myFollow != null) {
                                        callBack.success(myFollow);
                                    }
                                }
                            }
                        }

                    }
                });
    }
    /**
     * 关注数和粉丝数
     * */
    public void httpFollowCount(final RequestCallBack callBack){
        // Forwards the full response on success; errors and failures go no further than the base
        // listener.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpFollowCount(getSessionId(),new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                if (callBack != null){
                    callBack.success(obj);
                }
            }
        });
    }

    /**
     * 话题点赞
     * @param topicId 话题id
     * */
    public void requestTopicZan(long topicId, final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpTopicZan(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                // Parsing runs before the callback check, and the resulting bean is forwarded
                // without a null check of its own.
                ZanBean jsonObject = GsonUtil.gsonToBean(obj.optJSONObject("data"), ZanBean.class);
                if (requestCallBack != null){
                    requestCallBack.success(jsonObject);
                }
            }
        });

    }


    /**
     * 未读消息条数
     * */
    public void httpTopicReadNum(final RequestCallBack callBack) {
        // Uses a SimpleCodeResultListener, built without a context, instead of the loading
        // listener used elsewhere. callBack must not be null because it is invoked unchecked.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicReadNum(getSessionId(), new SimpleCodeResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                callBack.success(obj);
            }

            // Only normal and error are overridden here, so a transport failure never reaches the
            // callback.
            @Override
            public void error(int id, JSONObject obj, Object[] extObjects) {
                callBack.error(obj);
            }
        });
    }


}
