package com.zenbevio.secure.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsObserverTest {

	/** The SMS inbox, newest first. */
	public static class Inbox extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
			// Rows are newest first. The observer must take the first row's body.
			MatrixCursor c = new MatrixCursor(new String[] { "body" });
			c.addRow(new Object[] { "验证码123456，请勿泄露" });
			c.addRow(new Object[] { "older" });
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void newestSmsBodyIsPostedToTheHandler() {
		Robolectric.setupContentProvider(Inbox.class, "sms");
		final List<Message> got = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// The looper recycles msg after handleMessage returns, so it is copied.
				got.add(Message.obtain(msg));
			}
		};

		new SmsObserver(RuntimeEnvironment.getApplication(), handler).onChange(false);
		// onChange only posts the message. The main looper must run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, got.size());
		// The observer posts with what = 10 and the SMS body as obj.
		assertEquals(10, got.get(0).what);
		assertEquals("验证码123456，请勿泄露", got.get(0).obj);
	}
}
