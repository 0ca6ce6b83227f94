package com.jm.hunlianshejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.hunlianshejiao.http.HttpTool;
import com.jm.hunlianshejiao.http.api.WorldApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds requests for short videos, their comments and reports; a new video goes as a multipart
 * upload. Without a non-empty sessionId nothing is sent and resultListener is never called.
 */
public class WorldHttpTool extends BaseHttpTool {

    private static WorldHttpTool worldHttpTool;

    /**
     * Lazily creates one shared instance; only the HttpTool from the first call is kept.
     */
    public static WorldHttpTool getInstance(HttpTool httpTool) {
        if (worldHttpTool == null) {
            worldHttpTool = new WorldHttpTool(httpTool);
        }
        return worldHttpTool;
    }

    private WorldHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * 公开视频列表
     */
    public void httpVideoList(String sessionId, int pageSize, int pageNumber, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageSize", String.valueOf(pageSize));
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            httpTool.httpLoadPost(WorldApi.VIDEO_PAGEALL, mapParam, resultListener);
        }
    }

    /**
     * 好友视频列表
     */
    public void httpFriendVideoList(String sessionId, int pageSize, int pageNumber, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageSize", String.valueOf(pageSize));
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            httpTool.httpLoadPost(WorldApi.VIDEO_PAGEMYFANS, mapParam, resultListener);
        }
    }

    /**
     * 我的视频列表
     */
    public void httpMyVideoList(String sessionId, int pageSize, int pageNumber, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("pageSize", String.valueOf(pageSize));
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            httpTool.httpLoadPost(WorldApi.VIDEO_PAGEMY, mapParam, resultListener);
        }
    }

    /**
     * 发布视频
     */
    public void httpReleaseVideo(String sessionId, File video, File img, String content,
                                 ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            Map<String, File> fileMap = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            if (video != null) {
                fileMap.put("video", video);
            }
            if (img != null) {
                fileMap.put("img", img);
            }
            mapParam.put("content", content);
            httpTool.httpLoadFile(WorldApi.VIDEO_PUSHLISH, mapParam, fileMap, resultListener);
        }
    }

    /**
     * 视频点赞、取消点赞
     */
    public void httpLikeVideo(String sessionId, long id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("id", String.valueOf(id));
            httpTool.httpLoadPost(WorldApi.VIDEO_ZAN, mapParam, resultListener);
        }
    }

    /**
     * 评论视频
     */
    public void httpCommentVideo(String sessionId, long id, String content, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("id", String.valueOf(id));
            mapParam.put("content", content);
            httpTool.httpLoadPost(WorldApi.VIDEO_COMMENT, mapParam, resultListener);
        }
    }

    /**
     * 视频评论列表
     */
    public void httpVideoCommentList(String sessionId, long videoId, int pageSize, int pageNumber,
                                     ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("videoId", String.valueOf(videoId));
            mapParam.put("pageSize", String.valueOf(pageSize));
            mapParam.put("pageNumber", String.valueOf(pageNumber));
            httpTool.httpLoadPost(WorldApi.VIDEO_COMMENTS, mapParam, resultListener);
        }
    }

    /**
     * 评论点赞、取消点赞
     */
    public void httpLikeVideoComment(String sessionId, long id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("id", String.valueOf(id));
            httpTool.httpLoadPost(WorldApi.VIDEO_ZANCOMMENT, mapParam, resultListener);
        }
    }

    /**
     * 删除视频
     */
    public void httpDelVideo(String sessionId, long videoId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("videoId", String.valueOf(videoId));
            httpTool.httpLoadPost(WorldApi.VIDEO_DEL, mapParam, resultListener);
        }
    }

    /**
     * 举报
     */
    public void httpReport(String sessionId, String content, String mobile, long targetUserId, int source,
                           ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("sessionId", sessionId);
            mapParam.put("content", content);
            mapParam.put("mobile", mobile);
            mapParam.put("targetUserId", String.valueOf(targetUserId));
            mapParam.put("source", String.valueOf(source));
            httpTool.httpLoadPost(WorldApi.REPORT_ADD, mapParam, resultListener);
        }
    }
}
