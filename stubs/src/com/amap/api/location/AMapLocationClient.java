package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location client (a device: no positioning service here). startLocation()
 * answers the listener once, on the main thread, with the location set in the system property
 *     amap.location=province,latitude,longitude     e.g. -Damap.location=广东省,22.54,114.06
 * or, when the property is not set, with error code 13 (no location source available); a malformed value
 * gives error code 1 (bad parameters).
 */
public class AMapLocationClient {
    public static final String PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The options change nothing here: every start answers once. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation locate() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return AMapLocation.error(13, "no location: system property " + PROPERTY + " is not set");
        }
        String[] parts = value.split(",");
        try {
            AMapLocation location = new AMapLocation("lbs");
            location.setProvince(parts[0].trim());
            location.setLatitude(Double.parseDouble(parts[1].trim()));
            location.setLongitude(Double.parseDouble(parts[2].trim()));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (RuntimeException e) {
            return AMapLocation.error(1, "bad " + PROPERTY + " value: " + value);
        }
    }
}
