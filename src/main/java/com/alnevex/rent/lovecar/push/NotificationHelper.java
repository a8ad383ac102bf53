/*
 * Posts a system notification that, when tapped, opens the given activity class with optional
 * extra data. It also adds flags naming that class and marking that the activity was opened from a
 * notification.
 */
package com.alnevex.rent.lovecar.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alnevex.rent.lovecar.R;

import java.io.Serializable;

public class NotificationHelper {
  /**
   * @param notificationId 提示id
   * @param messageTitle 推送消息的标题
   * @param messageContent 推送消息的内容
   */
  public static void showNotification(Context context, int notificationId,
    String messageTitleTicker, String messageTitle, String messageContent, String key,
    Serializable msgContent, Class<?> cls) {
    NotificationManager manager =
      (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification =
      new Notification(R.drawable.default_bg, messageTitleTicker, System.currentTimeMillis());
    Intent intent = new Intent(context, cls);
    // The caller's extra is added only under a non-empty key; isNotification and className are
    // always set.
    if (key != null && !"".equals(key)) {
      intent.putExtra(key, msgContent);
    }
    intent.putExtra("isNotification", true);
    intent.putExtra("className", cls.getName());
    // The notification id is also the PendingIntent request code. With FLAG_UPDATE_CURRENT, a
    // repeated id reuses the pending intent with new extras, and notify replaces the earlier
    // notification.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
      PendingIntent.FLAG_UPDATE_CURRENT);
    notification.setLatestEventInfo(context, messageTitle, messageContent, pendingIntent);
    // Assignment, not OR, so auto-cancel is the only flag set: the notification is removed when
    // tapped. DEFAULT_ALL turns on the system sound, vibration and lights.
    notification.flags = Notification.FLAG_AUTO_CANCEL;
    notification.defaults = Notification.DEFAULT_ALL;
    manager.notify(notificationId, notification);
  }
}
