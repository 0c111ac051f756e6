/*
 * Loads PNG images from the app's assets by a path given without its extension. Each decoded
 * Bitmap is kept in a static, thread-safe map keyed by the full file name, so later requests for
 * the same name return the same Bitmap object without reading the asset again. getDrawablePicture
 * wraps that shared bitmap in a new BitmapDrawable on each call. Entries are never removed.
 */
package com.brilavia.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.brilavia.tools.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MyGetPicture {
	private static final String TAG = ">>>>>MyGetPicture<<<<<";
	private static ConcurrentMap<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();

	/**
	 * 获取drawable图片 仅支持png格式
	 * 
	 * @param res
	 *            assets中图片文件的路径名称（不含扩展名）
	 * @return Drawable
	 */
	public static Drawable getDrawablePicture(Context context, String res) {
		Bitmap bitmap = getBitmapPicture(context, res);
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		return bd;
	}

	/**
	 * 获取Bitmap图片 仅支持png格式，读取过的图片会被缓存
	 * 
	 * @param res
	 *            assets中图片文件的路径名称（不含扩展名）
	 * @return Bitmap
	 */
	public static Bitmap getBitmapPicture(Context context, String res) {
		StringBuffer buf = new StringBuffer();
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			AssetManager am = context.getAssets();
			buf.setLength(0);
			buf.append(res);
			buf.append(".png");
			// The key includes the extension, so a res of "x/y" is stored and looked up as
			// "x/y.png".
			bitmap = cache.get(buf.toString());
			if (bitmap == null) {
				is = am.open(buf.toString());
				bitmap = BitmapFactory.decodeStream(is);
				cache.put(buf.toString(), bitmap);
			}
			// Returning inside the try still runs the finally block, which closes the stream
			// opened on a cache miss.
			return bitmap;
		} catch (IOException e) {
			// When opening fails, bitmap is still null, so the caller gets null and nothing is
			// cached.
			LogUtil.e(TAG, e.getMessage(), e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					LogUtil.e(TAG, e.getMessage(), e);
				}
			}
		}
		return bitmap;
	}
}
