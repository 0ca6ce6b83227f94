package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.TopicCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds requests for topics (the circle) and follows; a topic with pictures or a video goes as a
 * multipart upload. Without a non-empty sessionId nothing is sent and resultListener is never called.
 */
public class TopicHttpTool extends BaseHttpTool {

    private static TopicHttpTool topicHttpTool;

    /**
     * Lazily creates one shared instance; only the HttpTool from the first call is kept.
     */
    public static TopicHttpTool getInstance(HttpTool httpTool) {
        if (topicHttpTool == null) {
            topicHttpTool = new TopicHttpTool(httpTool);
        }
        return topicHttpTool;
    }

    private TopicHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 话题列表
     */
    public void httpTopicPage(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_PAGE, mapParam, resultListener);
        }
    }

    /**
     * 热门话题列表
     */
    public void httpHotTopicPage(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_HOT, mapParam, resultListener);
        }
    }

    /**
     * 我的话题列表
     */
    public void httpPageMy(String sessionId, int pageNumber, int pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_PAGE_MY, mapParam, resultListener);
        }
    }

    /**
     * 某人的话题列表
     */
    public void httpTopicPageOnes(String sessionId, int pageNumber, int pageSize, long fansId,
                                  ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            mapParam.put("fansId", String.valueOf(fansId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_PAGE_ONES, mapParam, resultListener);
        }
    }

    /**
     * 获取话题背景
     */
    public void httpGetWallImg(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(TopicCloudApi.GET_WALL_IMG, mapParam, resultListener);
        }
    }

    /**
     * 设置话题背景
     */
    public void httpSetWallImg(String sessionId, File file, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            Map<String, File> fileMap = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            fileMap.put("img", file);
            httpTool.httpLoadFile(TopicCloudApi.SET_WALL_IMG, mapParam, fileMap, resultListener);
        }
    }

    /**
     * 删除话题
     */
    public void httpTopicDelete(String sessionId, long topicId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("topicId", String.valueOf(topicId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_DELETE, mapParam, resultListener);
        }
    }

    /**
     * 话题详情
     */
    public void httpTopicDetail(String sessionId, long topicId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("topicId", String.valueOf(topicId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_DETAIL, mapParam, resultListener);
        }
    }

    /**
     * 点赞、取消点赞
     */
    public void httpTopicZan(String sessionId, long topicId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("topicId", String.valueOf(topicId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_ZAN, mapParam, resultListener);
        }
    }

    /**
     * 未读消息数
     */
    public void httpTopicReadNum(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_READ_NUM, mapParam, resultListener);
        }
    }

    /**
     * 评论话题
     */
    public void httpTopicTalk(String sessionId, long topicId, String content, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("topicId", String.valueOf(topicId));
            mapParam.put("content", content);
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_TALK, mapParam, resultListener);
        }
    }

    /**
     * 回复评论
     */
    public void httpTalkByComment(String sessionId, long commentId, String content, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("commentId", String.valueOf(commentId));
            mapParam.put("content", content);
            httpTool.httpLoadPost(TopicCloudApi.TALK_BY_COMMENT, mapParam, resultListener);
        }
    }

    /**
     * 发布话题（文字，视频和封面，或最多9张图片；空的文件不发送）
     */
    public void httpTopicPublish(String sessionId, String content, File video, File videoImg, File img1, File img2,
                                 File img3, File img4, File img5, File img6, File img7, File img8, File img9,
                                 ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            Map<String, File> fileMap = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("content", content);
            if (video != null) {
                fileMap.put("video", video);
            }
            if (videoImg != null) {
                fileMap.put("img", videoImg);
            }
            File[] images = {img1, img2, img3, img4, img5, img6, img7, img8, img9};
            for (int i = 0; i < images.length; i++) {
                if (images[i] != null) {
                    fileMap.put("img" + (i + 1), images[i]);
                }
            }
            httpTool.httpLoadFile(TopicCloudApi.TOPIC_PUBLISH, mapParam, fileMap, resultListener);
        }
    }

    /**
     * 关注
     */
    public void httpAddFollow(String sessionId, long byUserId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("byUserId", String.valueOf(byUserId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_ADDONE, mapParam, resultListener);
        }
    }

    /**
     * 取消关注
     */
    public void httpDelFollow(String sessionId, long byUserId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("byUserId", String.valueOf(byUserId));
            httpTool.httpLoadPost(TopicCloudApi.TOPIC_DELFOCUS, mapParam, resultListener);
        }
    }

    /**
     * 我的关注列表
     */
    public void httpMyFollow(String sessionId, String keyword, int pageNumber, int pageSize,
                             ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(TopicCloudApi.FOCUS_LISTMYFOCUS, mapParam, resultListener);
        }
    }

    /**
     * 关注我的列表
     */
    public void httpMyFans(String sessionId, String keyword, int pageNumber, int pageSize,
                           ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("keyword", keyword);
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            mapParam.put("pageSize", String.valueOf(pageSize));
            httpTool.httpLoadPost(TopicCloudApi.FOCUS_LISTFOCUSME, mapParam, resultListener);
        }
    }

    /**
     * 关注数和粉丝数
     */
    public void httpFollowCount(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            httpTool.httpLoadPost(TopicCloudApi.FOCUS_SUMFOCUS, mapParam, resultListener);
        }
    }

    /**
     * 设置账号（可被搜索）
     */
    public void httpSetNo(String sessionId, String no, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("no", no);
            httpTool.httpLoadPost(TopicCloudApi.ACCOUNT_EXPAND_SETNO, mapParam, resultListener);
        }
    }
}
