package com.zenbevio.secure.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public class SmsObserver extends ContentObserver {

	public static String tag = "SMSContentObserver";
	private Context context;
	private Handler handler;
	private int messageWhat = 0xA;

	public SmsObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {

		Uri uri = Uri.parse("content://sms/inbox");

		try {
			Cursor cursor = context.getContentResolver().query(uri, null, null,
					null, "date desc");
			if (cursor != null) {
				StringBuilder smsStr = new StringBuilder();
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					String content = cursor.getString(cursor
							.getColumnIndex("body"));
					smsStr.append(content);
				}
				cursor.close();

				handler.obtainMessage(messageWhat, smsStr.toString())
						.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
