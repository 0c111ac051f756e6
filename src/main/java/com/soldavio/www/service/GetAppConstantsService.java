package com.soldavio.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soldavio.www.TTtuangouApplication;

/**
 * 获取全局信息：分类、排序、商区、联系方式(没有时由Application启动各自的加载任务)
 */
public class GetAppConstantsService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		TTtuangouApplication app = (TTtuangouApplication) getApplication();
		app.getCategories();
		app.getSortTypes();
		app.getArea();
		app.getCityInfo();
		return START_NOT_STICKY;
	}
}
