/*
 * Builds a waiting dialog that cannot be cancelled, with gray content showing a spinning progress
 * bar and a message to its right. create must be called before setMsg, since the message view
 * exists only after create. Each create call builds a new dialog and repoints setMsg to that
 * dialog's text.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;

public class MyWaitingDialog {
    private static final int DIALOG_BAR_ID = 108000;

    private Context mContext = null;

    private TextView msgTextView;

    public MyWaitingDialog(Context context) {
        mContext = context;
    }

    /**
     * 设置提示信息
     */
    public void setMsg(String msg) {
        // Calls made before create are silently ignored.
        if (null != msgTextView)
            msgTextView.setText(msg);
    }

    public AlertDialog create() {
        RelativeLayout contentLayout = new RelativeLayout(mContext);
        contentLayout.setBackgroundColor(Color.GRAY);
        ProgressBar bar = new ProgressBar(mContext);
        bar.setId(DIALOG_BAR_ID);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        barParams.leftMargin = 16;
        // -1 is RelativeLayout.TRUE, turning the vertical centering rule on.
        barParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        contentLayout.addView(bar, barParams);
        msgTextView = new TextView(mContext);
        msgTextView.setTextColor(Color.BLACK);
        msgTextView.setText("订单初始化中，请稍候...");
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        msgTextView.setGravity(Gravity.CENTER_VERTICAL);
        msgParams.leftMargin = 16;

        // Relies on the bar's id set above; without it, RIGHT_OF cannot place the text beside the
        // bar.
        msgParams.addRule(RelativeLayout.RIGHT_OF, DIALOG_BAR_ID);
        contentLayout.addView(msgTextView, msgParams);
        // Sized to 80% of screen width and 30% of screen height, rounded by adding 0.5 before
        // truncation: 480x800 gives 384x240.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                (int) (0.8f * FusionField.mScreenWidth + 0.5f),
                (int) (0.3f * FusionField.mScreenHeight + 0.5f));

        // An unset screen size would give a zero dimension, so a fixed 400x260 is used instead.
        if (FusionField.mScreenWidth == 0 || FusionField.mScreenHeight == 0) {
            layoutParams = new android.widget.RelativeLayout.LayoutParams(400, 260);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // show displays the empty dialog first; setContentView then replaces its content with the
        // layout built above.
        AlertDialog mAlertDialog = builder.show();

        mAlertDialog.setContentView(contentLayout, layoutParams);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        return mAlertDialog;

    }
}
