/*
 * Publishes a new topic in one of three forms: text only, up to nine images, or a video with a
 * cover. All three go through one httpTopicPublish call, whose argument slots are filled or left
 * null per form. On success each form calls showDesc with the reply and then refreshTopicList.
 * That posts REFRESH_TOPIC_LIST and forwards the response to the callback. Only the text and image
 * forms validate input first, showing a toast and returning early.
 */
package com.jm.hunlianshejiao.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.hunlianshejiao.config.MessageEvent;
import com.jm.hunlianshejiao.http.HttpCenter;
import com.jm.hunlianshejiao.listener.LoadingErrorResultListener;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ReleasePreviewUtil extends XPBaseUtil {

    public ReleasePreviewUtil(Context context) {
        super(context);
    }
    /**
     * 纯文字
     * */
    public void publishText(EditText editText, final RequestCallBack requestCallBack) {
        // 文字
        String operate_typeContent = EditUtil.getEditString(editText);
        // Blank text stops here with a toast; neither the request nor the callback runs.
        if (TextUtils.isEmpty(operate_typeContent)) {
            showToast("请输入所要发布的内容");
            return;
        }
        // Text goes in the content slot. The two slots after it, which publishVideo fills with
        // video and cover, and all nine image slots are null.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool()
                .httpTopicPublish(getSessionId(), operate_typeContent, null, null,
                        null, null, null, null, null, null, null, null,
                        null, new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int id, JSONObject obj, Object[] extObjects) {
                                showDesc(obj);
                                refreshTopicList(obj, requestCallBack);
                            }
                        });
    }
    /**
     * 图片
     * */
    public void publishImage(EditText editText, List<File> imgFiles, final RequestCallBack requestCallBack) {
        // For images the text is optional; only the file list must be non-empty.
        if (imgFiles.size() < 1) {
            showToast("请选择图片");
            return;
        }
        String operate_typeContent = EditUtil.getEditString(editText);
        // The request takes exactly nine image slots, so the list is copied into a fixed array.
        // With 4 files, slots 0 to 3 are filled and 4 to 8 stay null; files past the ninth are not
        // sent.
        File[] files = new File[9];
        for (int i = 0; i < files.length; i++) {
            if (i < imgFiles.size()) {
                files[i] = imgFiles.get(i);
            } else {
                files[i] = null;
            }
        }
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool()
                .httpTopicPublish(getSessionId(), operate_typeContent, null, null,
                        files[0], files[1], files[2], files[3], files[4], files[5],
                        files[6], files[7], files[8], new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int id, JSONObject obj, Object[] extObjects) {
                                showDesc(obj);
                                refreshTopicList(obj, requestCallBack);
                            }
                        });
    }

    /**
     * 视频
     * */
    public void publishVideo(EditText editText, File videoFile, File imgFile, final RequestCallBack requestCallBack) {
        // 文字
        String operate_typeContent = EditUtil.getEditString(editText);
        // No input is checked here. The video and cover fill the two slots after the text, and
        // every image slot is null.
        HttpCenter.getInstance(getContext())
                .getTopicHttpTool()
                .httpTopicPublish(getSessionId(), operate_typeContent, videoFile, imgFile,
                        null, null, null, null, null, null,
                        null, null, null, new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int id, JSONObject obj, Object[] extObjects) {
                                showDesc(obj);
                                refreshTopicList(obj, requestCallBack);
                            }
                        });
    }

    /**
     * The refresh event is posted before the callback runs, and it is posted even when no callback
     * was given.
     */
    private void refreshTopicList(JSONObject obj, RequestCallBack requestCallBack) {
        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
        if (requestCallBack != null) {
            requestCallBack.success(obj);
        }

    }

}
