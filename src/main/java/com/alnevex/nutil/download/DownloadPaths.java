/*
 * Builds a download file path under the app's external Downloads files directory when external
 * storage is mounted, or under internal files storage otherwise.
 */
package com.alnevex.nutil.download;

import android.content.Context;
import android.os.Environment;

import com.alnevex.nutil.comm.AppUtils;

import java.io.File;

/**
 * DownloadPaths.java
 * 作用：下载目录路径
 */
public class DownloadPaths {

	public static String buildFilePath(Context context, String downloadFileName) {
		File root = null;
		if (AppUtils.isSdCardMounted()) {
			root = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		} else {
			root = context.getApplicationContext().getFilesDir();
		}
		StringBuilder filePath = new StringBuilder();
		// Example: the file name a.apk gives <root>/a.apk.
		filePath.append(root.getAbsolutePath()).append("/").append(downloadFileName);
		return filePath.toString();
	}

}
