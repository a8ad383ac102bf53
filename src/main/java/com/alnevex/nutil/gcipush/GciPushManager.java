/*
 * A singleton that caches push settings in fields and persists them through PrefsHelper: business
 * system id, app id, device id, debug flag, and the receive callback. initStartGciPushManager
 * stores these settings, resolves the callback class by name, and restarts GciPushCore with the
 * debug flag. GciPushCore hands each payload to setPushData. When the callback field is empty,
 * setPushData rebuilds the callback from its stored class name, then calls it on a new thread. The
 * get...Chars methods build fixed-size byte fields padded with ASCII '0' from the stored ids.
 */
package com.alnevex.nutil.gcipush;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.comm.InstallationId;
import com.alnevex.nutil.comm.PrefsHelper;

/**
 * 消息推送管理
 *
 */
public class GciPushManager {
    /**
     * Created lazily, with no synchronization.
     */
    private static GciPushManager _s = null; // 单例
    GciPushReciveCallBack _callBack = null; // 推送回调

    public static GciPushManager getInstance() {
        if (_s == null) {
            _s = new GciPushManager();
        }

        return _s;
    }

    /**
     * 启动
     *
     */
    public void initStartGciPushManager(
            // 上下文
            Context context,
            // 业务系统id
            String billSystemId,
            // 推送回调
            Class<? extends GciPushReciveCallBack> linsterCallBack,
            // 是否是debug模式
            boolean isDebug) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        // Delegates by class name, so the class is loaded again through Class.forName.
        this.initStartGciPushManager(context, billSystemId,
                linsterCallBack.getName(), isDebug);

    }

    /**
     * 启动
     *
     */
    public void initStartGciPushManager(
            // 上下文
            Context context,
            // 业务系统id
            String billSystemId,
            // 推送回调类名称，请使用包+类名，这里类必须存在
            String linsterCallBack,
            // 是否是debug模式
            boolean isDebug) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {

        // 设置系统ID
        this.setBillSystemId(billSystemId, context);
        // The app id comes from device hardware ids; see getAplicationId for the order of
        // fallbacks.
        this.setAppId(getAplicationId(context), context);
        // 设置回调类
        this.setGciPushReciveCallBack(linsterCallBack, context);
        // 保存
        this._isDebug = isDebug;
        // 启动服务
        Intent intent = new Intent(context, GciPushCore.class);
        // GciPushCore reads this extra into its debug flag and passes it on to GciPushService.
        intent.putExtra("DeBug", isDebug);
        try {
            context.stopService(intent);
        } catch (Exception e) {
        }
        // 启动服务
        context.startService(intent);

    }

    /**
     * 获取手机id
     *
     */
    private String getAplicationId(final Context context) {
        // Picks the first usable id, in this order: IMEI, then the Wi-Fi MAC, then ANDROID_ID,
        // then InstallationId. Any exception, including a SecurityException from getDeviceId or
        // the one thrown for an empty MAC, jumps straight to the ANDROID_ID branch.
        String appid = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String hardwareId = tm.getDeviceId();
            if (hardwareId == null || "".equals(hardwareId)) {
                // 没有IMEI时使用wifi mac地址
                WifiManager wm = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                hardwareId = wm.getConnectionInfo().getMacAddress();
                if (hardwareId == null || "".equals(hardwareId))
                    throw new Exception("获取wifi mac失败");
            }
            appid = hardwareId;
        } catch (Exception e) {
            // 获取设备唯一码识别吗
            String deviceid = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // ANDROID_ID is used unless it is empty or equals the single value rejected here;
            // otherwise InstallationId supplies the id.
            if (!(deviceid == null || "".equals(deviceid))
                    && !"9774d56d682e549c".equals(deviceid)) {
                appid = deviceid;
            } else {
                appid = InstallationId.getInstallationId(context);
            }
        }
        return appid;
    }

    /**
     * 设置回调
     *
     * @param back
     *            回调对象
     */
    public void setGciPushReciveCallBack(GciPushReciveCallBack back) {
        // Sets the callback in memory only. A later rebuild in setPushData uses whatever class
        // name was stored before.
        this._callBack = back;
    }

    /**
     * 设置回调
     *
     * @param callback
     *            回调
     * @param context
     *            上下文
     */
    public void setGciPushReciveCallBack(
            Class<? extends GciPushReciveCallBack> callback, Context context)
            throws IllegalAccessException, InstantiationException {
        // 得到该类的实例化对象。
        GciPushReciveCallBack backCallback = callback.newInstance();
        // The class name is persisted so that setPushData can rebuild the callback when the field
        // is null. newInstance needs an accessible no-argument constructor.
        if (backCallback != null) {
            PrefsHelper.getInstance(context).setPushCallback(callback.getName());
            Logger.error(callback.getName());
            _callBack = backCallback;
        }

    }

    /**
     * 设置回调
     *
     * @param callback
     *            回调
     * @param context
     *            上下文
     */
    public void setGciPushReciveCallBack(String callback, Context context)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        // Needs a fully qualified class name. The cast throws ClassCastException if the class does
        // not implement GciPushReciveCallBack.
        Class<?> clzz = Class.forName(callback);
        // 得到该类的实例化对象。
        GciPushReciveCallBack backCallback = (GciPushReciveCallBack) clzz.newInstance();
        if (backCallback != null) {
            PrefsHelper.getInstance(context).setPushCallback(callback);
            Logger.error(callback);
            _callBack = backCallback;
        }

    }

    private String _appId = null;

    /**
     * 设置appId
     *
     */
    public void setAppId(String appId, Context context) {
        this._appId = appId;
        PrefsHelper.getInstance(context).setAppId(appId);
    }

    private String _deviceId = null;

    /**
     * 获取设备id
     */
    public String getDeviceId(Context context) {
        // 注册完成前读到的是空串，所以为空时也重读
        if (_deviceId == null || "".equals(_deviceId)) {
            // Reads the stored string under the key "DeviceId", which is kept apart from the app
            // id that setAppId saves.
            _deviceId = PrefsHelper.getInstance(context).getString("DeviceId");
        }
        return _deviceId;
    }

    /**
     * 获取appId
     */
    public String getAppId(Context context) {
        // Cached after the first non-null read; while preferences return null, each call reads
        // them again.
        if (_appId == null) {
            _appId = PrefsHelper.getInstance(context).getAppId();
        }
        return _appId;

    }

    /**
     * 系统ID
     */
    private String _billId = null;

    /**
     * 设置业务系统索引
     *
     */
    public void setBillSystemId(String billSystemId, Context context) {
        this._billId = billSystemId;
        PrefsHelper.getInstance(context).setPushBillSystem(billSystemId);
    }

    /**
     * 获取业务系统索引
     */
    public String getBillSystemId(Context context) {
        if (_billId == null) {
            _billId = PrefsHelper.getInstance(context).getPushBillSystem();
        }
        return this._billId;
    }

    private byte[] _billIdBytes = null;

    /**
     * 获取业务系统索引
     */
    public byte[] getBillSystemIdChars(Context context) {
        // Builds a 4-byte field, right-aligned and left-padded with ASCII '0' (0x30). For example,
        // id "12" gives '0','0','1','2'. The result is cached, so later bill id changes are not
        // reflected.
        if (_billIdBytes == null) {
            _billIdBytes = new byte[4];

            for (int i = 0; i < _billIdBytes.length; i++) {
                _billIdBytes[i] = 0x30;
            }

            byte[] temps = this.getBillSystemId(context).getBytes();
            if (temps.length > 4) {
                // Ids whose default-charset encoding exceeds 4 bytes are rejected, because the
                // arraycopy offset would go negative.
                throw new IndexOutOfBoundsException("业务ID长度大于4");
            }

            System.arraycopy(temps, 0, _billIdBytes,
                    _billIdBytes.length - temps.length, temps.length);

        }

        return this._billIdBytes;
    }

    private byte[] _appIdBytes = null;

    public byte[] getAppIdChars(Context context) {
        // Builds a 36-byte field padded with '0'. Bytes 0-3 are device id chars 4-7, and bytes
        // from 4 on are chars 8 onward decoded from hex. For example, device id "WXYZ12344142"
        // gives "1234AB" followed by thirty '0' bytes.
        if (_appIdBytes == null) {
            _appIdBytes = new byte[36];
            for (int i = 0; i < _appIdBytes.length; i++) {
                _appIdBytes[i] = 0x30;
            }
            byte[] temps = this.getDeviceId(context).substring(4).getBytes();
            Log.e("TTTTTT", this.getDeviceId(context).substring(4));
            Log.e("hex=======", this.hex2asc(getDeviceId(context).substring(8)));
            // Needs at least 8 chars in the device id; otherwise the copy of 4 bytes throws.
            System.arraycopy(temps, 0, _appIdBytes, 0, 4);
            temps = this.hex2asc(getDeviceId(context).substring(8)).getBytes();
            if (temps.length > 32) {
                throw new IndexOutOfBoundsException("AppId长度大于32");
            }
            System.arraycopy(temps, 0, _appIdBytes, 4, temps.length);
        }

        return _appIdBytes;
    }

    /**
     * Turns each pair of hex digits into one char: "4142" gives "AB". An odd-length input throws
     * on the last pair, and non-hex digits throw NumberFormatException.
     */
    private String hex2asc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i += 2) {
            int j = Integer.parseInt(s.substring(i, i + 2), 16);
            sb.append((char) j);
        }
        return sb.toString();
    }

    /**
     * 移除回到
     */
    public void removePushReciveCallBack() {
        // Clears only the in-memory callback. The stored class name remains, so the next
        // setPushData rebuilds the callback.
        this._callBack = null;
    }

    /**
     * True until initStartGciPushManager stores the caller's flag.
     */
    private boolean _isDebug = true;

    /**
     * 是否是调试
     */
    public boolean isDebug() {
        return this._isDebug;
    }

    /**
     * 设置推送
     *
     * @param context
     *            上下文
     * @param jsonStr
     *            消息文本
     */
    public void setPushData(final String jsonStr, final Context context) {
        // With no stored class name, or when reflection fails, the payload is dropped.
        if (this._callBack == null) {
            String callbackname = PrefsHelper.getInstance(context)
                    .getPushCallback();
            if (callbackname == null || "".equals(callbackname)) {
                return;
            }

            try {
                this.setGciPushReciveCallBack(callbackname, context);
            } catch(Exception e){
                Logger.error(callbackname + "反射错误！！");
                return;
            }

        }
        // Each message gets its own thread, so callbacks run off the caller's thread and may
        // overlap.
        new Thread(new Runnable() {
            public void run() {
                _callBack.onRecive(jsonStr, context);
                // 设置值回调
            }

        }).start();
    }

    /**
     * 设置DeviceId
     *
     * @param deviceId
     *            设置设备ID
     * @param context
     *            上下文
     */
    public void setDeviceId(String deviceId, Context context) {
        // Only forwards the id to the callback. It is neither cached nor persisted here, so with
        // no callback set the value is lost.
        if (this._callBack != null) {
            // 设置值回调
            this._callBack.onDeviceIdAppend(context, deviceId);
        }

    }
}
