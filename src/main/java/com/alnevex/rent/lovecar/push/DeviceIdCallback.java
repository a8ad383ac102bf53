package com.alnevex.rent.lovecar.push;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.http.HttpCallback;

class DeviceIdCallback extends HttpCallback<Object> {
  DeviceIdCallback(PushReceiver receiver, Class type, String deviceId) {
    super(type);
    this.receiver = receiver;
    this.deviceId = deviceId;
  }

  @Override public void res(Object res, Object req) {
    resent = false;
  }

  /**
   * A business error resends the upload once through onDeviceIdAppend; a second business error in a
   * row ends the attempt.
   */
  @Override public void onBillError(int billCode, String billMessage, Object sourceObject) {
    if (resent) {
      resent = false;
      return;
    }
    resent = true;
    this.receiver.onDeviceIdAppend(ActivityStack.getInstance().getAppContext(), deviceId);
  }
  private static volatile boolean resent;
  final PushReceiver receiver;
  private final String deviceId;
}
