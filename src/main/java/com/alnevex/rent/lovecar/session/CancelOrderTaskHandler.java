/*
 * HTTP callback for the CancelOrder request. On success it shows a confirmation message and leaves
 * onSuccess to that dialog's callback; on a business error it shows the server's message and calls
 * onError at once.
 */
package com.alnevex.rent.lovecar.session;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;

class CancelOrderTaskHandler extends HttpCallback<Object> {

	@Override
	public void res(Object res, Object tag) {
		DialogManager.getInstance().showMessage("提示", "取消订单成功", true, new CancelOrderDialogCallback(this,callback), activity, "确定");
	}

	@Override
	public void onBillError(int code, String msg, Object tag) {
		DialogManager.getInstance().showMessage("提示", msg, false, null, activity, null);
		if(callback!=null){
			callback.onError(msg);
		}
	}
	private final BaseActivity activity;
	private final OrderActionDialogs.OrderActionListener callback;
	 final CancelOrderClickListener clickListener;
	CancelOrderTaskHandler(CancelOrderClickListener cta, Class<Object> clazz, BaseActivity activity, OrderActionDialogs.OrderActionListener callback)
	{
		// The reply is typed as plain Object because res ignores it; only the fact of success
		// matters.
		super(clazz);
		this.clickListener = cta;
		this.activity = activity;
		this.callback = callback;
	}
}
