/*
 * Computes the request sign from the locally stored sid through SignToolNew's MD5 helper.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;

/**
 * 题库接口的签名：只由本机保存的会话 sid 得出，sign = MD5("php_new_123sid" + sid + Constants.SIGN_KEY)
 */
public class SignCommonUtil {
    /**
     * The sid is read on every call, so the sign follows whatever GetSidUtil stored last.
     */
    public String getSign(Context context) {
        return SignToolNew.md5("php_new_123sid" + UserDataUtil.getSid(context) + Constants.SIGN_KEY);
    }
}
