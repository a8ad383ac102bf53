/*
 * Callback for device id lookup: Success carries the id, Error reports failure.
 */
package com.alnevex.nutil.gcipush.http;

import android.content.Context;

public interface OnDeviceIdCallBack {
	public void Success(String DeviceId, Context con);

	public void Error();
}
