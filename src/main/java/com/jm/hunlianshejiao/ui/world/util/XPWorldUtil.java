/*
 * Wraps the video-feed HTTP calls so screens can comment on, like, list, release, delete and
 * report videos by passing plain arguments and a RequestCallBack. Each method reads the session id
 * from XPBaseUtil, calls the matching method on the world HTTP tool from HttpCenter, and turns
 * that tool's listener into RequestCallBack calls. The paged list queries use
 * SimpleErrorResultListener and forward both success and error. Comment, like-video, release,
 * delete and report use LoadingErrorResultListener without an error override, so their failures
 * never reach callBack. Comment liking uses the loading listener but also forwards errors.
 */
package com.jm.hunlianshejiao.ui.world.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * Holds no fields of its own and each call goes straight to HttpCenter, so one instance can serve
 * any number of requests in any order.
 */
public class XPWorldUtil extends XPBaseUtil {
    public XPWorldUtil(Context context) {
        super(context);
    }

    //    评论视频
    public void httpCommentVideo(long id, String content, final RequestCallBack callBack) {
        // Posts the content text for video id; the loading listener is built from getContext(),
        // while the two like calls pass getActivity().
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpCommentVideo(getSessionId(), id, content, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                // Guard shared by every normal handler in this class: a null body means callBack
                // gets neither success nor error, so a caller must not assume one of them always
                // fires.
                if (res != null) {
                    callBack.success(res);
                }
            }
        });
    }

    //        我的视频列表
    public void httpMyVideoList(int page_size, int page_num, final RequestCallBack callBack) {
        // Paged query of the user's own videos; page_size and page_num go to the tool unchanged,
        // with no range check here.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpMyVideoList(getSessionId(), page_size, page_num, new SimpleErrorResultListener() {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }

            @Override
            public void error(int tag, JSONObject res, Object[] args) {
                // The base class's error handling runs before the error body is forwarded, so both
                // react to a single failure in that order.
                super.error(tag, res, args);
                callBack.error(res);
            }
        });
    }

    //    视频点赞
    public void httpLikeVideo(int id, final RequestCallBack callBack) {
        // Takes an int id, while the comment, comment-list, comment-like and delete calls take a
        // long.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpLikeVideo(getSessionId(), id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }
        });
    }

    //        视频列表
    public void httpVideoList(int page_size, int page_num, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpVideoList(getSessionId(), page_size, page_num, new SimpleErrorResultListener() {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }

            @Override
            public void error(int tag, JSONObject res, Object[] args) {
                super.error(tag, res, args);
                callBack.error(res);
            }
        });
    }

    /**
     * 获取好友动态视频
     */
    public void httpFriendVideoList(int page_size, int page_num, final RequestCallBack callBack) {
        // Same paging, null guard and error forwarding as httpVideoList, but calls
        // httpFriendVideoList on the tool.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpFriendVideoList(getSessionId(), page_size, page_num, new SimpleErrorResultListener() {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }

            @Override
            public void error(int tag, JSONObject res, Object[] args) {
                super.error(tag, res, args);
                callBack.error(res);
            }
        });
    }

    /**
     * 发布视频
     */
    public void httpReleaseVideo(File video, File firsImg, String describe, final RequestCallBack callBack) {
        // Sends both files and the describe text in one request; nothing here checks that the
        // files exist or are readable before the call.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpReleaseVideo(getSessionId(), video, firsImg, describe, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }
        });

    }


    //视频评论列表
    public void httpVideoCommentList(long videoId, int page_size, int page_num, final RequestCallBack callBack) {
        // Pages through the comments of videoId, with the same null guard and error forwarding as
        // the other list queries.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpVideoCommentList(getSessionId(), videoId, page_size, page_num, new SimpleErrorResultListener() {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }

            @Override
            public void error(int tag, JSONObject res, Object[] args) {
                super.error(tag, res, args);
                callBack.error(res);
            }
        });
    }

    /**
     * 视频评论点赞
     */
    public void httpLikeVideoComment(long id, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpLikeVideoComment(getSessionId(), id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }

            // Unlike the other loading-listener calls, this one overrides error, so a failed
            // comment like reaches callBack.error after the listener's own error handling.
            @Override
            public void error(int tag, JSONObject res, Object[] args) {
                super.error(tag, res, args);
                callBack.error(res);
            }
        });
    }

    /**
     * 视频删除
     */
    public void httpDelVideo(long videoId, final RequestCallBack callBack) {
        // Only a non-null success body is forwarded, so any cleanup a caller does in success does
        // not run when the delete fails.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpDelVideo(getSessionId(), videoId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }
        });
    }

    /**
     * 举报
     */
    public void httpReport(String content, String mobile, long targetUserId, int source, final RequestCallBack callBack) {
        // content, mobile, targetUserId and source are passed through unchanged; only a non-null
        // success reaches callBack.
        HttpCenter.getInstance(getContext()).getWorldHttpTool().httpReport(getSessionId(), content, mobile, targetUserId, source, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject res, Object[] args) {
                if (res != null) {
                    callBack.success(res);
                }
            }
        });

    }


}
