package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's location service (LocationManagerProxy): there is no GPS or AMap server here.
 * A request for updates is answered once, on the main thread, with the fix the settings below give:
 * {@link #latitude}, {@link #longitude}, {@link #city} and the address {@link #desc} (the "desc" extra).
 * With no latitude/longitude set (the default) the answer is null: the device could not be located.
 */
public class LocationManagerProxy {
    public static Double latitude;
    public static Double longitude;
    public static String city;
    public static String desc;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        listeners.add(listener);
        final AMapLocation fix = currentFix(provider);
        handler.post(new Runnable() {
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destory() {
        listeners.clear();
    }

    private static AMapLocation currentFix(String provider) {
        if (latitude == null || longitude == null) {
            return null;
        }
        AMapLocation fix = new AMapLocation(provider, city);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        Bundle extras = new Bundle();
        extras.putString("desc", desc);
        fix.setExtras(extras);
        return fix;
    }
}
