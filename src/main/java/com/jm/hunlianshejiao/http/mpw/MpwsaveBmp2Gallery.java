package com.jm.hunlianshejiao.http.mpw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Saves a picture into the system gallery and tells the user how it went.
 */
public class MpwsaveBmp2Gallery {

    public static void saveBmp2Gallery(Activity activity, Bitmap bitmap, String fileName) {
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, "");
        Toast.makeText(activity, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
