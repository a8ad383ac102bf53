/*
 * Handles the HTTP result for AddCarActivity. A successful response closes the activity without
 * reading the body, and a business error shows the returned text in a message dialog with no
 * callback.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class AddCarResultCallback extends HttpCallback<Object> {
    private final AddCarActivity activity;

    AddCarResultCallback(AddCarActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object res, Object extras) {
        activity.finish();
    }

    @Override
    public void onBillError(int resCode, String text, Object o) {
        DialogManager.getInstance().showMessage("提示", text, false, null, activity, null);
    }
}
