package com.zenbevio.secure.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

	private final WifiManager wifiManager;
	private final TelephonyManager telephonyManager;
	
	private static DeviceInfo instance;
	
	private DeviceInfo(Context context) {
		
		telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	
		wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		
	}
	
	public static DeviceInfo getInstance(Context context) {

		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		
		return instance;
		
	}
	
	public String getDeviceId() {
		return telephonyManager.getDeviceId();
	}
	
	public String getSubscriberId() {
		String s = telephonyManager.getSubscriberId();
		if(s == null) {
			s = "";
		}
		return s;
	}
		
	public String getAppVersionCode(Context context) {  
        int versionCode = 0;  
        try {  
        	versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;  
		} catch (Exception e) {
			e.printStackTrace();
		}
        if(TextUtils.isEmpty(versionCode + "")){
        	return "";
        }
        return  versionCode + "";   
    }
	
	public String getOperatorCode() {

		String s = getSubscriberId();
		
		if (AmountFormatter.isEmpty(s)) {
			return "";
		} else if (s.startsWith("46000") || s.startsWith("46002")) {
			return "YD";
		} else if (s.startsWith("46001")) {
			return "LT";
		} else if (s.startsWith("46003")) {
			return "DX";
		} else {
			return "";
		}

	}
	
	public int getNetworkType() {		
    	return telephonyManager.getNetworkType();
	}
	
	public String getDeviceUuid() {
		String did = telephonyManager.getDeviceId();
		String sid = telephonyManager.getSubscriberId();
		String mac = "";
		
		if (!AmountFormatter.isEmpty(did)) {
			mac += did;
		}
		if (!AmountFormatter.isEmpty(sid)) {
			mac += sid;
		}
		
		if (AmountFormatter.isEmpty(mac)) {
			mac = getMacAddress2();
			if (mac == null) {
				mac = "";
			}
		}
		
		UUID uuid = new UUID(mac.hashCode(), ((long) mac.hashCode() << 32) | mac.hashCode());
		
		return uuid.toString();
		
	}
	
	public String getMacAddress2() {
		String mac = "";
		
		WifiInfo winfo = wifiManager.getConnectionInfo();
		if(winfo != null) {
			mac = winfo.getMacAddress();
		}
			
		return mac;
	}

}
