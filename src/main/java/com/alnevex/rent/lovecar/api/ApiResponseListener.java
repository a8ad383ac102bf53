/*
 * Turns a raw HTTP reply into calls on the caller's HttpCallback. A 200 reply with a body is
 * parsed into a BaseResponse and routed by ResponseCode: 1 goes to doVoid, 401 opens a
 * login-timeout dialog, and any other code goes to onBillError. Errors and completion are
 * forwarded as well, and each forward is skipped when no callback was given.
 */
package com.alnevex.rent.lovecar.api;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.nutil.http.net.RunnableHttpPoster;
import com.alnevex.rent.lovecar.http.BaseResponse;

import java.net.HttpURLConnection;

class ApiResponseListener implements RunnableHttpPoster.HttpCallback {
    final BaseApi api;

    ApiResponseListener(BaseApi api, HttpCallback callback, Object data, BaseActivity activity) {
        this.api = api;
        this.callback = callback;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onResponse(int code, String content) {
        if (code == HttpURLConnection.HTTP_OK) {
            // An empty 200 body is not parsed and reaches the callback as res(null, null).
            if (!"".equals(content)) {
                BaseResponse response = new BaseResponse();
                try {
                    response = AppUtils.gson.fromJson(content, BaseResponse.class);
                } catch (Exception ex) {
                    // A body that Gson cannot parse is reported as error code 1 together with the
                    // raw content, and the method stops here.
                    if (callback != null)
                        callback.onError(1,new Exception("JSON转换错误-" + content));
                    return;
                }
                // Code 1 hands the response's Data to the callback along with the original request
                // object. Code 401 never reaches the callback; instead a dialog is shown whose
                // listener sends the user to the login screen.
                if (response.ResponseCode == 1) {
                    if (callback != null)
                        callback.doVoid(response.Data, data);
                } else if (response.ResponseCode == 401) {
// 登录超时
                    DialogManager.getInstance().showMessage(
                            "提示",
                            "您的登录信息已超时，请重新登录",
                            false,
                            new LoginRedirectListener(this,activity),
                            activity, null);
                } else {
                    if (callback != null)
                        callback.onBillError(response.ResponseCode, response.ResponseMsg, data);
                }
            } else {
                if (callback != null) {
                    callback.res(null, null);
                }
            }
        } else {
            // Any non-200 status is passed on as the error code itself, so a 500 reply becomes
            // onError(500, ...).
            if (callback != null)
                callback.onError(code, new Exception("服务器出现异常?"));
        }
    }

    @Override
    public boolean onError(Exception e) {
        // Transport exceptions are reported with code 0, which keeps them apart from parse errors
        // (1) and HTTP statuses.
        if (callback != null)
            return callback.onError(0, e);
        else
            return false;
    }

    @Override
    public boolean onFinish() {
        if (callback != null)
            return callback.onComplete();
        else
            return false;
    }

    @Override
    public void OnTimeOutComfireCancel() {
        if (callback != null)
            callback.OnTimeOutComfireCancel();
    }


    private final HttpCallback callback;
    /**
     * The request object, handed back to the callback with results and business errors.
     */
    private final Object data;
    private final BaseActivity activity;
}
