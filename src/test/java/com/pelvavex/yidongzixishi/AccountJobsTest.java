/*
 * Drives the app's launch, guide, registration, login and password-reset screens under
 * Robolectric. Each test seeds the local user store and login flags, gets its answers from the
 * backend set up in JobTest, and asserts which activity each step starts. The main looper is idled
 * by hand to step over the launch delay, and await polls for screens and values that arrive after
 * a network answer.
 */
package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch and account jobs (J01-J05) as a user walks them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTest {
    /** Issue 7: a fresh install goes from the launcher to the guide after 2 s; once seen, to login. */
    @Test
    public void launcherOpensGuideAfterTwoSecondsThenLogin() throws Exception {
        launch();
        // 1900 ms is not yet enough; the next 100 ms reaches 2000 ms and starts the guide, which
        // pins the delay between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        next(GuideActivity.class);

        // With the guide marked as seen and no login flag, the same launch now routes to login.
        UserDataUtil.setIsGuideEnter(app(), true);
        launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(LoginActivity.class);
    }

    /** J01: the launch fetches a session id, logs the stored city once and routes a user with an exam to Main. */
    @Test
    public void launchGetsSessionLogsCityAndOpensMain() throws Exception {
        // A thread-safe list, since the handler adds entries while the await loop reads them.
        List<String> logged = new CopyOnWriteArrayList<>();
        backend.on("/publicApp/User_log", r -> {
            // Each report becomes "area_id area_name source", so the check below expects source 3
            // for the city stored in the row.
            logged.add(r.get("area_id") + " " + r.get("area_name") + " " + r.get("source"));
            return Collections.singletonMap("flag", "1");
        });
        String phone = "13900000101";
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setPhone(phone);
        row.setExamId("1000");
        row.setExamName("公务员");
        row.setCityId("110000");
        row.setCityName("北京");
        // The checked exam row for this phone is what lets a logged-in launch go straight to Main.
        row.setIsChecked("1");
        GreenDaoUtil.insertUserData(row);
        UserDataUtil.setPhone(app(), phone);
        UserDataUtil.setIsLogin(app(), true);
        UserDataUtil.setIsGuideEnter(app(), true);

        launch();
        // The session id stays empty until the launch's request is answered.
        await(() -> !UserDataUtil.getSid(app()).isEmpty());
        await(() -> logged.contains("110000 北京 3"));
        // The launch also copies the stored city id into the splashCityId preference.
        assertEquals("110000", SpUtil.get(app(), "splashCityId", ""));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(MainActivity.class);
    }

    /** J02: the guide is walked once, then the chooser opens registration and comes back when it has opened. */
    @Test
    public void firstRunGuideLeadsToTheChooser() throws Exception {
        launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity guide = open(GuideActivity.class, next(GuideActivity.class));
        // At most ten clicks, so a guide that never finishes fails at the assertion instead of
        // looping.
        for (int i = 0; i < 10 && !guide.isFinishing(); i++) {
            click(guide, R.id.tv_guide_next);
        }
        assertTrue(UserDataUtil.getIsGuideEnter(app()));

        Activity enter = open(EnterActivity.class, next(EnterActivity.class));
        click(enter, R.id.btn_register);
        // Register hides the login button at once; it is visible again once the register screen
        // has opened and a further 500 ms have passed.
        assertEquals(View.GONE, enter.findViewById(R.id.btn_login).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        open(RegisterActivity.class, next(RegisterActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, enter.findViewById(R.id.btn_login).getVisibility());
    }

    /** J04 then J03: register with the SMS code, set a password, then log in and be asked for an exam. */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = "13900000104";
        Intent success = register(phone, "secret4");
        // The success screen's type is "1" after registration and "2" after a reset.
        assertEquals("1", success.getStringExtra("user_activity_type"));
        click(open(SuccessActivity.class, success), R.id.btn_login);

        // No exam row exists for this phone, so login goes to the exam chooser instead of Main.
        logIn(open(LoginActivity.class, next(LoginActivity.class)), phone, "secret4");
        next(SubjectActivity.class);
        assertTrue(UserDataUtil.getIsLogin(app()));
        assertEquals(phone, UserDataUtil.getPhone(app()));
        assertFalse(UserDataUtil.getUserID(app()).isEmpty());
        // A successful login also starts the download service.
        assertEquals(ZhiBoDownService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    /** J05: reset through the login page's forgot link; then the old password is refused and the new one works. */
    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        String phone = "13900000105";
        register(phone, "oldpass1");
        Activity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.tv_forget_pwd);

        Activity find1 = open(FindPwdActivity1.class, next(FindPwdActivity1.class));
        type(find1, R.id.et_register_phone, phone);
        click(find1, R.id.tv_get_code);
        // The SMS type is "2" for a reset and "1" for registration; await polls until the backend
        // has issued the code.
        String code = await(() -> backend.smsCode(phone, "2"));
        // Chooses a code that surely differs from the issued one: 111111 if the real code is
        // 000000, else 000000.
        type(find1, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        click(find1, R.id.btn_register);
        await(() -> "验证码错误".equals(toast())); // a wrong code: the server's word, no next step
        type(find1, R.id.et_register_code, code);
        click(find1, R.id.btn_register);
        Activity find2 = open(FindPwdActivity2.class, next(FindPwdActivity2.class));
        type(find2, R.id.et_pwd, "newpass2");
        type(find2, R.id.et_confirm_pwd, "newpass2");
        click(find2, R.id.btn_confirm);

        Intent success = next(SuccessActivity.class);
        assertEquals("2", success.getStringExtra("user_activity_type"));
        Activity done = open(SuccessActivity.class, success);
        assertEquals("重置成功", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        click(done, R.id.btn_login);
        login = open(LoginActivity.class, next(LoginActivity.class));
        logIn(login, phone, "oldpass1");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the login flag false.
        assertFalse(UserDataUtil.getIsLogin(app()));
        logIn(login, phone, "newpass2");
        next(SubjectActivity.class);
    }

    /** Registration errors: an empty phone, a wrong SMS code (no next step) and a password under 6 characters. */
    @Test
    public void registrationRefusesEmptyPhoneWrongCodeAndShortPassword() throws Exception {
        String phone = "13900000106";
        Activity register = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        click(register, R.id.tv_get_code);
        // Phone validation is local, so the toast is there right after the click without waiting.
        assertEquals("您的手机号不足11位", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_phone, phone);
        click(register, R.id.tv_get_code);
        String code = await(() -> backend.smsCode(phone, "1"));
        type(register, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_register);
        // About one second of sleeping and idling instead of await, because the check is that
        // nothing starts, and await can only wait for something to appear.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("验证码错误", toast());
        type(register, R.id.et_register_code, code);
        click(register, R.id.btn_register);
        Intent setPassword = next(SetPasswordActivity.class);
        // The verified code travels to the password screen as the "code" extra.
        assertEquals(code, setPassword.getStringExtra("code"));

        Activity set = open(SetPasswordActivity.class, setPassword);
        // Five characters, one below the six the message asks for.
        type(set, R.id.et_pwd, "12345");
        click(set, R.id.btn_register);
        assertEquals("请设置密码6-20位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Registers through RegisterActivity and SetPasswordActivity; returns the SuccessActivity intent. */
    private Intent register(String phone, String password) throws Exception {
        // Each network step is waited for through await and next, so a stalled step fails after
        // five seconds rather than hanging.
        Activity register = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.tv_get_code);
        type(register, R.id.et_register_code, await(() -> backend.smsCode(phone, "1")));
        click(register, R.id.btn_register);
        Activity set = open(SetPasswordActivity.class, next(SetPasswordActivity.class));
        type(set, R.id.et_pwd, password);
        click(set, R.id.btn_register);
        return next(SuccessActivity.class);
    }

    private static void logIn(Activity login, String phone, String password) {
        // Fills both fields and clicks without waiting; callers await the resulting screen or
        // toast.
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
    }

    /** Starts the app as a tap on its icon does. */
    private static void launch() {
        // Takes the launcher intent from the package manager and checks that it targets
        // SplashActivity; setup then runs create, start and resume.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

}
