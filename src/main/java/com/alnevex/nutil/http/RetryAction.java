/*
 * Action given to the retry prompt. onStart resends the same url, parameters, activity, inner
 * callback and message through the original HttpSender, which wraps them in a new RetryCallback,
 * so a retry can fail and prompt again. onStop tells the inner callback that the timeout prompt
 * was cancelled.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.callback.ActionCallback;
import com.alnevex.nutil.http.net.RunnableHttpPoster;

class RetryAction implements ActionCallback {
	final RetryCallback owner;
	private final String url;
	private final Object requestData;
	private final BaseActivity activity;
	private final RunnableHttpPoster.HttpCallback callback;
	private final String tag;

	RetryAction(RetryCallback owner,String url, Object param, BaseActivity activity, RunnableHttpPoster.HttpCallback callback, String tag) {
		this.owner=owner;
		this.url = url;
		this.requestData = param;
		this.activity = activity;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void onStart() {
		this.owner.owner.sendMessage(url, requestData, activity, callback, tag);
	}

	@Override
	public void onStop() {
		if(this.callback != null){
			this.callback.OnTimeOutComfireCancel();
		}
	}
}
