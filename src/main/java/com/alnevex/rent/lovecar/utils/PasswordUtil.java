package com.alnevex.rent.lovecar.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 密码加密：登录、注册、找回和修改密码都用它，服务器只见到加密后的密码
 */
public class PasswordUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * DES (CBC, the key as IV) over the UTF-8 password, as Base64. The same password and key
     * always give the same text, so a stored value can be compared with a freshly typed one.
     * @param key8 8 characters: the first 8 of the phone number
     */
    public static String encrypt(String plain, String key8) {
        try {
            byte[] key = key8.getBytes(UTF8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("密码加密失败", e);
        }
    }
}
