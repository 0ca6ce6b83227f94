/*
 * Re-encodes a video to outputPath through EpEditor at 10 frames per second and a bitRate value of
 * 5, reporting the outcome through the given listener.
 */
package com.jm.hunlianshejiao.utils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;

import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;

public class VideoUtil extends XPBaseUtil{
    public VideoUtil(Context context) {
        super(context);
    }
    public  void setCompactVideo(String inputPath,String outputPath,OnEditorListener onEditorListener){
        EpVideo epVideo = new EpVideo(inputPath);//输入视频文件路径
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outputPath);//这里处理结果输出到的文件路径
        outputOption.frameRate = 10; //每秒10帧
        outputOption.bitRate = 5; //输出视频码率
        // Nothing is returned; completion and failure arrive only through onEditorListener.
        EpEditor.exec(epVideo, outputOption, onEditorListener);
    }
}
