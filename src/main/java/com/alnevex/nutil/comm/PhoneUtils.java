/*
 * Accepts only an 11-character string: the digit 1 followed by ten digits.
 */
package com.alnevex.nutil.comm;

//手机号验证工具类
public class PhoneUtils {
    public static boolean isValidPhone(String phoneNo) {
        return phoneNo.matches("[1]\\d{10}");
    }
}
