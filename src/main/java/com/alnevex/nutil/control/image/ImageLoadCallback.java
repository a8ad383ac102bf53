/*
 * Forwards image cache load events to the view's handler. Each callback updates fields shared with
 * the view (isLoading, mProgress) and posts message code 1 (redraw), 2 (start loading) or 3 (show
 * image), which LoadingHandler applies on its own thread.
 */
package com.alnevex.nutil.control.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.imagecache.ImageLoadListener;

class ImageLoadCallback extends ImageLoadListener {
	final ImageLoadingView view;

	ImageLoadCallback(ImageLoadingView view) {
		this.view = view;
	}

	@Override
	public void onStart(String imageId, String url) {
	    // The start message is posted only while no load is in progress, so a repeated onStart
	    // does not restart the loading state.
	    if(!view.isLoading){
	 	    view.mHandler.sendEmptyMessage(2);
	    }
	}

	@Override
	public void onProgress(int progress) {
		// 设置下载进度
		view.mProgress = progress;
		view.mHandler.sendEmptyMessage(1);
	}

	@Override
	public void onError(String imageId, String url) {
		view.isLoading = false;
		// A message 3 with no obj ends loading and sets a null bitmap. It is sent now and again at
		// 200 and 500 ms.
		view.mHandler.sendEmptyMessage(3);
		view.mHandler.sendEmptyMessageDelayed(3, 200);
		view.mHandler.sendEmptyMessageDelayed(3, 500);
	    // 下载失败处理
        BaseActivity context = ActivityStack.getInstance().getTopActivity();
        DialogManager.getInstance().showToast("图片下载失败", context);
	}

	@Override
	public void onBitmapReady(Bitmap b, String urlStr) {
	    // A bitmap for any URL other than the view's current urlPath is dropped, so a late result
	    // for an older URL cannot replace the newer image.
	    if (!view.urlPath.equals(urlStr)) {
	        return;
	    }
	    
	    // 设置显示图片
        Message msg = new Message();
        msg.what = 3;
        msg.obj = b;
        view.mHandler.sendMessage(msg);
	}
}
