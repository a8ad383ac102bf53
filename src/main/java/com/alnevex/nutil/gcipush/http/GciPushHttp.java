/*
 * Resolves the push device id, trying the in-memory value, then stored preferences, then an
 * applyappid HTTP request, and builds request URLs from a property override, the debug flag or the
 * production base.
 */
package com.alnevex.nutil.gcipush.http;

import android.content.Context;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.InstallationId;
import com.alnevex.nutil.comm.PrefsHelper;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.nutil.gcipush.http.model.BasePushResponse;
import com.alnevex.nutil.gcipush.http.model.ResponseAppid;
import com.alnevex.nutil.gcipush.http.model.SendGetDeviceId;
import com.alnevex.nutil.http.HttpCallback;
import com.alnevex.nutil.http.JsonHttpRequest;

public class GciPushHttp extends JsonHttpRequest<BasePushResponse> {
	private static GciPushHttp _gci = null;
	public static final String KEY_DEVICEID = "DeviceId";
	private String mDeviceId = "";
	private String mDebugUrl = "http://10.91.134.60:31642/api/v1/mmpush/";
	private String mHostUrl = "http://push.pushserver.example:31642/api/v1/mmpush/";

	public GciPushHttp() {
		super(10000, 2, false, BasePushResponse.class);
	}

	public static GciPushHttp getInstance() {
		if (_gci == null) {
			_gci = new GciPushHttp();
		}
		return _gci;
	}

	public void GetDeviceId(final Context con, final OnDeviceIdCallBack backError) {
		// A non-empty in-memory id answers at once; otherwise the value read from preferences
		// replaces it.
		if (!"".equals(mDeviceId)) {
			backError.Success(mDeviceId, con);
			return;
		}
		mDeviceId = PrefsHelper.getInstance(con).getString(KEY_DEVICEID);
		if (!AppUtils.isEmpty(mDeviceId)) {
			backError.Success(mDeviceId, con);
			return;
		}
		SendGetDeviceId requestBody = new SendGetDeviceId();
		requestBody.bizid = GciPushManager.getInstance().getBillSystemId(con);
		requestBody.ostype = "a";
		requestBody.devicetoken = InstallationId.getInstallationId(con);
		// On success the appid is stored in preferences, so later calls find it there without a
		// request; business and transport errors both report Error.
		httptask("applyappid", requestBody, null, new HttpCallback<ResponseAppid>(ResponseAppid.class) {
			@Override
			public void res(ResponseAppid response, Object secondToken) {
				PrefsHelper.getInstance(con).putString(KEY_DEVICEID, response.appid);
				backError.Success(response.appid, con);
			}

			@Override
			public void onBillError(int state, String msg, Object object) {
				backError.Error();
			}

			@Override
			public boolean onError(int state, Exception e) {
				backError.Error();
				return super.onError(state, e);
			}
		}, "");
	}

	@Override
	public String getUrl(String action) {
		// 系统属性 gcipush.http（"host:port"）把注册指向另一台推送服务器，调试模式也一样
		if (System.getProperty("gcipush.http") != null) {
			return "http://" + System.getProperty("gcipush.http") + "/api/v1/mmpush/" + action;
		}
		if (GciPushManager.getInstance().isDebug()) {
			return mDebugUrl + action;
		} else {
			return mHostUrl + action;
		}
	}

	@Override
	public boolean successReponse(BasePushResponse object) {
		// A response counts as successful only when its status field is 200.
		return object.status == 200;
	}

}
