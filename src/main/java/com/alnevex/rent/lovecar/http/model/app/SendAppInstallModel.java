package com.alnevex.rent.lovecar.http.model.app;

/**
 * 用户第一次打开APP
 */
public class SendAppInstallModel {
	/*
	 * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone2：iPad 3：安卓手机 4：安卓平板 5：微信
	 */
	public int Source;
	/*
	 * 客户端版本号。安卓用：xx。xx。xxx; IOS用：x。x
	 */
	public String AppVer;
	/*
	 * APP类型（1 IOS 2 安卓）
	 */
	public int AppType;
	/*
	 * 操作系统版本
	 */
	public String OperVer;
	/*
	 * 手机连接IMEI号（IOS 不传）
	 */
	public String Imei;
	/*
	 * App信息 (ex. name=Android_MobileApp&version=1.000.000.00)
	 */
	public String AppInfo;
}
