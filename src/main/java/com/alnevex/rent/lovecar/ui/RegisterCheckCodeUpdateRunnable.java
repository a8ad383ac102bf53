/*
 * Stores the reply's picture id as the activity's check code key, which the SMS request later
 * sends as PicId, and loads the picture into the image view.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.rent.lovecar.http.model.pic.ResponseGetCheckCodeImgInfo;

class RegisterCheckCodeUpdateRunnable implements Runnable {
	final RegisterCheckCodeCallback callback;
	private final ResponseGetCheckCodeImgInfo info;

	RegisterCheckCodeUpdateRunnable(RegisterCheckCodeCallback callback, ResponseGetCheckCodeImgInfo info) {
		this.callback = callback;
		this.info = info;
	}

	@Override
	public void run() {
		callback.activity.checkCodeKey = info.PicId;
		callback.activity.checkCodeImage.setUrlPath(info.PicUrl);
	}
}
