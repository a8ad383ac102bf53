/*
 * Applies the view's message codes: 1 redraws, 2 marks loading and redraws, and 3 ends loading and
 * shows msg.obj as the image, cropped to a circle when circleEnabled is set.
 */
package com.alnevex.nutil.control.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final ImageLoadingView view;

	LoadingHandler(ImageLoadingView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 设置进度
			view.invalidate();
			break;
		case 2:
			// 图片开始加载
			view.isLoading = true;
			view.invalidate();
			break;
		case 3:
            // 设置显示图片
			view.isLoading = false;
		    Bitmap b = (Bitmap) msg.obj;
		    // A null obj, as sent on error, skips cropping and clears the image.
		    if (view.circleEnabled && b != null) {
		        LoadingStyle loadingStyle = new LoadingStyle();
		        b = loadingStyle.toCircle(b);
		    }
			view.setImageBitmap(b);
			view.invalidate();

			// The follow-up redraws at 100 and 200 ms let onDraw run again after loading ends.
			view.mHandler.sendEmptyMessageDelayed(1, 100);
			view.mHandler.sendEmptyMessageDelayed(1, 200);

			break;
		}
	}
}
