/*
 * Checks the province list read from the app's location data: its size, its sort by pinyin
 * initial, and that the loader keeps the same list in the static mDatas that province pickers
 * scan.
 */
package com.pelvavex.yidongzixishi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.pelvavex.yidongzixishi.bean.JsonBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationDataUtilTest {

    @Test
    public void provincesAreGroupedByPinyinInitial() {
        List<JsonBean> list = LocationDataUtil.getlocationData(RuntimeEnvironment.getApplication());
        // The data file holds 34 regions.
        assertEquals(34, list.size());
        // The loaded list is kept as the shared static list itself.
        assertSame(list, LocationDataUtil.mDatas);
        // Each initial must be no smaller than the one before, so provinces with the same initial
        // sit together.
        for (int i = 1; i < list.size(); i++) {
            assertTrue(list.get(i - 1).getPinyin().compareTo(list.get(i).getPinyin()) <= 0);
        }
        assertEquals("A", list.get(0).getPinyin());
        for (JsonBean bean : list) {
            // Beijing sorts under B and keeps code 110000, the id the study screens pass as
            // cityId; Shandong sorts under S.
            if (bean.getRegion_name().equals("北京")) {
                assertEquals("110000", bean.getRegion_code());
                assertEquals("B", bean.getPinyin());
            } else if (bean.getRegion_name().equals("山东")) {
                assertEquals("S", bean.getPinyin());
            }
        }
    }
}
