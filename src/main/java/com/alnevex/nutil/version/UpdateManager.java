package com.alnevex.nutil.version;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.dialog.DialogManager;

/**
 * UpdateManager.java
 * 作用：版本更新，比较服务器版本与已安装版本，较新时提示更新并下载安装包
 */
public class UpdateManager {
    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Offers the update when the server's version is newer than the installed one; may be called
     * from any thread. Returns whether an update was offered.
     */
    public boolean checkUpdate(BaseActivity activity, VersionInfo info) {
        if (info == null || AppUtils.isEmpty(info.version) || AppUtils.isEmpty(info.fileUrl)
                || compareVersion(info.version, AppUtils.getVersionName(activity)) <= 0) {
            return false;
        }
        DialogManager.getInstance().showChoice("发现新版本" + info.version, info.upgradeMsg,
                new String[] { "立即更新", "以后再说" }, true, new UpdateChoiceAction(activity, info), activity);
        return true;
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers, e.g.
     * 1.10 is newer than 1.9.
     */
    static int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int r;
            try {
                r = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                r = x.compareTo(y);
            }
            if (r != 0) {
                return r;
            }
        }
        return 0;
    }
}
