/*
 * Application-wide holder for session, city, location, category, sort-type and area data shared
 * between screens. Lazy getters return null while data is absent and start a background task that
 * can fill it through the matching setter; the check methods show a toast and return true only
 * once the data is present and non-empty. The user's own city id and name fall back to default
 * shared preferences. onCreate conditionally starts push, then initializes sharing and the image
 * loader.
 */
package com.soldavio.www;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

import unnamed.AddressInfo;
import unnamed.AddressSaveTask;
import unnamed.ApiManager;
import unnamed.AppUtils;
import unnamed.BankInfo2;
import unnamed.Category;
import unnamed.City;
import unnamed.CouponTask;
import unnamed.InvoiceSaveTask;
import unnamed.SortLoader;

public class TTtuangouApplication extends Application {
	private String cachedKey;
	private City area;
	private String myCityId;
	private String myCityName;
	private String cityId;
	private String cityName;
	private Double latitude;
	private Double longitude;
	private ArrayList<Category> categories;
    private ArrayList<BankInfo2> sortTypes;
	private AddressInfo cityInfo;

	/**
	 * Caches the session token on first use; while ApiManager returns null, each call asks again.
	 */
	public String getCachedKey() {
		if (cachedKey == null) {
			ApiManager apiManager = ApiManager.getInstance(this);
			cachedKey = apiManager.getSessionToken();
		}
		return cachedKey;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setCachedKey(String cachedKey) {
		this.cachedKey = cachedKey;
	}

	public void setCategories(ArrayList<Category> categories) {
		this.categories = categories;
	}

	public void setArea(City area) {
		this.area = area;
	}

	public void setCityInfo(AddressInfo cityInfo) {
		this.cityInfo = cityInfo;
	}

	/**
	 * Null data shows a loading toast and starts CouponTask if enabled; an empty list shows a
	 * not-configured toast; only a non-empty list returns true.
	 */
	public boolean checkCategories(Context context) {
		if (categories == null) {
			AppUtils.showToast(context, "获取分类数据中,请稍后！");
			if (CouponTask.enabled){
				new CouponTask(TTtuangouApplication.this).execute();
			}
		} else if (categories.size() < 1) {
			AppUtils.showToast(context, "官方暂未设置分类");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * On the first call this returns null while CouponTask runs; the task object is built even
	 * when disabled but only executed when CouponTask.enabled.
	 */
	public ArrayList<Category> getCategories() {
		if (categories == null) {
			CouponTask couponTask = new CouponTask(this);
			if (CouponTask.enabled){
				couponTask.execute();
			}
		}
		return categories;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setSortTypes(ArrayList<BankInfo2> sortTypes){
        this.sortTypes = sortTypes;
    }

    public boolean checkSortTypes(Context context) {
        if(sortTypes == null){
            AppUtils.showToast(context, "获取排序数据中,请稍后！");
            if (SortLoader.enabled) {
                new SortLoader(TTtuangouApplication.this).execute();
            }
        }  else if (sortTypes.size() < 1) {
            AppUtils.showToast(context, "官方暂未设置排序");
        } else {
            return true;
        }
        return false;
    }

    public ArrayList<BankInfo2> getSortTypes(){
        if(sortTypes == null){
            SortLoader sortLoader = new SortLoader(this);
            if(SortLoader.enabled){
                sortLoader.execute();
            }
        }
        return sortTypes;
    }

	public void setMyCityId(String myCityId) {
		this.myCityId = myCityId;
	}

	/**
	 * Same three outcomes as checkCategories, but emptiness is judged by area.groups rather than
	 * area itself.
	 */
	public boolean checkArea(Context context) {
		if (area == null) {
			AppUtils.showToast(context, "获取商区数据中,请稍后！");
			InvoiceSaveTask invoiceSaveTask = new InvoiceSaveTask(this);
			if (InvoiceSaveTask.enabled){
				invoiceSaveTask.execute();
			}
		} else if (area.groups.size() < 1) {
			AppUtils.showToast(context, "官方暂未设置该城市区域");
		} else {
			return true;
		}
		return false;
	}

	public City getArea() {
		if (area == null) {
			if (InvoiceSaveTask.enabled){
				new InvoiceSaveTask(TTtuangouApplication.this).execute();
			}
		}
		return area;
	}

	public void setMyCityName(String myCityName) {
		this.myCityName = myCityName;
	}

	/**
	 * Background threads run below normal priority, memory keeps one size per image, disk files
	 * are named by MD5 and newest requests load first (LIFO).
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.memoryCache(new WeakMemoryCache())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Unlike the other lazy getters, this starts AddressSaveTask with no enabled flag check.
	 */
	public AddressInfo getCityInfo() {
		if (cityInfo == null) {
			new AddressSaveTask(this).execute();
		}
		return cityInfo;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	/**
	 * Preferences are read only while the field is null, so a missing entry is looked up again on
	 * the next call.
	 */
	public String getMyCityId() {
		if (myCityId == null) {
			myCityId = PreferenceManager.getDefaultSharedPreferences(this).getString(
					"myCityId", null);
		}
		return myCityId;
	}

	public String getMyCityName() {
		if (myCityName == null) {
			myCityName = PreferenceManager.getDefaultSharedPreferences(this).getString(
					"myCityName", null);
		}
		return myCityName;
	}

	public String getCityName() {
		return cityName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Push is on by default when this setting has never been saved.
		boolean pushEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("com.soldavio.www.intent.setting.SETTING_NEWDEAL_PUSH", true);
		if (pushEnabled){
			JPushInterface.init(this);
		}
		ShareSDK.initSDK(this);
		initImageLoader(getApplicationContext());
	}
}
