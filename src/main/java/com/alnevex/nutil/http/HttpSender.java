/*
 * Sends HTTP posts through a poster chosen at construction, and can show a loading dialog or a
 * toast first. The overload taking an activity wraps the caller's callback in a RetryCallback,
 * which forwards responses and, on unhandled errors, can offer a retry that calls this overload
 * again. The three-argument overload posts directly, with no UI and no retry. The timeout given to
 * the constructor is passed to every post.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.dialog.ToastManager;
import com.alnevex.nutil.http.net.HttpPosterBase;
import com.alnevex.nutil.http.net.RunnableHttpPoster;
import com.alnevex.nutil.http.net.ThreadHttpPoster;

public abstract class HttpSender {
	/**
	 * HTTP POST请求（使用URL POST传输）
	 */
	public static final int MODEL_HTTP_POS = 1;
	/**
	 * HTTP POST请求（使用Web API接口）
	 */
	public static final int MODEL_HTTP_POST_WEB_API = 2;
	/**
	 * 默认的请求模式
	 */
	private int api_model = 0;

	/**
	 * 是否显示加载提示框
	 */
	private boolean isMsg = false;

	public HttpSender(int _timeout, int api_model, boolean isMsg) {
		this._timeout = _timeout;
		this.api_model = api_model;
		this.isMsg = isMsg;

		// Mode 2 selects ThreadHttpPoster; mode 1 and any other value, including the field's
		// default 0, use RunnableHttpPoster.
		switch (this.api_model) {
		 case MODEL_HTTP_POS:
		 this.server = new RunnableHttpPoster();
		 break;
		 case MODEL_HTTP_POST_WEB_API:
		 this.server = new ThreadHttpPoster();
		 break;
		 default:
		 this.server = new RunnableHttpPoster();
		 break;
		}
	}

	public HttpSender(int _timeout, int api_model) {
		this(_timeout, api_model, false);
	}

	/**
	 * 请求超时时间
	 */
	private int _timeout;

	private HttpPosterBase server;

	public void sendMessage(final String url, final Object params, final BaseActivity context, RunnableHttpPoster.HttpCallback callback, String msg) {
		Logger.error("SendMessage");
		if (isMsg) {
			String _showss = "数据提交中..";
			// An empty message keeps the default text, but a null message shows no loading dialog
			// at all because of the check below.
			if (msg != null && !"".equals(msg)) {
				_showss = msg;
			}
			if (context != null && msg != null) {
				DialogManager.getInstance().showLoading(_showss, context);
			}
		} else {
			// Without the loading dialog, any non-null message is shown as a toast, even an empty
			// one.
			if (msg != null) {
				ToastManager.getInstance().showToast(msg, context, null);
			}
		}
		Logger.error("ShowLoading");
		
		this.server.post(url, params, new RetryCallback(this,callback, context, url, params, msg), this._timeout);
	}
	/**
	 * 测试用，设置需要模拟的响应消息
	 * @param response 需要模拟的响应消息
	 */
	public void setTest(String response){
		this.server.responseOverride = response;
	}
	public void sendMessage(final String url, final Object params, RunnableHttpPoster.HttpCallback callback) {
		
		this.server.post(url, params, callback, this._timeout);
	}
}
