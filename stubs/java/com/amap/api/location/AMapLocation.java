package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's AMapLocation: a fix with the city it lies in. */
public class AMapLocation extends Location {
    private final String city;

    public AMapLocation(String provider, String city) {
        super(provider);
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
