package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

/** Stand-in for support-v4 ContextCompat: hands each call on to the Context. */
public class ContextCompat {
    protected ContextCompat() {
    }

    /**
     * Always calls Context.getDrawable, with no pre-API-21 fallback, unlike support-v4.
     */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
