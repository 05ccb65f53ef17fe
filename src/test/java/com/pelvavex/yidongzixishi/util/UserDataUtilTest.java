/*
 * Runs UserDataUtil under Robolectric with a plain Application: it starts from empty stored data,
 * saves a session id, the guide flag and a user's profile, and reads each back. It then clears the
 * profile and checks that only the profile and the login flag were reset.
 */
package com.pelvavex.yidongzixishi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataUtilTest {

    @Test
    public void savedUserDataReadsBackAndClearKeepsTheRest() {
        Context context = RuntimeEnvironment.getApplication();
        // Both checks assume the test starts with no saved data, and show that unset strings read
        // back as empty, not null.
        assertFalse(UserDataUtil.getIsLogin(context));
        assertEquals("", UserDataUtil.getSid(context));

        UserDataUtil.setSid(context, "sid-1");
        UserDataUtil.setIsGuideEnter(context, true);
        UserDataUtil.saveUserPartData(context, "a@b.example", "img.png", "小明", "13800000000", true);
        // Login state here comes from saveUserPartData alone, whose last argument is true.
        assertTrue(UserDataUtil.getIsLogin(context));
        assertEquals("小明", UserDataUtil.getNickName(context));
        assertEquals("13800000000", UserDataUtil.getPhone(context));
        assertEquals("a@b.example", UserDataUtil.getEmail(context));
        assertEquals("img.png", UserDataUtil.getUserImg(context));

        UserDataUtil.clearUserPartData(context);
        assertFalse(UserDataUtil.getIsLogin(context));
        assertEquals("", UserDataUtil.getPhone(context));
        assertEquals("", UserDataUtil.getNickName(context));
        // sid 和引导页状态不属于用户数据，退出登录后仍在
        assertEquals("sid-1", UserDataUtil.getSid(context));
        assertTrue(UserDataUtil.getIsGuideEnter(context));
    }
}
