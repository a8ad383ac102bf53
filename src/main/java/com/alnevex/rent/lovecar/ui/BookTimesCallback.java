/*
 * Receives the parsed book-time list for the appointment screen and hands non-empty results to
 * BookTimesCountUpdater on the UI thread; errors are ignored, so the labels stay as they were.
 */
package com.alnevex.rent.lovecar.ui;

import com.alnevex.nutil.http.ListHttpCallback;
import com.alnevex.rent.lovecar.http.model.order.ResponseBookTimes;

import java.lang.reflect.Type;
import java.util.List;

class BookTimesCallback extends ListHttpCallback<ResponseBookTimes> {

	final AppointTimeActivity activity;
	
	BookTimesCallback(AppointTimeActivity activity, Type token) {
		super(token);
		this.activity = activity;
	}

	@Override
	public void onBillError(int code, String msg, Object tag) {
	}

	@Override
	public void onItems(List<ResponseBookTimes> items, Object tag) {
		if (items != null && items.size() > 0)
			activity.runOnUiThread(new BookTimesCountUpdater(this, items));
	}

}
