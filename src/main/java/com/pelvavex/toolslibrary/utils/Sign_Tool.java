/*
 * Signs the version-check request: each value is appended as its string form in list order, with
 * null as the text null, then SignToolNew's key is added and md5 gives a lowercase hex sign.
 */
package com.pelvavex.toolslibrary.utils;

import java.util.List;

/**
 * 版本检查接口的签名：sign = MD5(各参数值按调用方给出的顺序拼接 + SignToolNew.SIGN_KEY)。
 * 调用方按参数名的字母顺序（app, request_type, s）给出参数值。
 */
public class Sign_Tool {
    public String getSign(List<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(value);
        }
        return SignToolNew.md5(sb.append(SignToolNew.SIGN_KEY).toString());
    }
}
