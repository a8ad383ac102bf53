/*
 * Wraps a request callback. Responses are forwarded unchanged, and for errors and completion the
 * inner callback is asked first, with a true return meaning it handled them. When the inner
 * callback leaves an error unhandled and an activity is present, a retry-or-cancel prompt is
 * shown. An unhandled completion dismisses the activity's loading dialog.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.net.RunnableHttpPoster;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 请求出错且未被处理时弹出重试提示
 */
class RetryCallback implements RunnableHttpPoster.HttpCallback {
	 final HttpSender owner;
	private final RunnableHttpPoster.HttpCallback callback;
	private final BaseActivity activity;
	private final String url;
	private final Object requestData;
	private final String tag;

	RetryCallback(HttpSender owner,RunnableHttpPoster.HttpCallback callback, BaseActivity activity, String url, Object param, String tag) {
		this.owner=owner;
		this.callback = callback;
		this.activity = activity;
		this.url = url;
		this.requestData = param;
		this.tag = tag;
	}

	@Override
	public void onResponse(int ispost, String param) {
		if (callback != null) {
			this.callback.onResponse(ispost, param);
		}
	}

	@Override
	public boolean onError(Exception e) {
		// The stack traces of the exception and each of its causes are collected into one string
		// and logged before delegating.
		StringWriter errors = new StringWriter();
		PrintWriter pw = new PrintWriter(errors);
		e.printStackTrace(pw);
		Throwable c = e.getCause();
		while (c != null) {
			c.printStackTrace(pw);
			c = c.getCause();
		}
		pw.close();
		String before = errors.toString();
		Logger.errorTagged("错", before);
		boolean result = false;
		if (callback != null) {
			result = callback.onError(e);
		}
		if (activity != null && result == false) {
			DialogManager.getInstance().showChoice("提示", "请求超时", new String[] { "重试", "取消" }, false, new RetryAction(this,url, requestData,  activity, callback, tag), activity);
		}
		return result;
	}

	@Override
	public boolean onFinish() {
		boolean result = false;
		if (callback != null) {
			result = callback.onFinish();
		}
		// Dismissal is skipped when the inner callback returns true, which leaves the loading
		// dialog to that callback.
		if (activity != null && result == false) {
			activity.dismissLoading();
		}
		return result;
	}

	@Override
	public void OnTimeOutComfireCancel() {
		
	}
}
