/*
 * Runs on the UI thread to store the captcha picture id, which the SMS request later sends, and to
 * point the captcha view at the new image URL.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;

class CheckCodeImgUpdater implements Runnable {
    final CheckCodeImgCallback callback;

    private final ResponseGetCheckCodeImgInfo info;

    CheckCodeImgUpdater(CheckCodeImgCallback callback, ResponseGetCheckCodeImgInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        callback.activity.checkCodeId = info.PicId;
        // Concatenating with an empty string turns a null PicUrl into the text null instead of
        // passing null.
        callback.activity.checkCodeImage.setUrlPath(info.PicUrl + "");
    }
}
