package com.jm.hunlianshejiao.utils.dkVideo;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The disk cache of played videos: one file per url, named by the url's MD5, in "video-cache"
 * under the app's cache folder (the external one when there is one).
 */
public class VideoCacheManager {

    private VideoCacheManager() {
    }

    static File getCacheDir(Context context) {
        File root = context.getExternalCacheDir();
        return new File(root != null ? root : context.getCacheDir(), "video-cache");
    }

    static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), md5(url));
    }

    /**
     * 清除全部视频缓存
     */
    public static void clearAllCache(Context context) {
        delete(getCacheDir(context));
    }

    /**
     * 清除一个视频的缓存
     */
    public static void clearDefaultCache(Context context, String url) {
        delete(getCacheFile(context, url));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
