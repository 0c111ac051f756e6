/*
 * Keeps decoded bitmaps in a two-level memory cache keyed by URL string. The first level is an
 * access-ordered map of up to 16 strong entries; entries it evicts move into a soft-reference map
 * that the garbage collector may clear. Lookups try the strong map first, then the soft map;
 * writes only go to the strong map.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片缓存，软引用和二级缓存
 */
public class LogoMemoryCache {

	private static final int HARD_CACHE_CAPACITY = 16;
	private static LogoMemoryCache mInstancre;
	private static final ConcurrentHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			HARD_CACHE_CAPACITY / 2);
	/**
	 * 采用LRU算法，当缓存满时，会将LRU算法得到的近期最少使用的数据给移除缓存
	 */
	private static final HashMap<String, Bitmap> sHardBitmapCache = new LinkedHashMap<String, Bitmap>(
			HARD_CACHE_CAPACITY / 2, 0.75f, true) {

		private static final long serialVersionUID = -57738079457331894L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			// With 16 entries, putting a 17th makes size 17, so the least recently accessed entry
			// is moved to the soft map and then removed here.
			if (size() > HARD_CACHE_CAPACITY) {
				sSoftBitmapCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
				return true;
			}
			return false;
		}
	};

	/**
	 * 单例模式
	 */
	public static synchronized LogoMemoryCache getInstance() {
		
		if (mInstancre == null) {
			mInstancre = new LogoMemoryCache();
		}
		
		return mInstancre;
	}

	public void addBitmapToCache(String urlString, Object bitmap) {
		synchronized (sHardBitmapCache) {
			if (sHardBitmapCache != null) {
				sHardBitmapCache.put(urlString, (Bitmap) bitmap);
			}
		}
	}

	public Bitmap getBitmapFromMem(String url) {
		Bitmap bmap = null;
		synchronized (sHardBitmapCache) {
			bmap = sHardBitmapCache.get(url);
			if (bmap != null) {
				// Move element to the most recently used position, so that it is removed last
				sHardBitmapCache.remove(url);
				sHardBitmapCache.put(url, bmap);
				return bmap;
			}
		}

		SoftReference<Bitmap> bitmapReference = sSoftBitmapCache.get(url);
		if (bitmapReference != null) {
			bmap = bitmapReference.get();
			if (bmap != null) {
				return bmap;
			} else {
				// The collector has reclaimed this bitmap, so the dead reference is dropped. A
				// soft hit above is returned without being promoted back into the strong map.
				sSoftBitmapCache.remove(url);
			}
		}
		return null;
	}

	@Deprecated
	public void remove(String url) {
	}
}
