/*
 * A single static helper that extracts a file extension.
 */
package com.alnevex.rent.lovecar.utils;

import android.text.TextUtils;

/**
 * 处理文件名称或文件地址等业务方法
 */
public class FileUtils {
    /**
     * 获取文件后缀
     * @param fileName 文件名或文件路径
     */
    public static String getFileExtension(String fileName) {
        // With no dot, lastIndexOf gives -1 and the whole name is returned; "a.tar.gz" gives "gz".
        return TextUtils.isEmpty(fileName) ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
    }
}
