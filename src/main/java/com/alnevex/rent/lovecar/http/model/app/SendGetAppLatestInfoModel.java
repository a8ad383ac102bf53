package com.alnevex.rent.lovecar.http.model.app;

/**
 * 获取APP最新信息请求实体
 * 
 */
public class SendGetAppLatestInfoModel {

	/*
	 * 终端类型 Source和ClientVer 对应关系 0：未识别 1：iPhone 2：iPad 3：安卓手机 4：安卓平板 5：微信
	 */
	public int Source;

	/*
	 * 客户端版本号
	 */
	public String AppVer;

	/*
	 * APP产品类型(1 支付宝APP 2微信 APP)
	 */
	public int AppKind;
}
