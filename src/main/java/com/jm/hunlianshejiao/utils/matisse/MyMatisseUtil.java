/*
 * Opens the Matisse media picker from the activity supplied by XPBaseUtil, for the given MIME
 * types and selection count. The picker is locked to portrait, uses Glide thumbnails, and has two
 * size filters attached. Picked items come back to that activity's result handler under the given
 * request code.
 */
package com.jm.hunlianshejiao.utils.matisse;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.utils.xp.XPBaseUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public class MyMatisseUtil extends XPBaseUtil {

    public MyMatisseUtil(Context context) {
        super(context);
    }

    /***
     * @param size picktype 图片数量最大值 可以是多种类型同时选的最大值 比如maxSize = 10，可能选10张图片，可能是9张图片1个音频
     */
    public void openMatisse(int size, Set<MimeType> mimeType, int requestcodeSelect) {
        // The limits are 1024*1024*10 = 10485760 bytes (10 MB) for both videos and images, and
        // 15*1000 = 15000 ms (15 s) for video length. Items above any limit cannot be selected.
        Matisse.from(getActivity())
                .choose(mimeType, false)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(size)
                .gridExpectedSize(getContext().getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .addFilter(new VideoSizeFilter(1024 * 1024 * 10, 15 * 1000)) //设置过滤视频最大内存和时长，超过无法选中
                .addFilter(new ImageSizeFilter(1024 * 1024 * 10))//设置过滤图片最大内存，超过无法选中
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .imageEngine(new GlideEngine())
                .thumbnailScale(0.85f)
                .forResult(requestcodeSelect);
    }
}
