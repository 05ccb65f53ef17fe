/*
 * Formats a computed amount as text with exactly two decimals.
 */
package com.pelvavex.yidongzixishi.util;

import java.math.BigDecimal;

/**
 * 金额计算结果的显示
 */
public class MathExtend {
    /**
     * 四舍五入保留两位小数，如 100.10000000000001 显示为 100.10
     */
    public static String formatDouble4(double value) {
        // valueOf goes through Double.toString, so 2.675 is read as 2.675 and rounds to 2.68;
        // toPlainString keeps very small or very large values out of exponent form.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
