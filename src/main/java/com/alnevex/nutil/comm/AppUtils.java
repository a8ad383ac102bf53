/*
 * Static helpers for device and app information: MAC address, version name, IMEI, process
 * importance, random IDs, external storage state and empty-string checks. The MAC, version and
 * IMEI lookups return default values when the lookup fails instead of reporting the error. Shared
 * static objects include a Gson instance, an activity list, a date format, and the PackageManager
 * and PackageInfo that getVersionName stores.
 */
package com.alnevex.nutil.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * AppUtils.java
 * 作用：应用中一些公用方法的封装
 */
@SuppressLint("SimpleDateFormat")
public class AppUtils {

    public static Gson gson = new Gson();
    /**
     * Overwritten as a side effect of each getVersionName call, and null until the first one.
     */
    public static PackageManager packageManager;
    public static PackageInfo packageInfo;


    //临时存放activity
    public static List<Activity> activityStack = new ArrayList<Activity>();

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    //获取mac地址
    public static String getMacAddress2(Context context) {
        // Default returned when the Wi-Fi service or connection info is missing, when the lookup
        // throws, or when the address is null.
        String result = "222200020";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
            if (null != wifiInfo) {
                result = wifiInfo.getMacAddress();
            }

        } catch (Exception ex) {
        }

        if (result == null) {
            result = "222200020";
        }
        return result;
    }


    //获取app版本
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws NameNotFoundException.
        String versionName = "";
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    //获取IMEI
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); //IMEI
            String imei = tm.getDeviceId();
            return imei;
        } catch (Exception ex) {
            Log.e("IMEI", "获取IEMI失败");
            // Any failure, including a missing permission or service, yields this fixed fallback
            // instead of an exception.
            return "123456";
        }
    }

    //取本应用进程的importance，为400（后台）时返回true
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> tasksInfo = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : tasksInfo) {
                // Only this app's process is matched, by its package name. With no match, or with
                // no ActivityManager, the method returns false.
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance == 400;
                }
            }

        }
        return false;

    }

    //产生uuid 返回
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    //产生uuid base64编码
    public static String generateEncodedUuid() {
        UUID uuid = UUID.randomUUID();
        // Encodes the 36-character text form of the UUID, not its 16 raw bytes.
        return Base64Utils.encode(uuid.toString().getBytes());

    }


    //判断sd是否可用
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    public static boolean isEmpty(String str) {
        // Only null and the exact empty string count; whitespace such as a single space is not
        // empty.
        return (str == null) || "".equals(str);
    }

}
