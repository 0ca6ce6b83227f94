/*
 * Serves the topic detail screen: loading one topic, commenting on it and replying to a comment,
 * each through the shared topic HTTP tool with the current session id. Replies are parsed into
 * TopicInfoBean or SendCommentBean. The callback fires only when parsing yields a bean and a
 * callback was given.
 */
package com.jm.hunlianshejiao.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.hunlianshejiao.bean.SendCommentBean;
import com.jm.hunlianshejiao.bean.TopicInfoBean;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class DynamicsInfoUtil extends XPBaseUtil {
    public DynamicsInfoUtil(Context context) {
        super(context);
    }

    /**
     * 话题详情
     * @param topicId 话题id
     * */
    public void requestTopicInfo(long topicId, final RequestCallBack requestCallBack){
        // No error or failure is forwarded, and a reply whose data does not parse into a bean is
        // dropped.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool().httpTopicDetail(getSessionId(), topicId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int id, JSONObject obj, Object[] extObjects) {
                TopicInfoBean topicInfo = GsonUtil.gsonToBean(obj.optJSONObject("data"), TopicInfoBean.class);
                if (topicInfo != null && requestCallBack != null){
                        requestCallBack.success(topicInfo);
                }
            }
        });
    }

    /**
     * 话题评论
     * @param topicId 话题id
     * @param content 评论内容
     * */
    public void requestTopicTalk(long topicId, String content, final RequestCallBack requestCallBack){
        // Null or empty content sends nothing and calls nothing back, so the caller gets no signal
        // either way.
        if (!TextUtils.isEmpty(content)){
            HttpCenter.getInstance(getContext()).getTopicHttpTool()
                    .httpTopicTalk(getSessionId(), topicId, content, new LoadingErrorResultListener(getContext()) {
                        @Override
                        public void normal(int id, JSONObject obj, Object[] extObjects) {
                            SendCommentBean sendCommentBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), SendCommentBean.class);
                            if (sendCommentBean != null && requestCallBack != null){
                                requestCallBack.success(sendCommentBean);
                            }
                        }
                    });
        }
    }

    /**
     * 评论评论
     * @param commentId 评论id
     * @param content 评论内容
     * @param requestCallBack 请求回调
     * */
    public void requestTalkByComment(long commentId, String content, final RequestCallBack requestCallBack){
        if (!TextUtils.isEmpty(content)){
            // Same guard and parsing as requestTopicTalk, but keyed by the comment being answered
            // instead of the topic.
            HttpCenter.getInstance(getContext())
                    .getTopicHttpTool().httpTalkByComment(getSessionId(), commentId, content, new LoadingErrorResultListener(getContext()) {
                @Override
                public void normal(int id, JSONObject obj, Object[] extObjects) {
                    SendCommentBean sendCommentBean =GsonUtil.gsonToBean(obj.optJSONObject("data"), SendCommentBean.class);
                    if (sendCommentBean != null && requestCallBack != null){
                        requestCallBack.success(sendCommentBean);
                    }
                }
            });
        }
    }
}
