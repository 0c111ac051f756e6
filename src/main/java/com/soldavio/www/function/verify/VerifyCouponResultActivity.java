/*
 * Shows a verified coupon, taken from the intent's coupon extra, and lets the user consume it.
 * onCreate sets the layout and builds the views, then bindCouponData fills in the title, unit
 * price, count, total and a tip. Each of those values goes through highlightText, which colors the
 * value inside its formatted resource string. Confirm shows a non-cancelable progress dialog and
 * starts ConsumeCouponTask with the coupon's number and password. Cancel and action-bar code 4
 * close the screen.
 */
package com.soldavio.www.function.verify;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.ConsumeCouponTask;
import unnamed.Coupon;

public class VerifyCouponResultActivity extends BaseActivity implements View.OnClickListener {
    private Coupon coupon;
    private Button confirmButton;
    private Button cancelButton;

    private TextView titleView;
    private TextView priceView;
    private TextView numView;
    private TextView amountView;
    private TextView couponNumView;
    private ProgressDialog progressDialog;
    /**
     * A single builder is reused by every highlightText call. bindCouponData must create it before
     * the first call.
     */
    private SpannableStringBuilder spannableText;

    public static ProgressDialog getProgressDialog(VerifyCouponResultActivity activity) {
        return activity.progressDialog;
    }

    private void highlightText(TextView textView, String text, String searchText) {
        // Removes the previous text and spans so the output from the last field does not carry
        // over.
        this.spannableText.clear();
        this.spannableText.clearSpans();

        // The highlight also covers the character just before the match
        int startIndex = text.indexOf(searchText) - 1;
        // Example: for text "Price: $12" and search "12", indexOf gives 8, so the span runs from 7
        // to 10 and covers "$12". Only the first occurrence is colored.
        int endIndex = startIndex + searchText.length() + 1;
        this.spannableText.append(text);
        this.spannableText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.verify_text_red)),
                startIndex, endIndex, 18);

        textView.setText(this.spannableText);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.deal_title);
        priceView = (TextView) findViewById(R.id.deal_price);
        numView = (TextView) findViewById(R.id.deal_num);
        amountView = (TextView) findViewById(R.id.amount);
        couponNumView = (TextView) findViewById(R.id.super_tip_coupon_num);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
    }

    private void bindCouponData() {
        this.titleView.setText(this.coupon.product.name);
        // Created here because highlightText clears and reuses this builder.
        this.spannableText = new SpannableStringBuilder();
        // The same stripped price string is both inserted into the template and searched for, so
        // the highlight lands on that value.
        highlightText(this.priceView,
                String.format(getResources().getString(R.string.super_confirm_price),
                        new Object[]{AppUtils.stripTrailingZeros(String
                                .valueOf(this.coupon.product.nowPrice))}), AppUtils
                .stripTrailingZeros(String.valueOf(this.coupon.product.nowPrice)));
        highlightText(this.numView,
                String.format(getResources().getString(R.string.super_confirm_num),
                        new Object[]{this.coupon.mutis}), this.coupon.mutis);
        // The total is nowPrice times mutis, where mutis is converted by AppUtil.toInteger with 0
        // given as the default. It is formatted the same way as the price.
        highlightText(this.amountView,
                String.format(getResources().getString(R.string.super_confirm_amount),
                        new Object[]{AppUtils.stripTrailingZeros(String.valueOf(this.coupon.product.nowPrice
                                * AppUtil
                                .toInteger(this.coupon.mutis,
                                        Integer.valueOf(0)).intValue()))}),
                AppUtils.stripTrailingZeros(String.valueOf(this.coupon.product.nowPrice
                        * AppUtil.toInteger(this.coupon.mutis, Integer.valueOf(0)).intValue())));
        // The tip repeats the coupon count from mutis and highlights it.
        highlightText(this.couponNumView,
                String.format(getResources().getString(R.string.verify_superconfirm_tip1),
                        new Object[]{this.coupon.mutis}),
                this.coupon.mutis);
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
            // The dialog stays up while ConsumeCouponTask runs with the coupon's own number and
            // password.
            this.progressDialog.show();
            this.progressDialog.setMessage("正在消费，请稍候");
            new ConsumeCouponTask(this, this, this.coupon.number,
                    this.coupon.password).execute(new Void[0]);
        } else if (v == this.cancelButton) {
            finish();
        }
        // The base class receives every click after the confirm and cancel handling.
        super.onClick(v);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.verify_super_confirm);
        setTitleText(R.string.superconfirm_title);

        // Must be read before bindCouponData, which dereferences the coupon and its product.
        coupon = (Coupon) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_COUPON");

        initViews();
        bindCouponData();
    }
}
