package com.alnevex.nutil.http.net;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Http请求帮助类
 */
public class RunnableHttpPoster extends HttpPosterBase {

	/**
	 * Callbacks run on the worker thread; onFinish is always called before onResponse or onError.
	 */
	public interface HttpCallback {
		/**
		 * 读取请求超时时调用
		 */
		public void OnTimeOutComfireCancel();

		/**
		 * 请求完成时调用
		 * 
		 * @param statusCode
		 *            HttpStatueCode
		 * @param responseString
		 *            请求返回的字符串
		 */
		public void onResponse(int statusCode, String responseString);

		/**
		 * 请求结束后调用(服务器出错/链接超时等)
		 * 
		 * @param ex
		 */
		public boolean onError(Exception ex);

		/**
		 * 请求完成
		 */
		public boolean onFinish();

	}

	public Thread worker = null;
	Gson gson = new Gson();

	/**
	 * Http发送Post请求
	 * 
	 * @param url
	 *            请求地址
	 * @param obj
	 *            请求对象
	 * @param timeout
	 *            超时长度
	 */
	@Override
	public boolean post(final String url, final Object obj, final HttpCallback callback, final int timeout) {
		boolean res = true;
		try {

			// Each call replaces worker, so only the most recent thread stays referenced.
			worker = new Thread(new PostRunnable(this, url, timeout,  obj, callback));
			worker.start();
		} catch (Exception e) {
			// If the thread cannot start, onFinish runs on the caller's thread, so callback must
			// not be null.
			res = false;
			callback.onFinish();
			Log.e("错误", e.toString());
		}
		return res;
	}

}
