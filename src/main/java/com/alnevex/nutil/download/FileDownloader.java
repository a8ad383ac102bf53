/*
 * Holds the settings and live state of a single download, which DownloadTask reads and updates.
 * start2 launches one worker thread when no download is marked active. cancel clears the volatile
 * flag that the copy loop checks.
 */
package com.alnevex.nutil.download;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * FileDownloader.java
 * 作用：单个文件下载器
 */
public class FileDownloader {
    volatile boolean downloading;
    String filePath = "";
    String url = "";
    DownloadListener listener = null;
    /**
     * 30 minutes, or 1800000 ms, used for both the connect and read timeouts.
     */
    int timeoutMillis = 30 * 60 * 1000;
    long totalLength = 0;

    //参数
    Context mContext = null;
    String fileName = "";


    long downloadedBytes = 0;
    long lastProgressTime = 0;
    InputStream inputStream = null;
    OutputStream outputStream = null;
    HttpURLConnection httpURLConnection = null;
    boolean postMethod = false;

    public FileDownloader(String url, String fileName, Context context) {
        downloading = false;
        this.url = url;
        this.fileName = fileName;
        this.mContext = context;
    }

    public void setPostMethod(boolean postMethod) {
        this.postMethod = postMethod;
    }

    public void start2(DownloadListener listener) {
        // The task never clears downloading, so after a run ends start2 is ignored until cancel()
        // resets the flag.
        if (!downloading) {
            downloading = true;
            this.listener = listener;
            Thread t = new Thread(new DownloadTask(this));
            t.start();
        }
    }

    public void cancel() {
        downloading = false;
    }
}
