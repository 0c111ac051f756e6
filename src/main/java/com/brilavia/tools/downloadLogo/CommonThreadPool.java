/*
 * Runs image downloads on a shared pool of two worker threads. getInstance lazily creates the
 * single instance. doLoadImage opens the URL, decodes the stream into a Bitmap and passes it to
 * the callback.
 */
package com.brilavia.tools.downloadLogo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池 下载logo使用
 */
public class CommonThreadPool {

	private static final int DEFAULT_THREAD_NUM = 2;

	private static ExecutorService mExecutorService;

	private static CommonThreadPool mCommonThreadPoolInstance;

	private CommonThreadPool() {

		mExecutorService = Executors.newFixedThreadPool(DEFAULT_THREAD_NUM);
	}

	public static synchronized CommonThreadPool getInstance() {
		if (mCommonThreadPoolInstance == null) {
			mCommonThreadPoolInstance = new CommonThreadPool();
		}
		return mCommonThreadPoolInstance;
	}

	public void doLoadImage(final String urlStr, final ImageCallBack imageCallBack) {
		mExecutorService.execute(new Runnable() {

			@Override
			public void run() {
				try {
					InputStream is = new URL(urlStr).openStream();
					
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					// Runs on a pool thread, not the caller's thread. Any exception skips the
					// callback entirely. decodeStream can also yield null for data it cannot
					// decode.
					imageCallBack.imageLoaded(bitmap);
					
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

}
