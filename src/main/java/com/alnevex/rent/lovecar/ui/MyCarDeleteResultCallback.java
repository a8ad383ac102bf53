/*
 * Reports a finished vehicle deletion. A successful reply shows a confirmation dialog whose button
 * runs ClearAndReloadCallback. Errors show no message here.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class MyCarDeleteResultCallback extends HttpCallback<Object> {

    final MyCarActivity activity;

    MyCarDeleteResultCallback(MyCarActivity owner, Class<Object> classType) {
        super(classType);
        this.activity = owner;
    }

    @Override
    public void res(Object o2, Object o) {
        DialogManager.getInstance().showMessage("提示", "删除车辆成功", true, new ClearAndReloadCallback(this), activity, "确定");
    }

    @Override
    public void onBillError(int errorCode, String errorMsg, Object data) {

    }

}
