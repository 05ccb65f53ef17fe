/*
 * Checks the date, chapter-number and money formats that screens show. Dates are checked in a
 * fixed Beijing time zone, which each test sets up and puts back afterwards. Chapter numbers are
 * checked as Chinese numerals and money as two-decimal strings.
 */
package com.pelvavex.yidongzixishi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayFormatTest {
    /**
     * The JVM's default zone before the test, kept so it can be put back.
     */
    private TimeZone saved;

    @Before
    public void beijingTime() {
        saved = TimeZone.getDefault();
        // Expected strings are Beijing wall-clock times, so the default zone is pinned to make
        // them hold on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        // Other tests in the same JVM would otherwise inherit the Beijing zone.
        TimeZone.setDefault(saved);
    }

    @Test
    public void datesAsScreensShowThem() {
        // 1500000000 秒 = 2017-07-14 10:40:00 北京时间
        String minute = DateUtils.getDateToMin(1500000000L * 1000);
        assertEquals("2017-07-14 10:40", minute);
        // 直播分享文字按固定位置截取月日和时分
        assertEquals("07-14 10:40", minute.substring(5, 11) + minute.substring(11, 13) + ":" + minute.substring(14, 16));
        assertEquals("2017-07-14", DateUtils.getDateToString1(1500000000L * 1000));
        // A string of digits is taken as seconds and formatted as a date, while an already
        // formatted date comes back unchanged.
        assertEquals("2017-07-14", DateUtils.changeTimeFormat("1500000000"));
        assertEquals("2015-11-29", DateUtils.changeTimeFormat("2015-11-29"));
        // 直播间用 getStringToDate(getCurrentDate())/1000 与秒数开播时间比较
        long now = DateUtils.getStringToDate(DateUtils.getCurrentDate()) / 1000;
        // The two clocks are read at different moments, so a gap of one second is allowed.
        assertTrue(Math.abs(now - DateUtils.getCurrentTime()) <= 1);
    }

    @Test
    public void chapterNumbersInChinese() {
        // Ten through nineteen drop the leading 一 (10 → 十, 12 → 十二), but inside a larger number it
        // stays (110 → 一百一十). Each run of zeros reads as one 零 (105 → 一百零五, 10010 → 一万零一十).
        assertEquals("一", NumberFormatUtil.formatInteger(1));
        assertEquals("十", NumberFormatUtil.formatInteger(10));
        assertEquals("十二", NumberFormatUtil.formatInteger(12));
        assertEquals("二十", NumberFormatUtil.formatInteger(20));
        assertEquals("一百零五", NumberFormatUtil.formatInteger(105));
        assertEquals("一百一十", NumberFormatUtil.formatInteger(110));
        assertEquals("一千零一十", NumberFormatUtil.formatInteger(1010));
        assertEquals("一万零一十", NumberFormatUtil.formatInteger(10010));
    }

    @Test
    public void moneyKeepsTwoDecimals() {
        // The double subtraction can carry an error in its last binary digits; two decimals hide
        // it.
        assertEquals("100.10", MathExtend.formatDouble4(199.9 - 99.8));
        assertEquals("100.00", MathExtend.formatDouble4(Double.parseDouble("199.00") - Double.parseDouble("99.00")));
        // Half a cent rounds up, 0.005 → "0.01".
        assertEquals("0.01", MathExtend.formatDouble4(0.005));
    }
}
