/*
 * WebChromeClient that replaces a WebView's JavaScript alert, confirm and prompt dialogs with
 * AlertDialogs built on the WebView's context, and drives two progress bars from page-load
 * progress. Each dialog is non-cancelable, so the page's JsResult is completed only through a
 * button. If showing a dialog throws, the handler returns false and the WebView handles that
 * dialog itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

public class JsDialogChromeClient extends WebChromeClient {

	/**
	 * Both bars are hidden at 100 and shown below it; only the top bar is given the numeric
	 * progress.
	 */
	private ProgressBar	topProgressBar;
	private ProgressBar	bottomProgressBar;

	public JsDialogChromeClient (ProgressBar topProgressBar, ProgressBar bottomProgressBar) {
		super();
		this.topProgressBar = topProgressBar;
		this.bottomProgressBar = bottomProgressBar;
	}

	// Override the Normal Dialogs
	@Override
	public boolean onJsAlert (WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				// Confirming releases the script that is waiting on alert(); this single button is
				// the only way to close the dialog.
				result.confirm();
			}
		});
		// Without this, a dismissal by back or an outside tap would close the dialog without
		// answering the JsResult.
		builder.setCancelable(false);
		builder.create();
		try {
			// show() can throw; returning false then hands the alert back to the WebView's default
			// handling.
			builder.show();
			return true;
		} catch (Exception ex) {
			// 无视
			return false;
		}
	}

	// Override the Confirm Dialogs
	@Override
	public boolean onJsConfirm (WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				result.confirm();
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				// Reporting cancel makes confirm() in the page return false.
				result.cancel();
			}
		});
		builder.setCancelable(false);
		builder.create();
		try {
			builder.show();
			return true;
		} catch (Exception ex) {
			// 无视
			return false;
		}
	}

	// Override the Prompt Dialogs
	@Override
	public boolean onJsPrompt (WebView view, String url, String message, String defaultValue,
			final JsPromptResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示");
		builder.setMessage(message);
		// Pre-filled with the page's default value; whatever text it holds when confirmed is what
		// prompt() receives.
		final EditText text = new EditText(view.getContext());
		text.setText(defaultValue);
		builder.setView(text);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				result.confirm(text.getText().toString());
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick (DialogInterface dialog, int which) {
				// Cancel makes prompt() in the page return null.
				result.cancel();
			}
		});
		builder.setCancelable(false);
		builder.create();
		try {
			builder.show();
			return true;
		} catch (Exception ex) {
			// 无视
			return false;
		}
	}

	// 网页加载进度
	@Override
	public void onProgressChanged (WebView view, int newProgress) {
		// At 100 both bars are hidden. Any lower value makes them visible again, for example on a
		// new navigation, and sets the top bar to that value, so 40 gives a top bar at 40.
		if (newProgress == 100) {
			topProgressBar.setVisibility(View.GONE);
			bottomProgressBar.setVisibility(View.GONE);
		} else {
			if (topProgressBar.getVisibility() == View.GONE)
				topProgressBar.setVisibility(View.VISIBLE);
			if (bottomProgressBar.getVisibility() == View.GONE)
				bottomProgressBar.setVisibility(View.VISIBLE);
			topProgressBar.setProgress(newProgress);
		}
		// The superclass is still notified after the bars are updated.
		super.onProgressChanged(view, newProgress);
	}
}
