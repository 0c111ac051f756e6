/*
 * A service that, as soon as it is created, asks the AMap location proxy for "lbs" updates at most
 * every 5000 ms and 10 m. Each non-null fix stores the city on the application, broadcasts
 * "tg_location_ok", and starts a city lookup task with the longitude and latitude. A null fix
 * broadcasts "tg_location_fail" instead. onDestroy removes the listener and destroys the proxy.
 */
package com.soldavio.www.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.soldavio.www.TTtuangouApplication;

import unnamed.CityLookupTask;

public class GetLocationService extends Service implements
		AMapLocationListener {

	private LocationManagerProxy locationManager = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = LocationManagerProxy.getInstance(this);
		// 设置定位监听
		locationManager.requestLocationUpdates("lbs", 5000, 10, this);
	}

	@Override
	public void onDestroy() {
		// The null check and the reset below guard against releasing the proxy twice.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		Intent broadcastIntent = new Intent();
		if (amapLocation != null) {
			// The fix's getCity result is passed to setCityId as it is.
			Bundle bundle = amapLocation.getExtras();
			((TTtuangouApplication) (this.getApplication())).setCityId(amapLocation.getCity());
			broadcastIntent.setAction("tg_location_ok");
			this.sendBroadcast(broadcastIntent);
			// desc is empty when the fix has no extras; it is stored as the city name after the
			// lookup task has started.
			String desc = (bundle == null) ? "" : bundle.getString("desc");
			new CityLookupTask(this, this).execute(
					amapLocation.getLongitude(), amapLocation.getLatitude());
			((TTtuangouApplication) this.getApplication()).setCityName(desc);
		} else {
			broadcastIntent.setAction("tg_location_fail");
			this.sendBroadcast(broadcastIntent);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
