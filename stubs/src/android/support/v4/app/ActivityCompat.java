package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/** Stand-in for support-v4 ActivityCompat: the permission calls hand on to the Activity. */
public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /**
     * No check of the API level before the call, unlike support-v4.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
