/*
 * Callback for the cancel-success message dialog; when the dialog triggers onPause, it tells the
 * caller's listener that the cancel succeeded, and a null listener is ignored.
 */
package com.alnevex.rent.lovecar.session;

import com.alnevex.nutil.base.callback.BaseCallback;

class CancelOrderDialogCallback extends BaseCallback {

	private final OrderActionDialogs.OrderActionListener callback;
	 final CancelOrderTaskHandler handler;
	CancelOrderDialogCallback(CancelOrderTaskHandler cto, OrderActionDialogs.OrderActionListener callback)
	{
		this.handler = cto;
		this.callback = callback;
	}

	@Override
	public void onStart(){
	}
	
	@Override
	public void onPause(){
		if(callback!=null){
			callback.onSuccess();
		}
	}
}
