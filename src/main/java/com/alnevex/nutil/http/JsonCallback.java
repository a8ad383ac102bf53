/*
 * Turns the raw HTTP status and body into calls on an HttpCallback, using the field layout that
 * JsonHttpRequest found on its response model. Transport errors, completion and timeout-cancel
 * notices are forwarded as they are, and every call tolerates a null callback. The request
 * parameters are handed back to the callback as its tag.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.http.net.RunnableHttpPoster;

import java.net.HttpURLConnection;

class JsonCallback implements RunnableHttpPoster.HttpCallback {
	final JsonHttpRequest request;
	private final HttpCallback callback;
	private final Object requestData;

	JsonCallback(JsonHttpRequest request, HttpCallback callback, Object param) {
		this.request = request;
		this.callback = callback;
		this.requestData = param;
	}

	@Override
	public void onResponse(int ispost, java.lang.String param) {
		if (ispost == HttpURLConnection.HTTP_OK) {
			if (!"".equals(param)) {
				Object reponseObject;
				try {
					// A body that fails to parse is reported as error 1, and nothing else is
					// called.
					reponseObject = AppUtils.gson.fromJson(param, request.responseModelClass);
				} catch (Exception e) {
					if (this.callback != null) {
						callback.onError(1, new Exception("JSON转换错误-" + param));
					}
					return;
				}
				if (request.successReponse(reponseObject)) {
					if (this.callback != null && request.responseField != null) {
						// If reading the data field throws, the literal "{}" is passed on instead.
						Object jsonstring = new String("{}");
						try {
							jsonstring = request.responseField.get(reponseObject);
						} catch (Exception e) {
						}
						// Model 0 passes the field's toString text to the String overload. Model 1
						// passes the object itself, which HttpCallback turns back into JSON before
						// parsing it.
						if (request.responseModel == 0) {
							this.callback.doVoid(jsonstring == null ? null : jsonstring.toString(),this.requestData);
						} else {
							this.callback.doVoid(jsonstring,this.requestData);
						}
					}
				} else {
					if (this.callback != null) {
						// Missing markers or failed reads leave code 0 and an empty message, so
						// onBillError is still called.
						int errCode = 0;
						String errMsg = "";
						try {
							if (request.errCodeField != null) {
								errCode = request.errCodeField.getInt(reponseObject);
							}
							if (request.errMessageField != null) {
								errMsg = request.errMessageField.get(reponseObject).toString();
							}
						} catch (Exception e) {
						}
						this.callback.onBillError(errCode, errMsg,this.requestData);
					}
				}
			} else {
				if (this.callback != null) {
					// An empty 200 body yields res with a null result and a null tag, not the
					// request parameters.
					this.callback.res(null,null);
				}
			}
		} else {
			if (this.callback != null) {
				this.callback.onError(ispost, new Exception("服务器出现异常"));
			}
		}
	}

	@Override
	public boolean onError(java.lang.Exception e) {
		if (this.callback != null) {
			return this.callback.onError(0, e);
		}
		return false;
	}

	@Override
	public boolean onFinish() {
		if(this.callback != null){
			return this.callback.onComplete();
		}
		return false;
	}

	@Override
	public void OnTimeOutComfireCancel() {
		if(this.callback != null){
			this.callback.OnTimeOutComfireCancel();
		}
	}
}
