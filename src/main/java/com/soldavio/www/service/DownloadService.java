/*
 * A started service that shows an ongoing download notification under id 1 and runs an
 * ApkDownloadTask thread on the URL it was given. Background work reports back through a
 * main-thread Handler using three message codes: 1 for progress, 2 for a finished file, 3 for
 * failure. A finished file is handed to the installer and the service stops itself. downloadUpdate
 * streams an HTTP response to a fixed file under external storage and posts those messages as it
 * goes.
 */
package com.soldavio.www.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.soldavio.www.R;

import desire.FileUtil;
import desire.net.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import unnamed.ApkDownloadTask;
import unnamed.AppUtils;
import unnamed.HttpHelper;

public class DownloadService extends Service{
	NotificationManager notificationManager;
	Notification notification;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String percentStr = msg.obj.toString();
				// msg.obj holds a percentage string such as "45.5"; intValue truncates it to 45
				// for the 0-100 progress bar.
				notification.contentView.setProgressBar(R.id.update_progressbar, 100, new Double(percentStr).intValue(), false);
				String content = String.format(DownloadService.this.getString(R.string.upgrage_download_tips),percentStr + "%");
				notification.contentView.setTextViewText(R.id.title, content);
				notificationManager.notify(1, notification);
				break;
			case 2:
				File file = (File) msg.obj;
				// After the installer is launched, the notification is cancelled and the service
				// stops.
				AppUtils.installApk(DownloadService.this, file);
				stopDownload();
				break;
			case 3:
				Toast.makeText(DownloadService.this, R.string.download_fail, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		// Removes the id 1 notification so it does not outlive the service.
		notificationManager.cancel(1);
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		String downloadUrl = intent.getStringExtra("download_url");
		showNotification();
		// With a missing or empty URL the notification still appears but no download thread
		// starts.
		if (!TextUtils.isEmpty(downloadUrl)) {
			new Thread(new ApkDownloadTask(this,downloadUrl)).start();
		}
	}

	/**
	 * 显示通知
	 */
	private void showNotification() {
		int icon = R.drawable.app_download_task;
		String tickerText = getString(R.string.upgrade_notify_tips);
		long when = System.currentTimeMillis();
		notification = new Notification(icon, tickerText, when);
		// The ongoing flag keeps the user from clearing the notification while the download runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notif_version_update);
		contentView.setTextViewText(R.id.update_title, getString(R.string.upgrade_notify_tips));
		notification.contentView = contentView;
		Intent intent = new Intent();
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
		// replaces its extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(1, notification);
	}
	
	public void stopDownload() {
		notificationManager.cancel(1);
		super.stopSelf();
	}
	
	public void downloadUpdate(String url) {
		HttpHelper.getRequest(url, null, new HttpUtil.onResponse() {
	
			@Override
			public String parseResponse(HttpResponse response) {
				int count = 0;
				String filePath = AppUtils.getExternalStoragePath() + "/download/tttuangou.apk";
				FileUtil.prepareFile(filePath);
				// Only status 200 is streamed; any other status posts the failure toast. The total
				// size comes from the first Content-Length header as a double, so the percentages
				// below use floating-point division.
				if (response.getStatusLine().getStatusCode() == 200) {
					//获取apk文件大小，
					double length2 = new Double(response.getHeaders("Content-Length")[0].getValue()).doubleValue();
					HttpEntity entity = response.getEntity();
					try {
						InputStream is = entity.getContent();
						int len = 0;
						int act = 0;
						byte[] buffer = new byte[512];
						File file = new File(filePath);
						FileOutputStream fos = new FileOutputStream(file);
						while ((len = is.read(buffer)) > 0) {
							act += len;
							// count*512 is a multiple of 102400 every 200 reads, about every 100
							// KB when reads are full; the act == length2 check also reports the
							// final chunk. For example, act 51200 of 204800 gives 25.0.
							count++;
							// 每读取约100KB或读完时更新进度
							if (count * 512 % 102400 == 0 || act == length2) {
								double percent2 = (act * 100) / length2;
								BigDecimal b = new BigDecimal((act * 100) / length2);
								// Rounds to two decimals half-up, so one third becomes 33.33.
								double percent3 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
								Message msg = handler.obtainMessage();
								msg.what = 1;
								msg.obj = new Double(percent3).toString();
								handler.sendMessage(msg);
							}
							fos.write(buffer, 0, len);
						}
						fos.flush();
						fos.close();
						// The file is posted for installation only after the stream has been
						// flushed and closed.
						Message msg2 = handler.obtainMessage();
						msg2.what = 2;
						msg2.obj = file;
						handler.sendMessage(msg2);
					} catch (IOException e) {
						// An I/O error removes the notification and stops the service without the
						// failure toast.
						stopDownload();
						e.printStackTrace();
					}
				} else {
					Message msg = handler.obtainMessage();
					msg.what = 3;
					handler.sendMessage(msg);
				}
				return null;
			}});
		stopDownload();
	}
}
