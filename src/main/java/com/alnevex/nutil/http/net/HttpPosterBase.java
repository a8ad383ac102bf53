/*
 * Base for POST helpers: subclasses implement post and encode request bytes with charset, which
 * defaults to UTF-8.
 */
package com.alnevex.nutil.http.net;

public abstract class HttpPosterBase {
	protected String charset = "UTF-8";

	public String getCharset() {
		return charset;
	}

	// 非空时代替服务器返回的内容
	public String responseOverride = "";

	public abstract boolean post(final String url, final Object obj, RunnableHttpPoster.HttpCallback callback, final int timeout);
	
}
