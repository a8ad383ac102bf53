/*
 * Receives the list of rescue project categories, parsed to the given Type, and passes a non-empty
 * list to a UI-thread task. A null or empty list and request errors are dropped without notice.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.rent.lovecar.http.model.enterprise.ResponseAllProjects;

import java.lang.reflect.Type;
import java.util.List;

/** 加载所有救援项目类别回调 */
class RescueProjectsCallback extends HttpCallback {
	final RescueActivity activity;

	RescueProjectsCallback(RescueActivity activity, Type objType) {
		super(objType);
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void res(Object request, Object obj) {
		onProjectsLoaded((List<ResponseAllProjects>)request, obj);
	}

	public void onProjectsLoaded(List<ResponseAllProjects> list, Object _obj) {
		// An empty list also means the enterprise search, which the update task starts, does not
		// run from here.
		if(list != null && list.size() > 0) {
			// 更新救援类别列表
			activity.runOnUiThread(new RescueProjectsUpdateRunnable(this, list));
		}
	}
	
	@Override
	public void onBillError(int status, String errMsg, Object _obj) {
	}
}
