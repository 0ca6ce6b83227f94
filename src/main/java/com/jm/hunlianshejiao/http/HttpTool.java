package com.jm.hunlianshejiao.http;

import com.jm.core.common.http.okhttp.OkHttpUtil;
import com.jm.core.common.http.okhttp.ResultListener;

import java.io.File;
import java.util.Map;

/**
 * Sends the requests that the http.tool classes build, through com.jm.core's OkHttp client. The
 * listener is called back on the main thread; null values in the maps are left out.
 */
public class HttpTool {

    /**
     * Form post (application/x-www-form-urlencoded).
     */
    public void httpLoadPost(String url, Map<String, String> params, ResultListener resultListener) {
        OkHttpUtil.post(url, params, resultListener);
    }

    /**
     * The same form post as httpLoadPost; no copy of the reply is kept on the client.
     */
    public void httpLoadPostSaveData(String url, Map<String, String> params, ResultListener resultListener) {
        OkHttpUtil.post(url, params, resultListener);
    }

    /**
     * Multipart post: the fields of params, then one file part per entry of files, named by its key.
     */
    public void httpLoadFile(String url, Map<String, String> params, Map<String, File> files,
                             ResultListener resultListener) {
        OkHttpUtil.postFile(url, params, files, resultListener);
    }
}
