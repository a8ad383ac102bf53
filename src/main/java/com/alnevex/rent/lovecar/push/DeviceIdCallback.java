package com.alnevex.rent.lovecar.push;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.http.HttpCallback;

class DeviceIdCallback extends HttpCallback<Object> {
  DeviceIdCallback(PushReceiver receiver, Class type, String deviceId) {
    super(type);
    this.receiver = receiver;
    this.deviceId = deviceId;
  }

  @Override public void res(Object res, Object req) {}

  /**
   * A business error resends the upload through onDeviceIdAppend, which sends again for as long as
   * a session key is present.
   */
  @Override public void onBillError(int billCode, String billMessage, Object sourceObject) {
    this.receiver.onDeviceIdAppend(ActivityStack.getInstance().getAppContext(), deviceId);
  }
  final PushReceiver receiver;
  private final String deviceId;
}
