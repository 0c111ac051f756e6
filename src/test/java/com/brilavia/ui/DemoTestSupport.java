package com.brilavia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brilavia.BaseActivity;
import com.brilavia.bean.UserInfo;
import com.brilavia.tools.FusionField;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubs.start.AppHost;
import stubs.start.ScreenText;

/**
 * 测试共用：SDK的静态状态复位，等待后台请求，读当前对话框和界面
 */
public class DemoTestSupport {

	/** Robolectric在同一个类加载器中运行各测试，SDK的静态状态要复位 */
	public static void reset(String gatewayUrl) {
		FusionField.mGatewayUrl = gatewayUrl;
		FusionField.mUserInfo = new UserInfo();
		FusionField.mBindCardInfo.clear();
		FusionField.mBankCheckListMap = null;
		FusionField.mCreditBankIds = FusionField.mDebitBankIds = null;
		FusionField.mCreditBankNames = FusionField.mDebitBankNames = null;
		// No activity is a Void, so every activity left by an earlier test is popped.
		BaseActivity.ActivityStack.getInstance().popAllActivityExceptOne(Void.class);
		// Each test starts with the SDK keyboard hidden.
		new MyKeyBoard().hideKeyBoard();
	}

	/** 反复让主线程处理消息，直到条件成立(后台线程在真实线程上运行) */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// 500 rounds with a 20 ms sleep give about 10 s plus idle time before the test fails.
		for (int i = 0; i < 500; i++) {
			// Results of background requests are posted to the main looper and only run when it is
			// idled.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// The current dialog text usually says which error stopped the flow.
		throw new AssertionError("timed out, dialog: " + dialogText());
	}

	/** 等到有显示中的对话框(不是等待框)，返回它的文字并关掉它 */
	public static String waitForDialog() throws Exception {
		waitFor(() -> dialogText() != null);
		String text = dialogText();
		ShadowDialog.getLatestDialog().dismiss();
		return text;
	}

	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		String text = ScreenText.of(dialog.getWindow().getDecorView());
		// Empty dialogs and the 请稍候... waiting box count as no dialog, so waitForDialog waits past
		// the progress box.
		return text.isEmpty() || text.contains("请稍候...") ? null : text;
	}

	/** 等到from打开下一个界面，把它建起来 */
	public static <T extends Activity> T waitForNext(Activity from, Class<T> expected) throws Exception {
		Activity next = AppHost.next(from);
		// The class must match exactly; a subclass or a different screen fails at once.
		if (next == null || next.getClass() != expected) {
			throw new AssertionError("opened " + next + ", dialog: " + dialogText());
		}
		return expected.cast(next);
	}

	/** 在SDK的数字键盘上逐个点数字(键盘的数字顺序可能是随机的，按按钮上的字找) */
	public static void typeOnKeypad(Activity activity, String digits) {
		for (char digit : digits.toCharArray()) {
			// Keys are searched among ids 74 to 84 by their label. A digit with no matching key is
			// skipped without error.
			for (int id = 74; id <= 84; id++) {
				View key = activity.findViewById(id);
				if (key instanceof Button && ((Button) key).getText().toString().equals(String.valueOf(digit))) {
					key.performClick();
					break;
				}
			}
		}
	}

	/** 用户点一个输入框：先得到焦点再点击 */
	public static void tap(View view) {
		// Focus comes first so the SDK keypad types into this field.
		view.requestFocus();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void setText(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String screen(Activity activity) {
		return ScreenText.of(activity.getWindow().getDecorView());
	}
}
