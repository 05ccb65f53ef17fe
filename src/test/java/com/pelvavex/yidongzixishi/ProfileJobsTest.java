/*
 * Drives the profile screens end to end under Robolectric, following the screens a user would walk
 * through. Each test logs a user in through the login screen, then moves from screen to screen by
 * clicking views and opening the intents that each screen starts. It then checks toasts, whether
 * activities are finishing, and the stored data. Login state is read through UserDataUtil and exam
 * rows through GreenDaoUtil, and tests set either through the screens or directly before opening
 * an activity. logIn registers the phone on the backend before typing it, so it must run before
 * any screen expects that user.
 */
package com.pelvavex.yidongzixishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.fragment.CoachFragment;
import com.pelvavex.yidongzixishi.fragment.MineFragment;
import com.pelvavex.yidongzixishi.fragment.StudyFragment;
import com.pelvavex.yidongzixishi.fragment.TestFragment;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile jobs (J06-J09: change password, log out, choose and switch the exam) as a user walks
 * them from the screens that start them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends JobTest {
    /** J06: 设置 -> 修改密码 -> success page -> login; the old password is refused, the new one works. */
    @Test
    public void changePasswordFromSettingsThenLogInWithTheNewOne() throws Exception {
        String phone = "13900000206";
        // With no exam row stored for this phone, login is expected to lead to SubjectActivity.
        logIn(phone, "oldpass6", SubjectActivity.class);
        Activity setting = open(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(setting, R.id.rlModifyPwd);
        Activity modify = open(ModifyPwdActivity.class, next(ModifyPwdActivity.class));
        // et_pwd takes the current password and et_confirm_pwd the new one; the current one must
        // match what logIn registered.
        type(modify, R.id.et_pwd, "oldpass6");
        type(modify, R.id.et_confirm_pwd, "newpass6");
        click(modify, R.id.btn_confirm);

        Intent success = next(SuccessActivity.class);
        assertEquals("3", success.getStringExtra("user_activity_type"));
        // A successful change clears the login flag, so the user must log in again with the new
        // password.
        assertFalse(UserDataUtil.getIsLogin(app()));
        assertTrue(setting.isFinishing());
        Activity done = open(SuccessActivity.class, success);
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        click(done, R.id.btn_login);
        Activity login = open(LoginActivity.class, next(LoginActivity.class));
        type(login, R.id.et_login_pwd, "oldpass6");
        click(login, R.id.btn_login);
        // The refusal comes back from the backend later, so the test waits for the toast instead
        // of asserting at once.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_login_pwd, "newpass6");
        click(login, R.id.btn_login);
        // Only the new password reaches SubjectActivity, which shows the backend kept the change.
        next(SubjectActivity.class);
        assertTrue(UserDataUtil.getIsLogin(app()));
    }

    /** J06 error path: a wrong old password shows the server's message and changes nothing. */
    @Test
    public void wrongOldPasswordShowsTheMessageAndKeepsTheLogin() throws Exception {
        logIn("13900000216", "oldpass6", SubjectActivity.class);
        // Opened directly rather than through settings, because only the form and its error matter
        // here.
        Activity modify = open(ModifyPwdActivity.class, new Intent(app(), ModifyPwdActivity.class));
        type(modify, R.id.et_pwd, "wrongold");
        type(modify, R.id.et_confirm_pwd, "newpass6");
        click(modify, R.id.btn_confirm);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Null means the failed request started no success page.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(UserDataUtil.getIsLogin(app()));
        assertFalse(modify.isFinishing());
    }

    /** J07: 设置 -> 退出登录 opens the login page logged out; logging in again returns to Main with the exam. */
    @Test
    public void logOutFromSettingsThenLogInAgain() throws Exception {
        String phone = "13900000207";
        // A checked exam row ("1") stored before login makes login lead to MainActivity instead of
        // SubjectActivity.
        GreenDaoUtil.insertUserData(exam(phone, "2", "事业单位", "1"));
        logIn(phone, "secret7", MainActivity.class);
        Activity setting = open(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(setting, R.id.loginOut);

        Activity login = open(LoginActivity.class, next(LoginActivity.class));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDataUtil.getIsLogin(app()));
        assertTrue(setting.isFinishing());
        // The login form comes back with the phone already filled in, so only the password is
        // typed.
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        type(login, R.id.et_login_pwd, "secret7");
        click(login, R.id.btn_login);
        next(MainActivity.class);
        assertTrue(UserDataUtil.getIsLogin(app()));
    }

    /** J08: after login without an exam, 公务员 opens the province grid; a province becomes the checked exam and Main opens with four tabs. */
    @Test
    public void chooseCivilServiceProvinceAfterLoginThenMainShowsItsTabs() throws Exception {
        String phone = "13900000208";
        // logIn returns the intent that login started; it is opened here so the subject grid can
        // be tapped.
        Activity subject = open(SubjectActivity.class, logIn(phone, "secret8", SubjectActivity.class));
        // Both taps wait for their view to appear, because the exam and province lists arrive from
        // the backend.
        tap(await(() -> withText(subject, "公务员")));
        tap(await(() -> withText(subject, "北京")));

        Intent main = next(MainActivity.class);
        assertTrue(subject.isFinishing());
        TableOfUserinfoBean row = GreenDaoUtil.getUserData(phone);
        // Picking 北京 under 公务员 stores exam id "1000", with the province as the city, and marks the
        // row checked.
        assertEquals("1000", row.getExamId());
        assertEquals("北京", row.getCityName());
        assertEquals("1", row.getIsChecked());

        MainActivity home = (MainActivity) open(MainActivity.class, main);
        // The header joins the city and the exam name with a dash.
        assertEquals("北京-公务员", ((TextView) home.findViewById(R.id.tv_type)).getText().toString());
        // tabs and fragments are parallel arrays: clicking each tab must show the fragment at the
        // same index.
        int[] tabs = {R.id.rl_coach, R.id.rl_test, R.id.rl_mine, R.id.rl_study};
        Class<?>[] fragments = {CoachFragment.class, TestFragment.class, MineFragment.class, StudyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            settle(); // the tabs' requests are answered 404 by the stand-in
            // Each fragment is found by its class name used as its tag.
            assertTrue(home.getSupportFragmentManager().findFragmentByTag(fragments[i].getName()).isVisible());
        }
        assertFalse(home.isFinishing());
    }

    /** J09: the Study toolbar opens 我的考试; tapping another exam checks it, tells Main and closes the list. */
    @Test
    public void switchActiveExamFromTheStudyToolbar() throws Exception {
        String phone = "13900000209";
        // Two exam rows for one phone with the first one checked; setting the login flag directly
        // lets MainActivity open without the login screen.
        GreenDaoUtil.insertUserData(exam(phone, "1", "国家公务员", "1"));
        GreenDaoUtil.insertUserData(exam(phone, "2", "事业单位", "0"));
        UserDataUtil.setPhone(app(), phone);
        UserDataUtil.setIsLogin(app(), true);
        Activity home = open(MainActivity.class, new Intent(app(), MainActivity.class));
        // Clicking the toolbar opens the list of this user's exams.
        click(home, R.id.toolbar);

        Activity exams = open(UserSelectExamActivity.class, next(UserSelectExamActivity.class));
        // The test asserts right after the tap, so the switch must finish without waiting on the
        // network.
        tap(withText(exams, "事业单位"));
        assertTrue(exams.isFinishing());
        // getUserData now returns the newly chosen exam, while the old row's flag has dropped to
        // "0".
        assertEquals("2", GreenDaoUtil.getUserData(phone).getExamId());
        assertEquals("0", GreenDaoUtil.getAddExam(phone, "1").getIsChecked());
        // The home activity, still alive behind the list, already shows the new exam in its
        // header.
        assertEquals("事业单位", ((TextView) home.findViewById(R.id.tv_type)).getText().toString());
    }

    /**
     * Builds an exam row that is not yet stored, with empty city fields; checked is "1" for the
     * active exam and "0" otherwise.
     */
    private static TableOfUserinfoBean exam(String phone, String id, String name, String checked) {
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setPhone(phone);
        row.setExamId(id);
        row.setExamName(name);
        row.setCityId("");
        row.setCityName("");
        row.setIsChecked(checked);
        return row;
    }

    /** A registered user logs in on the login page; returns the intent of the screen that follows. */
    private Intent logIn(String phone, String password, Class<? extends Activity> then) throws Exception {
        // The user is added to the backend first so that the login request can find them.
        backend.addUser(phone, password);
        Activity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        // Returns the intent started for the given class without opening it, so the caller decides
        // whether to open it.
        return next(then);
    }

}
