/*
 * A Matisse picker filter for common video types that rejects clips longer than a millisecond
 * limit or larger than a byte limit. The duration is checked first, so a clip that breaks both
 * limits only gets the duration message. Items of other types pass through untouched.
 */
package com.jm.hunlianshejiao.utils.matisse;

import android.content.Context;

import com.jm.hunlianshejiao.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 视频大小/时长过滤器
 */

public class VideoSizeFilter extends Filter {

    private int mMaxSize;//文件大小最大值
    private long mMaxDurationInMillisecond;//时长过滤


    /**
     * @param maxSizeInBytes             文件大小最大值
     * @param maxDurationInMillisecond 文件时长最大值
     */
    public VideoSizeFilter(int maxSizeInBytes, int maxDurationInMillisecond) {
        mMaxSize = maxSizeInBytes;
        // The int duration argument widens to long without loss.
        this.mMaxDurationInMillisecond = maxDurationInMillisecond;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.AVI);
            add(MimeType.MKV);
            add(MimeType.MPEG);
            add(MimeType.QUICKTIME);
            add(MimeType.THREEGPP);
            add(MimeType.THREEGPP2);
            add(MimeType.TS);
            add(MimeType.WEBM);
            add(MimeType.MP4);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Non-video items return null, meaning selectable.
        if (!needFiltering(context, item)) {
            return null;
        }
        IncapableCause cause = null;
        // Both checks use a strict comparison. The message shows whole seconds through integer
        // division, e.g. a 15000 ms limit shows 15, and 15500 would also show 15.
        if (item.duration > mMaxDurationInMillisecond) //判断时长
            cause = new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_video_duration, String.valueOf(mMaxDurationInMillisecond / 1000)));
        else if (item.size > mMaxSize) { //判断大小
            // Reached only when the duration is within its limit; the size limit is converted to
            // megabytes for the message.
            cause = new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_video, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
        }
        return cause;
    }
}
