package stubs.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 把界面上可见的文字按顺序列出来(开始程序打印界面、测试读界面时用)
 */
public class ScreenText {

	public static String of(Activity activity) {
		return of(activity.getWindow().getDecorView());
	}

	public static String of(View view) {
		StringBuilder sb = new StringBuilder();
		append(sb, view);
		return sb.toString();
	}

	private static void append(StringBuilder sb, View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			String text = tv.getText().toString();
			if (view instanceof EditText) {
				text = "[" + text + (tv.getHint() != null ? "|" + tv.getHint() : "") + "]";
			} else if (view instanceof CompoundButton) {
				text = (((CompoundButton) view).isChecked() ? "(*) " : "( ) ") + text;
			}
			if (text.trim().length() > 0) {
				sb.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				append(sb, group.getChildAt(i));
			}
		}
	}
}
