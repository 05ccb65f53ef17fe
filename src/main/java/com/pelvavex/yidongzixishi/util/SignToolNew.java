/*
 * Concatenates prepared parameter strings, appends the shared key and hashes the result with MD5;
 * the other sign helpers reuse md5.
 */
package com.pelvavex.yidongzixishi.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 接口签名：sign = MD5(各项依次拼接 + Constants.SIGN_KEY)。
 * 调用方传入的每一项是“参数名+参数值”，已按参数名排序（TreeMap）并去掉空值，
 * 所以同一组参数无论添加顺序如何，签名都相同；服务端按同样规则计算后比较。
 */
public class SignToolNew {

    /**
     * @param upperCase true 时返回大写的十六进制串，false 时返回小写
     */
    public String getSign(List<String> list, boolean upperCase) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            sb.append(item);
        }
        String sign = md5(sb.append(Constants.SIGN_KEY).toString());
        // Only the letter case changes; the digest stays the same.
        return upperCase ? sign.toUpperCase() : sign;
    }

    static String md5(String text) {
        try {
            // Uses UTF-8 bytes, so Chinese values hash the same on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0–255 and padding to two digits gives 32 hex characters: byte −1
                // becomes ff, and byte 10 becomes 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
