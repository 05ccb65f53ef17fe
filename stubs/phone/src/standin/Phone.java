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
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the phone: starts the backend stand-in, taps the app's launcher icon and then plays
 * the steps of a script (-Dphone.script=FILE, one step a line, '#' starts a comment):
 *   wait MS | tap ID_NAME | tap "text" | type ID_NAME text | back | shot NAME | sms PHONE USE ID_NAME
 *   | scroll ID_NAME [down] (a finger's swipe up over that view: down near its bottom, moves, rests near
 *   its top and lifts; with "down" from near its top to near its bottom)
 *   | captcha PHONE ID_NAME (types the code of the captcha image last shown to PHONE, as the user reads it)
 *   | key ID_NAME (the keyboard's action key on that field, as its imeOptions name it) | network off|on
 * ("sms" types the code that the backend sent to PHONE for USE (1 register, 2 reset) into the field
 * ID_NAME, as a user reading the SMS would). After each step it follows any
 * activity (and service) that was started, hands a closed screen's result to the screen that asked
 * for it, plays what a video view or media player was given (as the device's player) and prints the
 * current activity, new toasts, the texts on screen and the address of a shown web page.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private static final int PLAYED_MS = 60000; // the duration the device's player reports for a stream that doesn't say
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>(); // screens started for a result
    private final Map<View, String> played = new WeakHashMap<>();
    private NetworkInfo network; // the phone's network, kept while it is off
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> { // the device's player reads the source
            try {
                Field f = DataSource.class.getDeclaredField("dataSource");
                f.setAccessible(true);
                int duration = plays((String) f.get(source));
                return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo(duration, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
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
                if (v instanceof ViewGroup && !v.isClickable() && touch(a, v, 0, false)) { // a finger on it reaches what it holds (a banner's image)
                    break;
                }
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
                if (!touch(a, byId(a, w[1]), 10, w.length > 2 && "down".equals(w[2]))) {
                    throw new IllegalStateException("nothing to swipe");
                }
                break;
            case "key":
                TextView field = (TextView) byId(a, w[1]);
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "network": // as airplane mode: no request gets through, the connectivity state that the app reads, its broadcast
                backend.offline("off".equals(w[1]));
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                network = network == null ? cm.getActiveNetworkInfo() : network;
                shadowOf(cm).setActiveNetworkInfo("off".equals(w[1]) ? null : network);
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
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

    /**
     * A finger through the window over the view's shown part: down at its centre and up there
     * (moves 0), or down near its bottom (its top if downward), that many moves up (down) to near its
     * top (bottom), where it rests a moment before it lifts, so that a list follows the drag and doesn't
     * fling. True if a view took it.
     */
    private static boolean touch(Activity a, View v, int moves, boolean downward) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) {
            return false;
        }
        View root = a.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        float from = downward ? r.top + 1 : r.bottom - 1;
        float to = downward ? r.bottom - 1 : r.top + 1;
        int end = moves + 1; // the step at the way's end
        int last = moves == 0 ? end : end + 2; // a swipe moves once more at the same place, later, then lifts
        boolean taken = false;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int k = Math.min(i, end);
            float y = moves == 0 ? r.exactCenterY() : from + (to - from) * k / end;
            long time = down + 20L * k + (i > end ? 150 : 0);
            MotionEvent e = MotionEvent.obtain(down, time, action, r.exactCenterX(), y, 0);
            taken |= root.dispatchTouchEvent(e) && i == 0;
            e.recycle();
        }
        return taken;
    }

    /**
     * What the device's player reads of the address: the stream, and for a playlist its first
     * segment too. The duration in ms (a playlist's segments added up), or -1 if it can't be read.
     */
    private static int plays(String address) {
        try {
            byte[] body = read(address);
            long n = body.length;
            String text = new String(body, StandardCharsets.UTF_8);
            double seconds = 0;
            String first = null;
            for (String line : text.startsWith("#EXTM3U") ? text.split("\r?\n") : new String[0]) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                } else if (first == null && !line.trim().isEmpty() && !line.startsWith("#")) {
                    first = line.trim();
                }
            }
            if (first != null) {
                n += read(new URL(new URL(address), first).toString()).length;
            }
            System.out.println("[phone]   plays " + address + ": " + n + " bytes read");
            return seconds > 0 ? (int) (seconds * 1000) : PLAYED_MS;
        } catch (IOException e) {
            System.out.println("[phone]   plays " + address + ": can't read it (" + e + ")");
            return -1;
        }
    }

    /** The bytes at the address: a file, the app's own local server (straight), or the network (through the backend). */
    private static byte[] read(String address) throws IOException {
        URL url = address.startsWith("/") ? new File(address).toURI().toURL() : new URL(address);
        URLConnection c = "127.0.0.1".equals(url.getHost()) ? url.openConnection(Proxy.NO_PROXY) : url.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A shown video view that was given an address it hasn't played: the device's player reads it and reports prepared or an error. */
    private void playVideo(Activity a) {
        View v = find(a.getWindow().getDecorView(), x -> x instanceof VideoView && address(x) != null && !address(x).equals(played.get(x)));
        if (v != null) {
            played.put(v, address(v));
            MediaPlayer player = new MediaPlayer();
            int duration = plays(address(v));
            if (duration >= 0) {
                shadowOf((VideoView) v).setDuration(duration);
                shadowOf((VideoView) v).getOnPreparedListener().onPrepared(player);
            } else if (shadowOf((VideoView) v).getOnErrorListener() != null) {
                shadowOf((VideoView) v).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    private static String address(View v) {
        String uri = shadowOf((VideoView) v).getVideoURIString();
        return uri != null ? uri : shadowOf((VideoView) v).getVideoPath();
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

    /** The screen on top; a closed one goes, and its result reaches the screen below if that one asked for it. */
    private Activity current() {
        while (screens.size() > 1 && (screens.peek().get().isFinishing() || screens.peek().get().isDestroyed())) {
            ActivityController<? extends Activity> closed = screens.pop().pause();
            Integer requestCode = requestCodes.remove(closed.get());
            if (requestCode != null) {
                shadowOf(screens.peek().get()).callOnActivityResult(requestCode, shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
            }
            screens.peek().resume();
            closed.stop().destroy();
        }
        return screens.peek().get();
    }

    /**
     * Lets the main looper and the network answers run, follows the activities that were started
     * (and the one shown again when a screen closed), plays what a video view was given and lets a
     * frame pass each round, as on the phone, so that the screen is laid out (lists bind their rows,
     * images that were loaded show) before its texts are read.
     */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Activity below = screens.isEmpty() ? null : current(); // a screen shown again gets its frames too
            Intent next = shadowOf(app).getNextStartedActivity();
            int requestCode = below == null || next == null ? -1 : shadowOf(below).getNextStartedActivityForResult().requestCode;
            if (next != null && next.getComponent() != null) {
                if (below != null && !below.isFinishing()) {
                    screens.peek().pause().stop();
                }
                open(next);
                if (requestCode >= 0) {
                    requestCodes.put(screens.peek().get(), requestCode);
                }
            }
            if (!screens.isEmpty()) {
                playVideo(current());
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
        View web = find(a.getWindow().getDecorView(), x -> x instanceof WebView);
        if (web != null) {
            System.out.println("[phone]   web page: " + shadowOf((WebView) web).getLastLoadedUrl());
        }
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
