/*
 * Posts an object as a JSON body on a new thread for each call and hands the text reply to a
 * callback. post only creates and starts a PostThread and returns true at once. The thread
 * serializes the body with AppUtils.gson, writes it using the enclosing poster's charset and reads
 * the response. When responseOverride is non-empty it replaces the received text, but the request
 * is still sent and the real status code is still reported.
 */
package com.alnevex.nutil.http.net;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.comm.AppUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThreadHttpPoster extends HttpPosterBase {

    @Override
    public synchronized boolean post(final String url, final Object obj, final RunnableHttpPoster.HttpCallback callback, final int timeout) {
        Logger.error("ThreadOK");
        PostThread thread = new PostThread(url, obj, callback, timeout);
        thread.start();
        return true;
    }

    /**
     * 内部线程类
     */
    private class PostThread extends Thread {
        private RunnableHttpPoster.HttpCallback callback = null;
        private Object body = null;
        private int _timeout;
        private String url;

        public PostThread(String url, Object obj, RunnableHttpPoster.HttpCallback callback,
                          int timeout) {
            this.callback = callback;
            this.body = obj;
            this._timeout = timeout;
            this.url = url;

        }

        @Override
        public void run() {

            HttpURLConnection conn = null;
            try {
                URL postUrl = new URL(url);
                conn = (HttpURLConnection) postUrl
                        .openConnection();
                // _timeout is in milliseconds and bounds both connecting and each read; 0 means no
                // limit.
                conn.setReadTimeout(_timeout);
                conn.setConnectTimeout(_timeout);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setInstanceFollowRedirects(true);
                conn.setRequestProperty("Content-Type",//设置该属性可以让请求以json的格式传递数据
                "application/json");

                // A null body is reported through onError before connecting.
                if (body == null)
                    throw new IllegalArgumentException("body is null");

                conn.connect();

                DataOutputStream out = new DataOutputStream(
                        conn.getOutputStream());

                // getCharset and responseOverride belong to the enclosing ThreadHttpPoster and are
                // read when the thread runs, not when post was called.
                out.write(AppUtils.gson.toJson(body).getBytes(getCharset()));


                out.flush();
                out.close();

                // Status 400 and above makes getInputStream throw, so such replies go to onError
                // and the override is never applied to them.
                int statusCode = conn.getResponseCode();

                // 获取结果
                InputStream resultIS = conn.getInputStream();
                StringBuffer resultSb = new StringBuffer();
                InputStreamReader isr = new InputStreamReader(resultIS);
                BufferedReader buffer = new BufferedReader(isr);
                String temp = new String("");
                while (true) {
                    temp = buffer.readLine();
                    if (temp == null) {
                        break;
                    }
                    // Lines are appended without their line breaks.
                    resultSb.append(temp);
                }
                buffer.close();
                String responseString = "";
                // Example: with responseOverride = "ok", any successful server reply still yields
                // onResponse(statusCode, "ok").
                if (!"".equals(responseOverride))
                    responseString = responseOverride;
                else
                    responseString = resultSb.toString();

                if (callback != null) {
                    // onFinish comes before onResponse here and before onError in the catch below.
                    callback.onFinish();
                    callback.onResponse(statusCode, responseString);
                }
            } catch (Exception e) {
                // 如果出错
                if (callback != null) {
                    callback.onFinish();
                    callback.onError(e);
                }
            } finally {
                if (conn != null)
                    conn.disconnect();
            }

        }
    }
}
