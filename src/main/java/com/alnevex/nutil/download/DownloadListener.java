package com.alnevex.nutil.download;

/**
 * DownloadListener.java
 * 作用：文件下载监听器
 */
public abstract class DownloadListener {
	
	/**
	 * @param url
	 * @param saveFilePath
	 * @description 开始下载
	 */
	public void onStart(String url,String saveFilePath){};
	
	
	/**
	 * @param progress
	 * @description      等待下载进度通知.
	 */
	public void onProgress(int progress){};
	
	
	/**
	 * @param url
	 * @param saveFilePath
	 * @param totalDownloaded
	 * @param totalFileSize
	 * @description  下载完成.
	 */
	public void onComplete(String url,String saveFilePath,long totalDownloaded,long totalFileSize){};
	
	
	/**
	 * @param url
	 * @param message
	 * @description  异常处理
	 */
	public void onError(String url,String message){};
}
