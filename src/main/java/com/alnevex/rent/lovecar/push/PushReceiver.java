package com.alnevex.rent.lovecar.push;

import android.content.Context;
import android.util.Log;

import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.nutil.gcipush.GciPushReciveCallBack;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.user.SendUpdateAppIdModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.MyMessageActivity;

import org.simple.eventbus.EventBus;

public class PushReceiver implements GciPushReciveCallBack {

  @Override public void onDeviceIdAppend(final Context context, final String deviceId) {
    Log.e("Dev", deviceId);
    // The upload is skipped while the stored session key is empty.
    if (AppUtils.isEmpty(LoginManager.getInstance().getLoginResponse().SessionKey)) {
      return;
    }

    SendUpdateAppIdModel model = new SendUpdateAppIdModel();
    model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
    model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
    // The id sent is read back from GciPushManager, not taken from the deviceId argument.
    model.AppId = GciPushManager.getInstance().getDeviceId(ActivityStack.getInstance().getAppContext());
    UserApi.getInstance().httptask("UpdateAppId", model, null, new DeviceIdCallback(this, Object.class, deviceId), "");
  }

  /**
   * @param message 消息的内容
   */
  @Override
  public void onRecive(String message, Context context) {
    Log.e("推送过来的消息是", "" + message);

    // These defaults stay when the message is not JSON or the envelope, data or payload is
    // missing, while a null title or body becomes the text "null".
    String messageTitle = "示例汽服";
    String content = "您有一条消息";
    try {
      PushEnvelope pushEnvelope = AppUtils.gson.fromJson(message, PushEnvelope.class);
      messageTitle = "" + pushEnvelope.data.payload.title;
      content = "" + pushEnvelope.data.payload.body;
    } catch (Exception ex) {
    }

    // Both calls use notification id 0, so a new message replaces the previous notification.
    if (ActivityStack.getInstance().getTopActivity() != null) {
      if (message != null) {
// 当前页面在最上层，收到消息后更新未读消息个数，并且显示一条消息
        NotificationHelper.showNotification(context, 0, "示例汽服中心", messageTitle, content, null, message,
          MyMessageActivity.class);
        // Posts to subscribers tagged "getUnReadMsgCount" so they refresh the unread count.
        EventBus.getDefault().post("params", "getUnReadMsgCount");
      }
    }
    // Also notifies when no activity is open or the app is in the background (isAppForeground
    // is true at importance 400).
    if (ActivityStack.getInstance().getCount() == 0
      || (AppUtils.isAppForeground(ActivityStack.getInstance().getTopActivity()))) {
      if (message != null) {
        NotificationHelper.showNotification(context, 0, "示例汽服中心", messageTitle, content, null, message,
          MyMessageActivity.class);
      }
    }
  }
}
