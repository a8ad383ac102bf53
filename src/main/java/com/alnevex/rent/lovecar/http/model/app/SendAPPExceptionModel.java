package com.alnevex.rent.lovecar.http.model.app;

/**
 * APP异常信息请求实体
 *
 */
public class SendAPPExceptionModel {
	/**
	 * 终端类型（参照ClientInfo） Source和ClientVer 对应关系 0：未识别 1： iPhone 2：iPad 3：安卓手机 4：安卓平板 5：微信
	 */
	public int Source;

	/**
	 * 客户端版本号。安卓用：xx。xx。xxx; IOS用：x。x
	 */
	public String AppVer;

	/**
	 * AppId；IOS用户使用UserId作为AppId 值来源：安卓APP 需要生成一个GUID作为唯一标识
	 */
	public String AppId;

	/**
	 * APP类型(1 IOS 2安卓)
	 */
	public int AppType;

	/**
	 * 异常类型
	 */
	public int ErrorType;

	/**
	 * 服务器返回的错误码，服务器错误时必传。
	 */
	public int ErrorCode;
	/**
	 * APP异常堆栈等信息（调用Devexc接口前,缓存本地最新的出错信息,在回调用接口时附带，可以将一些错误原因发送给服务器）
	 */
	public String ExceptionInfo;
}
