/*
 * Encodes bytes as Base64 by delegating to Base64Utils, giving single-line output.
 */
package com.alnevex.nutil;

import com.alnevex.nutil.comm.Base64Utils;

/**
 * Base64Util.java
 * 作用：Base64编码，同Base64Utils
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64Utils.encode(data);
    }
}
