/*
 * Sends one form-encoded HTTP POST on whatever thread runs it and reports the outcome to a
 * callback. run builds the body by reflection from the request object's declared fields, encoding
 * each value with the owning poster's charset, then reads the whole reply as text. Success gives
 * onFinish then onResponse; any exception, a null body included, gives onFinish then onError, and
 * the connection is disconnected in finally.
 */
package com.alnevex.nutil.http.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class PostRunnable implements Runnable {
    private final int timeout;
    private final String url;
    private final Object body;
    private final RunnableHttpPoster.HttpCallback callback;
    /**
     * Used only for getCharset, which is read when run executes, not when the task was built.
     */
    final RunnableHttpPoster poster;

    PostRunnable(RunnableHttpPoster poster, String url, final int timeout, Object obj, RunnableHttpPoster.HttpCallback callback) {
        this.poster = poster;
        this.url = url;
        this.timeout = timeout;
        this.body = obj;
        this.callback = callback;
    }

    @Override
    public void run() {

        HttpURLConnection conn = null;
        try {
            URL postUrl = new URL(url);
            conn = (HttpURLConnection) postUrl.openConnection();
            // One value in milliseconds bounds both connecting and each read; 0 means no limit.
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);

            // A null body is reported through onError before connecting.
            if (body == null)
                throw new IllegalArgumentException("body is null");

            conn.connect();

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());

            String jsonstring = "";
            Field[] fields = body.getClass().getDeclaredFields();
            // 反射
            for (Field f : fields) {
                f.setAccessible(true);
                String key = f.getName();
                // Static and private fields are sent too; a null field value throws here and
                // reaches onError.
                String value = f.get(body).toString();

                // Each pair ends with '&', so fields a = 1 and b = "x y" contribute a=1& and
                // b=x+y&, leaving a trailing separator.
                jsonstring += key + "=" + URLEncoder.encode(value, poster.getCharset()) + "&";
            }

            out.write(jsonstring.getBytes(poster.getCharset()));

            out.flush();
            out.close();

            // For status 400 and above getInputStream throws, so those replies reach onError
            // rather than onResponse.
            int statusCode = conn.getResponseCode();

            // 获取结果
            InputStream resultIS = conn.getInputStream();
            StringBuffer resultSb = new StringBuffer();
            // Decoded with the platform default charset, not the poster's charset.
            InputStreamReader isr = new InputStreamReader(resultIS);
            BufferedReader buffer = new BufferedReader(isr);
            String temp = new String("");
            while (true) {
                temp = buffer.readLine();
                if (temp == null) {
                    break;
                }
                // readLine drops line breaks, so a multi-line reply arrives joined into one line.
                resultSb.append(temp);
            }
            buffer.close();
            String responseString = resultSb.toString();

            if (callback != null) {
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
