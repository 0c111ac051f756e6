package com.amap.api.location;

import android.location.LocationListener;

/** Stand-in for AMap's AMapLocationListener: receives the fixes of the AMap location service. */
public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
