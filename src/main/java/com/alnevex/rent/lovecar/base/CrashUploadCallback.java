/*
 * Receives the result of CrashHandler's exception upload and only logs success or failure; the
 * handler it keeps is never used.
 */
package com.alnevex.rent.lovecar.base;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.http.HttpCallback;

class CrashUploadCallback extends HttpCallback<Object> {
    final CrashHandler crashHandler;

    CrashUploadCallback(CrashHandler crashHandler, Class tClass) {
        super(tClass);
        this.crashHandler = crashHandler;
    }

    @Override
    public void res(Object result, Object extObj) {
        Logger.error("异常上传成功");
    }

    @Override
    public void onBillError(int code, String msg, Object extObj) {
        Logger.error("异常无法上传");
    }
}
