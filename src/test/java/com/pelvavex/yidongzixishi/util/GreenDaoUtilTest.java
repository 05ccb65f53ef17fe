/*
 * Checks that each phone has one checked exam row, that switching exams moves the check from the
 * old row to the new one, and that another phone's rows stay as they were.
 */
package com.pelvavex.yidongzixishi.util;

import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The exam row that SplashActivity reads back for a phone: the one whose IsChecked is "1". */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoUtilTest {

    /**
     * The exam name is built from the id, so reading back "exam 20" shows the whole row moved, not
     * only the id.
     */
    private static TableOfUserinfoBean row(String phone, String examId, String checked) {
        TableOfUserinfoBean bean = new TableOfUserinfoBean();
        bean.setPhone(phone);
        bean.setExamId(examId);
        bean.setExamName("exam " + examId);
        bean.setIsChecked(checked);
        return bean;
    }

    @Test
    public void checkedExamIsReadBackPerPhoneAndMovesWhenAnotherIsChosen() {
        // Phone ...001 has exam 10 checked and exam 20 unchecked. Phone ...002 also has an exam 20
        // row, so lookups must keep to the phone.
        GreenDaoUtil.insertUserData(row("13800000001", "10", "1"));
        GreenDaoUtil.insertUserData(row("13800000001", "20", "0"));
        GreenDaoUtil.insertUserData(row("13800000002", "20", "1"));

        assertEquals("10", GreenDaoUtil.getUserData("13800000001").getExamId());

        // Choosing exam 20 for phone ...001 must make it the checked row.
        GreenDaoUtil.updataUserExam("13800000001", "20", "");

        TableOfUserinfoBean chosen = GreenDaoUtil.getUserData("13800000001");
        assertEquals("20", chosen.getExamId());
        assertEquals("exam 20", chosen.getExamName());
        // The old row is unchecked, so only one row stays checked for the phone.
        assertEquals("0", GreenDaoUtil.getAddExam("13800000001", "10").getIsChecked());
        // The other phone's checked row is still found for that phone.
        assertEquals("13800000002", GreenDaoUtil.getUserData("13800000002").getPhone());
    }
}
