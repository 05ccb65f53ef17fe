/*
 * Signs feedback requests by concatenating the given values and hashing them with the shared key.
 */
package com.pelvavex.yidongzixishi.util;

import java.util.ArrayList;

/**
 * 意见反馈接口的签名：sign = MD5(各参数值按调用方给出的顺序拼接 + Constants.SIGN_KEY)。
 * 调用方按参数名的字母顺序（app, contact, request_type, s, textinfo, v）给出参数值。
 */
public class SignFeedBackUtil {
    public String getSign(ArrayList<String> values) {
        StringBuilder sb = new StringBuilder();
        // Values are joined without separators, so order matters, and a null value is appended as
        // the text null.
        for (String value : values) {
            sb.append(value);
        }
        return SignToolNew.md5(sb.append(Constants.SIGN_KEY).toString());
    }
}
