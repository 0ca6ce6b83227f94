package com.jm.hunlianshejiao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jm.core.common.tools.image.CornersTransform;
import com.jm.hunlianshejiao.http.api.BaseCloudApi;

import java.io.File;

/**
 * Image loading over Glide. The "AppUrl" variants (BaseCloudApi.getFileUrl) and the "Mpw" variants
 * (BaseCloudApi.getMpwFileUrl) take a stored path of the chosen server; the others take the model as it is
 * (address, File or drawable id).
 */
public class GlideUtil {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * A Bitmap model (a phone-book photo) is shown directly: Glide has no loader for it.
     */
    public static void loadImage(Context context, Object model, int placeholderRes, ImageView imageView) {
        if (model instanceof Bitmap) {
            Glide.clear(imageView);
            imageView.setImageBitmap((Bitmap) model);
            return;
        }
        Glide.with(context).load(model).placeholder(placeholderRes).into(imageView);
    }

    public static void loadImage(Context context, Object model, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(model).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadImage(Context context, File file, int placeholderRes, int errorRes,
                                 CornersTransform transform, ImageView imageView) {
        Glide.with(context).load(file).placeholder(placeholderRes).error(errorRes).transform(transform).into(imageView);
    }

    public static void loadImageAppUrl(Context context, String path, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(path)).into(imageView);
    }

    public static void loadImageAppUrl(Context context, String path, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(path)).placeholder(placeholderRes).into(imageView);
    }

    /**
     * Covers and backgrounds fill the whole view.
     */
    public static void loadImageAppUrlBG(Context context, String path, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(path)).centerCrop().into(imageView);
    }

    public static void loadImageAppUrlGroup(Context context, String path, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getFileUrl(path)).into(imageView);
    }

    public static void loadImageMpwAppUrl(Context context, String path, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getMpwFileUrl(path)).into(imageView);
    }

    public static void loadMpwCotnersImage(Context context, String path, int placeholderRes, int errorRes,
                                           CornersTransform transform, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getMpwFileUrl(path)).placeholder(placeholderRes).error(errorRes)
                .transform(transform).into(imageView);
    }

    /**
     * Whole pictures (ID cards, show pictures): scaled to fit, never cropped.
     */
    public static void loadMpwwImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(BaseCloudApi.getMpwFileUrl(path)).fitCenter().into(imageView);
    }
}
