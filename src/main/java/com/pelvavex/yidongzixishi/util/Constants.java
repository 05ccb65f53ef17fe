package com.pelvavex.yidongzixishi.util;

/**
 * 常量
 */
public class Constants {
    /**
     * SharedPreferences 中保存微信支付 appid 的键（下单时写入，供微信支付结果页读取）
     */
    public static final String WECAHRTAPPID = "wechat_app_id";

    /**
     * 接口签名用的应用密钥，服务端用同一个值校验 sign
     */
    public static final String SIGN_KEY = "pelvavex_app";
}
