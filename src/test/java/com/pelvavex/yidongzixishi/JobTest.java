package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavex.downloadvideo.Properties;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.server.ZhiBoDownService;
import com.pelvavex.yidongzixishi.server.ZhiBoOpenHelper;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * What the job tests share: the backend stand-in, a logged-in user with a chosen exam, and the
 * user's finger (type, click, tap a text, follow the screen that was started).
 */
public abstract class JobTest {
    protected Backend backend;
    private ServiceController<ZhiBoDownService> downloads;
    /** The screens this test opened; they are destroyed after it, so their local servers and timers stop as on the phone. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's SD card
    }

    @After
    public void stopBackend() throws Exception {
        ActivityUtils.finishActivity(Integer.MAX_VALUE); // the screens of this test don't count as open in the next
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // the test destroyed or re-created it itself
            }
        }
        SCREENS.clear();
        if (downloads != null) {
            downloads.destroy();
        }
        newProcess();
        backend.stop();
    }

    /** As logIn, in a fresh app process, then the download service that the login starts runs, as on the phone. */
    protected void logInAndRunDownloads(String phone, String examId, String examName) throws Exception {
        newProcess();
        logIn(phone, examId, examName, "", "");
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ZhiBoDownService.class.getName(), started.getComponent().getClassName());
        downloads = Robolectric.buildService(ZhiBoDownService.class, started).create();
    }

    /** The download module's settings, its database and the event bus as a fresh app process has them. */
    protected static void newProcess() throws Exception {
        Properties.userName = "";
        for (Class<?> c : new Class<?>[] {GreenDaoManager.class, ZhiBoOpenHelper.class, EventBus.class}) {
            Field f = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** A registered user with this exam checked logs in on the login page and reaches Main. */
    protected void logIn(String phone, String examId, String examName, String cityId, String cityName) throws Exception {
        TableOfUserinfoBean row = new TableOfUserinfoBean();
        row.setPhone(phone);
        row.setExamId(examId);
        row.setExamName(examName);
        row.setCityId(cityId);
        row.setCityName(cityName);
        row.setIsChecked("1");
        GreenDaoUtil.insertUserData(row);
        backend.addUser(phone, "secret" + phone.substring(7));
        Activity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "secret" + phone.substring(7));
        click(login, R.id.btn_login);
        next(MainActivity.class);
    }

    /** The user adds another exam on the exam picker; the checked one stays. */
    protected static void addExam(String phone, String examId, String examName) {
        TableOfUserinfoBean other = new TableOfUserinfoBean();
        other.setPhone(phone);
        other.setExamId(examId);
        other.setExamName(examName);
        other.setIsChecked("0");
        GreenDaoUtil.insertUserData(other);
    }

    /** The course screen, as a course tile opens it, with its details loaded. */
    protected static CourseDetailsActivity details(String courseId) throws Exception {
        CourseDetailsActivity d = open(CourseDetailsActivity.class, new Intent(app(), CourseDetailsActivity.class).putExtra("courseid", courseId));
        await(() -> d.couserDetailBean);
        settle();
        return d;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return screen(cls, intent).get();
    }

    /** As open, for a test that drives the screen's lifecycle itself (e.g. has the system re-create it). */
    protected static <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(screen);
        return screen;
    }

    /** Opens the screen that was started last, checking its class. */
    protected static <T extends Activity> T follow(Class<T> cls) throws Exception {
        return open(cls, next(cls));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A finger on the view: a row of a list or grid is an item click, else the nearest clickable view. */
    protected static void tap(View v) {
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for a shown text on the screen and taps it. */
    protected static void tap(Activity a, String text) throws Exception {
        tap(await(() -> withText(a, text)));
    }

    protected static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    protected static View withText(View v, String text) {
        return find(v, x -> x.isShown() && x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /** The first view in the tree (depth first) that matches. */
    protected static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's own toasts carry their own view). */
    protected static String toast() {
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        TextView own = v == null ? null : (TextView) v.findViewById(R.id.toastText);
        return own == null ? ShadowToast.getTextOfLatestToast() : own.getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the answers that are on their way arrive. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The next activity started, waiting for the network answer that starts it. */
    protected static Intent next(Class<? extends Activity> cls) throws Exception {
        Intent intent = await(() -> shadowOf(app()).getNextStartedActivity());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Polls (letting the main looper run the posted answers) until the value is there: non-null and not false. */
    protected static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
