/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts forms and multipart uploads with one shared OkHttpClient and drives a {@link ResultListener} on the
 * main thread. Null keys or values in the maps are skipped.
 */
public class OkHttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();

    /**
     * POST url-encoded form fields.
     */
    public static void post(String url, Map<String, String> params, ResultListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        send(new Request.Builder().url(url).post(form.build()).build(), listener);
    }

    /**
     * POST multipart/form-data: the form fields, then one file part per entry of files, named by its key.
     */
    public static void postFile(String url, Map<String, String> params, Map<String, File> files,
                                ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                if (e.getKey() != null && file != null) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), listener);
    }

    private static void send(Request request, final ResultListener listener) {
        final int id = IDS.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (listener != null) {
                    main.post(() -> listener.fail(id, call, e));
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                JSONObject json = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    json = new JSONObject(response.body().string());
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                if (listener == null) {
                    return;
                }
                final JSONObject result = json;
                final Exception failure = error;
                main.post(() -> {
                    if (failure != null) {
                        listener.fail(id, call, failure);
                    } else {
                        listener.success(id, call, response, result);
                    }
                });
            }
        });
    }
}
