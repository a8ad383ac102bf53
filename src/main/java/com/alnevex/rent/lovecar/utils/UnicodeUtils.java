/*
 * Replaces each six-character backslash-u escape that has four hex digits with the character it
 * denotes, and copies everything else unchanged.
 */
package com.alnevex.rent.lovecar.utils;

public class UnicodeUtils {
    /**
     * The input must not be null, since its length is read at once.
     */
    public static String unescapeUnicode(String unicodeStr) {
        StringBuilder retBuf = new StringBuilder(unicodeStr.length());
        char[] charArray = unicodeStr.toCharArray();
        for (int offset=0;offset<charArray.length;offset++) {
            char aChar=charArray[offset];
            // only a complete \\uXXXX sequence is decoded
            if (aChar == '\\' && offset + 5 < charArray.length && charArray[offset + 1] == 'u') {
                // Read the xxxx
                char value = 0;
                for (int i=0; i<4; i++) {
                    char hexChar = Character.toLowerCase(charArray[offset + (2+i)]);
                    // Hex digits of either case are accepted, because each one is lowercased
                    // first.
                    if ('0' <= hexChar && hexChar <= '9'
                            || 'a' <= hexChar && hexChar <= 'f') {
                        value = (char) ((value << 4) | Character.digit(hexChar, 16));
                    } else {
                        value = 0;
                        break;
                    }
                }
                // Zero doubles as the failure flag, so an escape for character 0 is kept as
                // literal text.
                if (value > 0) {
                    retBuf.append(value);
                    offset+=5;
                } else {
                    retBuf.append(aChar);
                }
            } else {
                retBuf.append(aChar);
            }
        }
        return retBuf.toString();
    }
}
