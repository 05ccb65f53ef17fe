/*
 * Checks request signing: it takes the sorted "key+value" strings, the same parameters in any
 * order give the same sign, and a changed value gives another. The case flag only changes letter
 * case, and the signer class in both packages agrees. The older signer is compared with a fixed
 * digest and with the feedback signer.
 */
package com.pelvavex.yidongzixishi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.pelvavex.toolslibrary.utils.Sign_Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Plain JUnit, as signing needs no Android classes.
 */
public class SignToolNewTest {

    /** 与 OkHttputil.mapByList 一样：按参数名排序后把“参数名+参数值”依次放入列表 */
    private static List<String> signInput(String... keyValues) {
        // A TreeMap sorts by parameter name, so the order of the arguments cannot change the list
        // that is signed.
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            list.add(entry.getKey() + entry.getValue());
        }
        return list;
    }

    @Test
    public void sameParametersGiveSameSignInAnyOrder() {
        // Base sign for four parameters with sid "s1"; only the sid differs in the third call.
        String sign = new SignToolNew().getSign(signInput("type", "9", "php_new_vs", "2", "php_new_123sid", "s1", "v", "1.0"), true);
        assertEquals(sign, new SignToolNew().getSign(signInput("v", "1.0", "php_new_123sid", "s1", "type", "9", "php_new_vs", "2"), true));
        assertNotEquals(sign, new SignToolNew().getSign(signInput("type", "9", "php_new_vs", "2", "php_new_123sid", "s2", "v", "1.0"), true));
        // false 只改变大小写；两个包中的签名工具结果一致
        assertEquals(sign.toLowerCase(), new SignToolNew().getSign(signInput("php_new_vs", "2", "php_new_123sid", "s1", "type", "9", "v", "1.0"), false));
        assertEquals(sign, new com.pelvavex.toolslibrary.utils.SignToolNew().getSign(signInput("php_new_vs", "2", "php_new_123sid", "s1", "type", "9", "v", "1.0"), true));
    }

    @Test
    public void signIsMd5OfJoinedValuesAndKey() {
        // 服务端按同一规则校验：MD5(拼接 + Constants.SIGN_KEY)
        assertEquals("f03ba17210ac2ac8bfa1c24ab692e561", new Sign_Tool().getSign(Arrays.asList("20", "pelvavex_app_version", "android")));
        // The feedback signer is given a mutable list and must give the same result as Sign_Tool
        // for the same values.
        assertEquals(new Sign_Tool().getSign(Arrays.asList("20", "c", "pelvavex_app_feedback", "android", "t", "1.0")),
                new SignFeedBackUtil().getSign(new ArrayList<>(Arrays.asList("20", "c", "pelvavex_app_feedback", "android", "t", "1.0"))));
    }
}
