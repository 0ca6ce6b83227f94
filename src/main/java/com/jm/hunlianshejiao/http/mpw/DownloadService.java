/*
 * Retrofit interface whose download call takes an absolute URL and streams the response body
 * rather than buffering it.
 */
package com.jm.hunlianshejiao.http.mpw;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    // @Streaming 这样直接下载就不会占用大量内存
    @Streaming
    // @Url 这样就可以直接直接传入地址下载
    @GET
    Call<ResponseBody> download(@Url String fileUrl);


}
