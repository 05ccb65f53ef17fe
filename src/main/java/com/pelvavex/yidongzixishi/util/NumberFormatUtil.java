/*
 * Writes a non-negative int in Chinese numerals. It splits the number into 亿, 万 and unit groups of
 * four digits, spells each group with section, and joins them using the 零 rules.
 */
package com.pelvavex.yidongzixishi.util;

/**
 * 把数字写成汉字，如 12 为“十二”、105 为“一百零五”，用于“第X章”
 */
public class NumberFormatUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final int[] POWERS = {1, 10, 100, 1000};

    public static String formatInteger(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        // For 123456789 the groups are 1, 2345 and 6789.
        int[] groups = {number / 100000000, number / 10000 % 10000, number % 10000};
        String[] groupUnits = {"亿", "万", ""};
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] == 0) {
                zero = sb.length() > 0;
                continue;
            }
            // A 零 goes before a group when an earlier group was zero or this group has fewer than
            // four digits: 10005 gives 一万零五, and 100000005 gives 一亿零五.
            if (sb.length() > 0 && (zero || groups[i] < 1000)) {
                sb.append(DIGITS[0]);
            }
            sb.append(section(groups[i])).append(groupUnits[i]);
            zero = false;
        }
        // 10~19 读作“十X”而不是“一十X”
        return sb.indexOf("一十") == 0 ? sb.substring(1) : sb.toString();
    }

    /**
     * 1~9999 的一节
     */
    private static String section(int number) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int digit = number / POWERS[i] % 10;
            if (digit == 0) {
                // A run of zeros inside a section produces one 零, and trailing zeros produce none:
                // 1001 is 一千零一, and 1200 is 一千二百.
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            sb.append(DIGITS[digit]).append(UNITS[i]);
        }
        return sb.toString();
    }
}
