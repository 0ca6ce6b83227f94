/*
 * A Matisse picker filter that rejects still images (BMP, GIF, JPEG, PNG, WEBP) whose file size is
 * above a byte limit. Rejected items get a dialog message that states the limit in megabytes.
 * Items of other types pass through untouched.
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
 * 图片文件大小过滤器
 */

public class ImageSizeFilter extends Filter {

    private int mMaxSize;

    /**
     * @param maxSizeInBytes 最大的文件大小
     */
    public ImageSizeFilter(int maxSizeInBytes) {
        mMaxSize = maxSizeInBytes;
    }

    /**
     * A new set is built on each call; it decides which items needFiltering lets through to the
     * size check.
     */
    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.BMP);
            add(MimeType.GIF);
            add(MimeType.JPEG);
            add(MimeType.PNG);
            add(MimeType.WEBP);
        }};
    }


    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items outside constraintTypes return null, meaning selectable.
        if (!needFiltering(context, item)) {
            return null;
        }

        IncapableCause cause = null;
        // The comparison is strict, so a file exactly at the limit is allowed. With a
        // 10485760-byte limit, a file of 10485761 bytes is rejected.
        if (item.size > mMaxSize) {
            cause = new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_image, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
        }
        return cause;
    }
}
