/*
 * Handles the avatar upload reply for PersonInfoActivity. The body is cast to ResponseUploadPic
 * and, when it is not null, PicUrlUpdater shows its URL on the UI thread.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.pic.ResponseUploadPic;

class UploadPicCallback extends HttpCallback {

    final PersonInfoActivity activity;

    UploadPicCallback(PersonInfoActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void res(Object o, Object o1) {
        ResponseUploadPic uploadPic = (ResponseUploadPic) o;
        handleResponse(uploadPic, o1);
    }

    public void handleResponse(ResponseUploadPic uploadPic, Object o1) {
        if (uploadPic != null) {
            activity.runOnUiThread(new PicUrlUpdater(this, uploadPic));
        }
    }

    /**
     * Upload errors are ignored, so the previous avatar stays in place.
     */
    @Override
    public void onBillError(int resultCode, String resultDesc, Object o1) {

    }
}
