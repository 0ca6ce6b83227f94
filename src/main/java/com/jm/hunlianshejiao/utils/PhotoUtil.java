package com.jm.hunlianshejiao.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, through the system intents.
 * The host forwards every onActivityResult here; results of other requests are ignored. With crop
 * set, the picture is cut to its centred square before it is handed back.
 */
public class PhotoUtil {

    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_ALBUM = 7102;

    private final Activity activity;
    private File cameraFile;
    private boolean crop;

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * The camera app writes the picture into a cache file shared through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public void takeCamera(boolean crop) {
        this.crop = crop;
        cameraFile = newFile("camera_");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void choosePhoto(boolean crop) {
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPhotoBackListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file;
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            file = cameraFile;
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            file = newFile("album_");
            if (!copy(data.getData(), file)) {
                return;
            }
        } else {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        if (crop) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            file = newFile("crop_");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
        }
        listener.onSuccess(bitmap, file);
    }

    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "photo");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private boolean copy(Uri uri, File file) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public interface OnPhotoBackListener {
        void onSuccess(Bitmap bitmap, File file);
    }
}
