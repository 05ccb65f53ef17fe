package standin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone: starts the backend stand-in, taps the app's launcher icon and then plays
 * the steps of a script (-Dphone.script=FILE, one step a line, '#' starts a comment):
 *   wait MS | tap ID_NAME | tap "text" | type ID_NAME text | back | shot NAME | sms PHONE USE ID_NAME
 *   | scroll ID_NAME (a swipe up over that view: its content moves up by the view's height)
 *   | captcha PHONE ID_NAME (types the code of the captcha image last shown to PHONE, as the user reads it)
 * ("sms" types the code that the backend sent to PHONE for USE (1 register, 2 reset) into the field
 * ID_NAME, as a user reading the SMS would). After each step it follows any
 * activity (and service) that was started and prints the current activity, new toasts and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Application app;
    private Backend backend;
    private int toasts;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("phone.script");
        assertNotNull("give the script with -Dphone.script=FILE", script);
        backend = Backend.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's SD card
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        open(launch);
        settle();
        report("launch");
        int n = 0;
        for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            n++;
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (Throwable t) {
                fail("step " + n + " '" + line + "' failed: " + t);
            }
            settle();
            report(line);
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        Activity a = current();
        switch (w[0]) {
            case "wait":
                for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    Thread.sleep(5);
                }
                break;
            case "tap":
                View v = w[1].startsWith("\"") ? byText(a, line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'))) : byId(a, w[1]);
                while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
                    v = (View) v.getParent();
                }
                if (v != null && !v.isClickable() && v.getParent() instanceof AdapterView) { // a row of a list or grid
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else if (v == null || !v.performClick()) {
                    throw new IllegalStateException("nothing to tap");
                }
                break;
            case "type":
                ((EditText) byId(a, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "sms":
                String[] s = line.split("\\s+");
                String code = backend.smsCode(s[1], s[2]);
                if (code == null) {
                    throw new IllegalStateException("no SMS was sent to " + s[1]);
                }
                ((EditText) byId(a, s[3])).setText(code);
                break;
            case "captcha":
                String[] c = line.split("\\s+");
                String shown = backend.captchaCode(c[1]);
                if (shown == null) {
                    throw new IllegalStateException("no captcha was shown to " + c[1]);
                }
                ((EditText) byId(a, c[2])).setText(shown);
                break;
            case "scroll":
                View list = byId(a, w[1]);
                list.scrollBy(0, list.getHeight());
                break;
            case "back":
                a.onBackPressed();
                break;
            case "shot":
                shot(a, w[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown step");
        }
    }

    /** The shown view with that id (tabs and fragments may hold hidden views with the same id). */
    private View byId(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", app.getPackageName());
        View v = id == 0 ? null : find(a.getWindow().getDecorView(), x -> x.getId() == id);
        if (v == null) {
            throw new IllegalStateException("no view with id " + name + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    /** The shown text on the screen, else on the dialog or pop-up window open over it. */
    private View byText(Activity a, String text) {
        Predicate<View> match = x -> x instanceof TextView && text.equals(((TextView) x).getText().toString());
        View v = find(a.getWindow().getDecorView(), match);
        View over = overlay();
        return v == null && over != null ? find(over, match) : v;
    }

    /** The dialog or pop-up window that the current screen has open over it, or null. */
    private View overlay() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && owner(d.getContext()) == current()) {
            return d.getWindow().getDecorView();
        }
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && owner(p.getContentView().getContext()) == current() ? p.getContentView() : null;
    }

    private static Context owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private static View find(View v, Predicate<View> match) {
        if (v.isShown() && match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity current() {
        while (screens.size() > 1 && (screens.peek().get().isFinishing() || screens.peek().get().isDestroyed())) {
            screens.pop().pause().stop().destroy();
            screens.peek().resume();
        }
        return screens.peek().get();
    }

    /**
     * Lets the main looper and the network answers run, follows the activities that were started
     * and lets a frame pass each round, as on the phone, so that the screen is laid out (lists
     * bind their rows, images that were loaded show) before its texts are read.
     */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!screens.isEmpty() && !screens.peek().get().isFinishing()) {
                    screens.peek().pause().stop();
                }
                open(next);
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                System.out.println("[phone]   started service " + cls.getSimpleName());
            }
        }
    }

    private void report(String step) {
        Activity a = current();
        System.out.println("[phone] " + step + " -> " + a.getClass().getSimpleName());
        if (shadowOf(app).getShownToasts().size() > toasts) {
            toasts = shadowOf(app).getShownToasts().size();
            View own = ShadowToast.getLatestToast().getView(); // the app's own toasts carry their own view
            List<String> said = new ArrayList<>();
            if (own != null) {
                collect(own, said, true);
            }
            System.out.println("[phone]   toast: " + (own == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", said)));
        }
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts, false);
        System.out.println("[phone]   screen: " + texts);
        if (overlay() != null) {
            texts.clear();
            collect(overlay(), texts, false);
            System.out.println("[phone]   over it: " + texts);
        }
    }

    /** The texts of the view's shown TextViews (all of them, shown or not, for a view off the screen). */
    private static void collect(View v, List<String> out, boolean all) {
        if (!all && !v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, all);
            }
        }
    }

    private static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 360;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/phone/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[phone]   shot: " + out.getPath());
    }
}
