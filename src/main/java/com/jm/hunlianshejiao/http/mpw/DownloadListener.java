package com.jm.hunlianshejiao.http.mpw;

/**
 * 异步下载文件回调接口
 */
public interface DownloadListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载进度
     *
     * @param progress 当前进度
     */
    void onProgress(int progress);

    /**
     * 下载完成
     */
    void onFinish(String path);

    /**
     * 下载失败
     */
    void onFail(String errorInfo);
}
