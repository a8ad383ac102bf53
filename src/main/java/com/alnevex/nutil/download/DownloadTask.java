/*
 * Runs one download on a worker thread and keeps all its state in the FileDownloader's
 * package-private fields. It resolves the target path and creates the file. It then opens an HTTP
 * connection with the configured method and timeout and copies the response body to the file in 10
 * KB chunks. Copying stops at the end of the stream or when cancel clears the downloading flag.
 * Listener callbacks run on this worker thread: onStart, throttled onProgress, then onComplete or
 * onError.
 */
package com.alnevex.nutil.download;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * DownloadTask.java
 * 作用：文件下载任务
 */
class DownloadTask implements Runnable {
    final FileDownloader downloader;

    DownloadTask(FileDownloader fd) {
        downloader = fd;
    }

    public void run() {
        try {
            downloader.filePath = DownloadPaths.buildFilePath(downloader.mContext, downloader.fileName);
            File file = new File(downloader.filePath);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists())
                file.createNewFile();
            URL url = new URL(downloader.url);
            if (downloader.listener != null)
                downloader.listener.onStart(downloader.url, downloader.filePath);
            downloader.httpURLConnection = (HttpURLConnection) url.openConnection();
            if (downloader.postMethod) {
                downloader.httpURLConnection.setRequestMethod("POST");
            }
            downloader.httpURLConnection.setConnectTimeout(downloader.timeoutMillis);
            downloader.httpURLConnection.setReadTimeout(downloader.timeoutMillis);
            // getContentLength is -1 when the server omits the length, which turns off progress
            // reports.
            downloader.totalLength = downloader.httpURLConnection.getContentLength();
            // A 404 is reported only when a listener exists; the finally block still disconnects.
            if (downloader.httpURLConnection.getResponseCode() == 404 && downloader.listener != null) {
                downloader.listener.onError(downloader.url, "Fail=>404");
                return;
            }
            downloader.inputStream = downloader.httpURLConnection.getInputStream();
            downloader.outputStream = new FileOutputStream(file);

            int readLength = 0;
            byte[] bytes = new byte[1024 * 10];

            // Checking downloading on each pass lets cancel() from another thread stop the copy
            // after the current chunk.
            while ((readLength = downloader.inputStream.read(bytes)) != -1 && downloader.downloading) {
                downloader.outputStream.write(bytes, 0, readLength);
                downloader.downloadedBytes += readLength;
                // lastProgressTime starts at 0, so the first chunk can report at once; later
                // reports come at most once per second.
                if ((System.currentTimeMillis() - downloader.lastProgressTime) >= 1000) {
                    if (downloader.listener != null && downloader.totalLength > 0) {
                        // Example: 512000 of 1024000 bytes gives 50.
                        int progress = (int) Math.round(((double) downloader.downloadedBytes / (double) downloader.totalLength) * 100.0D);
                        downloader.listener.onProgress(progress);
                        downloader.lastProgressTime = System.currentTimeMillis();
                    }
                }
            }
            // A cancelled download gets no onComplete and leaves a partial file.
            if (downloader.listener != null && downloader.downloading) {
                downloader.listener.onComplete(downloader.url, downloader.filePath, downloader.downloadedBytes, downloader.totalLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (downloader.listener != null) {
                downloader.listener.onError(downloader.url, e.getMessage());
            }
        } finally {
            try {
                if (downloader.httpURLConnection != null) {
                    downloader.httpURLConnection.disconnect();
                    downloader.httpURLConnection = null;
                }
                if (downloader.inputStream != null)
                    downloader.inputStream.close();
                if (downloader.outputStream != null)
                    downloader.outputStream.flush();
                // Cleanup failures are swallowed so they never replace the earlier callback.
                downloader.outputStream.close();
            } catch (Exception e2) {
            }
        }
    }
}
