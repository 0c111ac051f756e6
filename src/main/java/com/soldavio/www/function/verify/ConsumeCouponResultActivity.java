/*
 * Shows the outcome of consuming a coupon. onCreate sets the layout and title, then initViews
 * shows the result text from the intent's result extra and wires the confirm button. The confirm
 * button and action-bar code 4 each close the screen.
 */
package com.soldavio.www.function.verify;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

public class ConsumeCouponResultActivity extends BaseActivity implements View.OnClickListener {
    private Button confirmButton;
    private TextView resultTipView;

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        resultTipView = (TextView) findViewById(R.id.super_result_tip1);
        resultTipView.setText(getIntent().getStringExtra("com.soldavio.www.intent.extra.EXTRA_RESULT"));

    }

    @Override
    protected void onActionBarItemClick(int code) {
        switch (code) {
        case 4:
            finish();
            break;
        default:
            break;
        }
    }

    public void onClick(View v) {

        if (v == confirmButton) {
            finish();
        }
        // Every click, including confirm, is still passed on to the base class's onClick.
        super.onClick(v);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.verify_super_result);
        setTitleText(R.string.superresult_title);

        // Runs after the content layout is set, so the findViewById lookups in initViews have
        // views to find.
        initViews();
    }

}
