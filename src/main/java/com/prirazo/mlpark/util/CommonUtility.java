/*
 * Two static helpers: a lowercase hex MD5 of a string's UTF-8 bytes, and a subtraction of two
 * doubles done in exact decimal arithmetic.
 */
package com.prirazo.mlpark.util;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtility {

    /**
     * 32位小写MD5
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each byte into 0 to 255, and %02x pads it to two digits,
                // so byte -1 becomes "ff" and the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide both MD5 and UTF-8, so this only turns the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 金额相减，按十进制计算，不带浮点误差
     */
    public static double sub(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.3 minus 0.1 is computed as 0.3 −
        // 0.1 = 0.2 exactly, where plain double subtraction gives 0.19999999999999998.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
