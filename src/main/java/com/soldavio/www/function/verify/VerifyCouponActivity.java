/*
 * Lets the user type a coupon number and password on an on-screen digit keypad and submit them for
 * verification. Each keypad press goes to onButtonClick, which empties the shared digitBuffer and
 * then verifies, deletes or inserts. insertDigit and deleteDigit copy the focused field's text
 * into that buffer, edit it at the cursor and rewrite the field through AppUtils.spaceEveryThree.
 * Verification shows a non-cancelable progress dialog and passes the space-free number and
 * password to VerifyCouponTask. Focus changes show or hide each field's delete button, and a long
 * press on one clears its field.
 */
package com.soldavio.www.function.verify;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.VerifyCouponTask;

public class VerifyCouponActivity extends BaseActivity implements View.OnFocusChangeListener,
        View.OnLongClickListener {
    private EditText couponCodeInput;
    private Button deleteButton;
    private Button deletePasswordButton;
    private EditText passwordInput;
    private ProgressDialog progressDialog;
    /**
     * Scratch copy of a field's text for insertDigit and deleteDigit. It only holds data during a
     * single keypad press, because onButtonClick empties it before each edit.
     */
    private StringBuilder digitBuffer = new StringBuilder();

    /**
     * Static accessor that exposes the private progress dialog to code outside this class.
     */
    public static ProgressDialog getProgressDialog(VerifyCouponActivity activity) {
        return activity.progressDialog;
    }

    private void deleteDigit(EditText editText) {
        int index = editText.getSelectionStart();
        String text = editText.getText().toString();

        // This append relies on the buffer being empty beforehand, so the buffer ends up as an
        // exact copy of the field text.
        digitBuffer.append(editText.getText().toString());

        if ((text.length() > 0) && (index > 0)) {
            // Also removes the separators the formatter placed before the cursor
            int count = 1;

            // Example: with the cursor at 4, count is 2, so two characters are removed and the
            // cursor ends at 2. With the cursor at 5, count is 3 and the cursor also ends at 2.
            // Any other cursor position removes a single character.
            switch (index) {
            case 4:
            case 9:
            case 14:
                count = 2;
                break;

            default:
                break;
            case 5:
            case 6:
            case 10:
            case 11:
            case 15:
            case 16:
                count = 3;
                break;
            }

            digitBuffer.delete(index - count, index);

            // Spaces are stripped before reformatting, so the separators are rebuilt from the
            // remaining digits instead of being kept from the old layout.
            editText.setText(AppUtils.spaceEveryThree(digitBuffer.toString().replace(" ", "")));
            editText.setSelection(index - count);
        }
    }

    private void insertDigit(String digit) {
        EditText editText;

        // The digit goes to the coupon field when it has focus. Any other focused view counts as
        // the password field.
        if (getCurrentFocus().equals(couponCodeInput)) {
            editText = couponCodeInput;
        } else {
            editText = passwordInput;
        }
        int cursor = editText.getSelectionStart();
        String text = editText.getText().toString();

        digitBuffer.append(editText.getText().toString());

        // The digit is ignored when the field already holds 12 or more non-space characters, so a
        // thirteenth digit is dropped. It is also ignored when the cursor is outside the buffer;
        // getSelectionStart returns -1 when there is no selection.
        if ((text.replace(" ", "").length() >= 12) ||
                ((cursor < 0) || (cursor > digitBuffer.length()))) {
            return;
        }
        digitBuffer.insert(cursor, digit);

        editText.setText(AppUtils.spaceEveryThree(digitBuffer.toString().replace(" ", "")));
        // Moves the cursor past any separator added by the formatter
        if ((cursor == 3) || (cursor == 8) || (cursor == 13)) {
            // Example: inserting at cursor 3 leaves the cursor at 6, and inserting at 4 leaves it
            // at 6 as well.
            editText.setSelection(cursor + 3);
        } else if ((cursor == 4) || (cursor == 9) || (cursor == 14)) {
            editText.setSelection(cursor + 2);
        } else {
            editText.setSelection(cursor + 1);
        }

    }

    private void initViews() {
        couponCodeInput = (EditText) findViewById(R.id.coupon_code);
        couponCodeInput.setOnFocusChangeListener(this);
        deleteButton = (Button) findViewById(R.id.btn_digit_delete);
        deleteButton.setOnLongClickListener(this);
        deletePasswordButton = (Button) findViewById(R.id.btn_digit_delete_2);
        deletePasswordButton.setOnLongClickListener(this);
        passwordInput = (EditText) findViewById(R.id.coupon_password);
        passwordInput.setOnFocusChangeListener(this);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it with back or an outside touch while
        // verification runs.
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onActionBarItemClick(int code) {
        switch (code) {
            // Action-bar code 4 closes the screen.
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the result, both fields are cleared and focus returns to the coupon field,
        // ready for the next coupon.
        couponCodeInput.setText("");
        couponCodeInput.requestFocus();
        passwordInput.setText("");

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onButtonClick(View view) {

        // Emptied first because insertDigit and deleteDigit append the field text to this buffer
        // and depend on it starting empty.
        this.digitBuffer.delete(0, this.digitBuffer.length());
        if (view != null) {
            // Every view routed here is cast to a Button. In the default branch its label is the
            // digit to insert.
            Button button = (Button) view;
            switch (view.getId()) {
                case R.id.btn_digit_verify:
                    if ("".equals(this.couponCodeInput.getText().toString())) {
                        AppUtils.showToastFor(this, "请输入"
                                + AppConfig.shareDescription + "券编号", 1);
                    } else if ("".equals(this.passwordInput.getText().toString())) {
                        AppUtils.showToastFor(this, "请输入"
                                + AppConfig.shareDescription + "券密码", 1);
                    } else {
                        this.progressDialog.show();
                        this.progressDialog.setMessage("正在验证"
                                + AppConfig.shareDescription + "券，请稍候...");
                        // The spaces added for display are removed so the task receives bare
                        // digits.
                        List params = new ArrayList();
                        params.add(new BasicNameValuePair("number",
                                this.couponCodeInput.getText().toString()
                                .replace(" ", "")));
                        params.add(new BasicNameValuePair("password",
                                this.passwordInput.getText().toString()
                                .replace(" ", "")));

                        // The parameter list is passed as the single element of the task's varargs
                        // array.
                        new VerifyCouponTask(this, this).execute(new List[]{params});
                    }
                    break;
                case R.id.btn_digit_delete:
                    deleteDigit(this.couponCodeInput);
                    break;
                case R.id.btn_digit_delete_2:
                    deleteDigit(this.passwordInput);
                    break;
                default:
                    insertDigit(button.getText().toString());
                    break;
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.verify_coupon);
        setTitleText(R.string.verify_coupon);

        // Keeps the soft keyboard away; digits come from the on-screen keypad
        getWindow().addFlags(131072);

        // Runs after the layout is set so the view lookups succeed.
        initViews();
    }

    public void onFocusChange(View view, boolean hasFocus) {

        // Only the focused field's delete button is visible. INVISIBLE keeps the hidden button's
        // space in the layout.
        if (view.equals(this.couponCodeInput)) {
            if (hasFocus)
                this.deleteButton.setVisibility(View.VISIBLE);
            else
                this.deleteButton.setVisibility(View.INVISIBLE);
        } else if (view.equals(this.passwordInput))
            if (hasFocus)
                this.deletePasswordButton.setVisibility(View.VISIBLE);
            else
                this.deletePasswordButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Long-pressing a delete button clears its field and puts the cursor at 0. Returning false
     * tells Android the long press was not consumed.
     */
    public boolean onLongClick(View view) {

        if (view == this.deleteButton) {
            this.couponCodeInput.setText("");
            this.couponCodeInput.setSelection(0);
        } else if (view == this.deletePasswordButton) {
            this.passwordInput.setText("");
            this.passwordInput.setSelection(0);
        }
        return false;
    }
}
