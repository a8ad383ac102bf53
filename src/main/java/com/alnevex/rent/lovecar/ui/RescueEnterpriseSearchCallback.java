package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseSearchEnterprises;

/** 查询附近企业信息与服务类别 */
class RescueEnterpriseSearchCallback extends HttpCallback {
	final RescueActivity activity;

	RescueEnterpriseSearchCallback(RescueActivity activity, java.lang.Class<?> cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void res(Object request, Object obj) {
		onEnterpriseSearched((ResponseSearchEnterprises)request, obj);
	}

	/**
	 * Responses with no items are dropped, leaving TotalRecord and the list unchanged; an empty
	 * page is shown, so a pull with no results still closes its header.
	 */
	public void onEnterpriseSearched(ResponseSearchEnterprises rsp, Object _obj) {
		// 处理企业查询结果
		if(rsp != null && rsp.Items != null) {
			activity.TotalRecord = rsp.TotalRecord;
			// 更新企业列表界面
			activity.runOnUiThread(new RescueEnterpriseUpdateRunnable(this, rsp));
		}
	}
	
	@Override
	public void onBillError(int status, String errMsg, Object _obj) {
		DialogManager.getInstance().showToast(errMsg, activity);
		OnTimeOutComfireCancel();
	}

	/**
	 * 取消 after 请求超时 ends the load like a refusal: the open header closes, and the next
	 * load-more asks for the failed page again.
	 */
	@Override
	public void OnTimeOutComfireCancel() {
		if (activity.PageIndex > 1) {
			activity.PageIndex--;
		}
		activity.businessListView.finishRefreshLater(activity.headerView);
	}
}
