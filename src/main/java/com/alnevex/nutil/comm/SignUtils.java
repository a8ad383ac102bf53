/*
 * Signs text by MD5-hashing the UTF-8 bytes of content followed by salt and returning 32 uppercase
 * hex digits, or an empty string on any exception.
 */
package com.alnevex.nutil.comm;

import java.security.MessageDigest;

/**
 * SignUtils.java
 * 作用：签名，MD5(内容+盐)的大写十六进制
 */
public class SignUtils {

    public static String sign(String content, String salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((content + salt).getBytes("utf-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff mask keeps negative bytes to two digits, e.g. -1 gives FF.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
