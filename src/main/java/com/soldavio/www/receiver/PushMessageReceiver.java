/*
 * Handles push broadcasts and acts only when a notification is opened. It first checks the running
 * tasks for one whose top and base activities both belong to this app's package. It then pulls
 * quoted key/value pairs out of the push extras; an "id" opens the deal detail screen directly.
 * Otherwise it sends a sticky new-deal broadcast and opens either the main tab screen or the start
 * screen, depending on whether the app was found running.
 */
package com.soldavio.www.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.MainTabActivityb;
import com.soldavio.www.StartActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 该程是否运行
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running tasks.
		Iterator<ActivityManager.RunningTaskInfo> it = am.getRunningTasks(100).iterator();
		boolean isAppRunning = false;
		while (it.hasNext()) {
			ActivityManager.RunningTaskInfo info = it.next();
			if (info.topActivity.getPackageName().equals("com.soldavio.www")
					&& info.baseActivity.getPackageName().equals("com.soldavio.www")) {
				isAppRunning = true;
				break;
			}
		}
		// Any other action is ignored, though the task scan above has already run.
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

			String data = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);
			if(data != null){
				Intent dealIntent;
				// Matches only pairs with a quoted word key and a non-empty quoted value, so
				// {"id":"42","n":5} yields just id -> 42; numbers and nested objects are not
				// captured.
				String regEx="(\"\\w+\"):(\"[^\"]+\")";
				Pattern pt = Pattern.compile(regEx);
				Matcher mt = pt.matcher(data);
				Map<String, String> extraData = new HashMap<String, String>();
				while(mt.find()) {
					String[] kva = mt.group().split(":");
					// A value that contains ":" splits into more than two parts, and that pair is
					// skipped.
					if(kva.length == 2)
					extraData.put(kva[0].replaceAll("\"", "").trim(), kva[1].trim().replaceAll("\"", ""));
				}
				// When an id is found, the method returns after opening the deal, so neither the
				// sticky broadcast nor the fallback screen happens.
				if(extraData.get("id") != null){
					dealIntent = new Intent(context, DealDetailActivity.class);
					dealIntent.putExtra("com.soldavio.www.intent.extra.DEALID", extraData.get("id"));
					dealIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      
					context.startActivity(dealIntent);
					return;
				}
			}
			Intent dialogIntent = null;
			if (isAppRunning == true) {
				dialogIntent = new Intent(context, MainTabActivityb.class);
			} else {
				dialogIntent = new Intent(context, StartActivity.class);
			}
			Intent intentStickBroadcast = new Intent();
			intentStickBroadcast.setAction("com.soldavio.www.action.ACTION_PUSH_NEW_DEAL");
			// A sticky broadcast stays available to receivers that register after it is sent.
			context.sendStickyBroadcast(intentStickBroadcast);
			// NEW_TASK is required to start an activity from a receiver's context.
			dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      
			context.startActivity(dialogIntent);
		}
	}
}
