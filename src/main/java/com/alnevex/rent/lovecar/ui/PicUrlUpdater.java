/*
 * Runs on the UI thread to show a newly uploaded avatar URL in userIconView.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.pic.ResponseUploadPic;

class PicUrlUpdater implements Runnable {

    final UploadPicCallback callback;
    private final ResponseUploadPic uploadedPic;

    PicUrlUpdater(UploadPicCallback callback, ResponseUploadPic pic) {
        this.callback = callback;
        this.uploadedPic = pic;
    }

    @Override
    public void run() {
        // "".endsWith(url) is true only for an empty url, so both a null and an empty PicUrl are
        // skipped and the old avatar stays.
        if(uploadedPic.PicUrl!=null&&!"".endsWith(uploadedPic.PicUrl)){
            callback.activity.userIconView.setUrlPath(uploadedPic.PicUrl);
        }
    }
}
