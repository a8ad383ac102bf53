package com.alnevex.nutil.http.net.model;

/**
 * Defaults are empty strings and 0 rather than null.
 */
public class SendMessageBase {
	
	public String Cmd = "";//命令码
	public String Key = "";//密钥
	public String UserId = "";//用户ID
	public String Args = "";//参数
	public int fromSource=0;//信息来源
}
