/*
 * UpdateManager offers an update only when version and fileUrl are both non-empty.
 */
package com.alnevex.nutil.version;

/**
 * VersionInfo.java
 * 作用：服务器上的最新版本信息
 */
public class VersionInfo {
    public String flag;
    public String fileUrl;
    public String version;
    public String upgradeMsg;
}
