/*
 * Builds signed plate lookup URLs for a registered CheckListener. sendPlateNo URL-encodes the
 * plate's first character and assembles the query string. It adds a signature that buildSign
 * computes over the same fields, then passes the full URL to onUrl. getInstance returns one lazily
 * created shared instance, whose CheckHandler runs listener events on the main thread.
 */
package com.alnevex.nutil.check;

import android.os.Handler;
import android.os.Looper;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.comm.Base64Utils;
import com.alnevex.nutil.comm.SignUtils;

import java.net.URLEncoder;

public class PlateCheckManager {
    private String key;
    private String userId;
    private String deviceToken;
    private String serverUrl;
    private String appId;
    private String appName;


    //签名
    private String signSalt;
    private long lastCheckTime;
    private static PlateCheckManager instance = null;
    private int fromSource = 1;
    private boolean isDebug = false;
    CheckListener listener = null;
    private Handler mHandler;

    public PlateCheckManager() {
        appId = "";
        appName = "";
        key = "";
        lastCheckTime = 0;
        signSalt = "";
        fromSource = 1;
        // A fresh Base64-encoded random UUID per instance, so the UserId changes whenever a new
        // manager is built.
        userId = AppUtils.generateEncodedUuid();
        deviceToken = "";
        serverUrl = "";
        isDebug = false;
        mHandler = new CheckHandler(this, Looper.getMainLooper());
    }


    public static PlateCheckManager getInstance() {
        if (instance == null) {
            instance = new PlateCheckManager();
        }
        return instance;
    }


    public class CheckResult {
        public int code;
        public String message;
    }

    // 车牌号首字符做URL编码后拼接请求地址，交给监听器
    public void sendPlateNo(String plateNo) {
        try {
            // Example: plate AB123 has first character A, which encodes to itself and is then
            // lowercased, giving aB123.
            String encodedPlate_Str = URLEncoder.encode(plateNo.substring(0, 1), "utf-8").toLowerCase();
            String encodedPlateNo = new StringBuilder(String.valueOf(encodedPlate_Str)).append(plateNo
                    .substring(1)).toString();
            if (listener != null) {
                StringBuffer sb = new StringBuffer();
                sb.append("PlateNo=" + encodedPlateNo);
                sb.append("&AppId=" + appId);
                sb.append("&UserId=" + this.userId);
                sb.append("&FromSource=" + fromSource);
                sb.append("&Key=" + key);
                sb.append("&Sign=" + buildSign(encodedPlateNo));
                sb.insert(0, this.serverUrl + "?");
                listener.onUrl(sb.toString());
            }
        } catch (Exception ex) {
            // An empty plate makes substring(0, 1) throw, and so does a null plate; either way the
            // scan is dropped with no callback.
            return;
        }
    }

    /**
     * Signs the same five fields that sendPlateNo puts in the URL, in the same order, so the plate
     * passed here must already be encoded. The text is Base64-encoded, uppercased, then signed
     * with signSalt.
     */
    public String buildSign(String plateNo) {
        StringBuffer sb = new StringBuffer();
        sb.append("PlateNo=" + plateNo);
        sb.append("&AppId=" + appId);
        sb.append("&UserId=" + this.userId);
        sb.append("&FromSource=" + fromSource);
        sb.append("&Key=" + key);
        String s = sb.toString();
        s = Base64Utils.encode(s.getBytes());
        return SignUtils.sign(s.toUpperCase(), this.signSalt);
    }
}
