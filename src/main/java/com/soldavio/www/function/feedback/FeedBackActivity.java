/*
 * Collects a feedback message plus the sender's name, phone and other contact details, prefills
 * them from the stored user record when there is one, and hands them as name-value pairs to
 * FeedbackSubmitTask. onCreate inflates the layout, binds the views in initViews and then prefills
 * them. Action bar item 5 checks that suggestion, name and phone are not empty before it builds
 * the parameters and starts the task.
 */
package com.soldavio.www.function.feedback;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.AppInstanceHolder;
import unnamed.AppUtils;
import unnamed.CallPhoneListener;
import unnamed.FeedbackSubmitTask;
import unnamed.UserInfo2;

/**
 * 客服反馈用户输入界面
 * 
 */
public class FeedBackActivity extends BaseActivity {
    private EditText etCusSuggestion, etCustomerName, etCustomerPhone, etCustomerInfo;

    private LinearLayout customerServiceLayout;

    /**
     * Binds the four inputs and the hotline row. It must run after the content layout is set and
     * before fillCustomerInfo or any action bar click, because both of those use these fields. The
     * hotline row gets a CallPhoneListener and shows the number only when the city info and its
     * phone are both non-null. Otherwise it shows a fallback label and stays unclickable.
     */
    private void initViews() {

        etCusSuggestion = (EditText) findViewById(R.id.txt_customer_suggestion);
        etCustomerName = (EditText) findViewById(R.id.txt_customer_name);
        etCustomerPhone = (EditText) findViewById(R.id.txt_customer_phone);
        etCustomerInfo = (EditText) findViewById(R.id.txt_customer_contact_info);

        customerServiceLayout = (LinearLayout) findViewById(R.id.layout_customer_service);
        /* 获取服务热线 */
        if (((TTtuangouApplication) getApplication()).getCityInfo() != null
                && ((TTtuangouApplication) getApplication()).getCityInfo().phone != null) {
            customerServiceLayout.setOnClickListener(new CallPhoneListener(this,
                    ((TTtuangouApplication) getApplication()).getCityInfo().phone));
            ((TextView) findViewById(R.id.customer_service_phone)).setText(((TTtuangouApplication) getApplication())
                    .getCityInfo().phone);
        } else {
            ((TextView) findViewById(R.id.customer_service_phone)).setText("暂无客服电话");
        }
    }

    /**
     * Runs only when AppInstanceHolder reports a stored user. The "" + concatenation turns a null
     * userName, phone or email into the text "null" rather than throwing.
     */
    private void fillCustomerInfo() {
        if (AppInstanceHolder.hasInstance(this)) {
            UserInfo2 userInfo = AppInstanceHolder.getInstance(this);

            etCustomerName.setText("" + userInfo.userName);
            etCustomerPhone.setText("" + userInfo.phone);
            etCustomerInfo.setText("" + userInfo.email);
        }
    }

    @Override
    protected void onActionBarItemClick(int id) {
        // Item 4 closes the screen and item 5 submits. Any other id does nothing.
        switch (id) {
        case 4:
            finish();
            break;
        case 5:
            // 判断用户输入信息是否完整
            if (etCusSuggestion.getText().toString().length() < 1) {
                AppUtils.showToastFor(FeedBackActivity.this,
                        getString(R.string.customer_suggestions_lbl_s), Toast.LENGTH_LONG);
                break;
            } else if (etCustomerName.getText().toString().length() < 1) {
                AppUtils.showToastFor(FeedBackActivity.this, getString(R.string.msg_customer_name_info),
                        Toast.LENGTH_LONG);
                break;
            } else if (etCustomerPhone.getText().toString().length() < 1) {
                AppUtils.showToastFor(FeedBackActivity.this, getString(R.string.msg_customer_phone_info),
                        Toast.LENGTH_LONG);
                break;
            }

            // These key strings go to the task exactly as written, including "elsecontat", so
            // anything reading them depends on this spelling.
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();

            parameters.add(new BasicNameValuePair("content", etCusSuggestion.getText().toString()));
            parameters.add(new BasicNameValuePair("phone", etCustomerPhone.getText().toString()));
            parameters.add(new BasicNameValuePair("name", etCustomerName.getText().toString()));
            parameters.add(new BasicNameValuePair("elsecontat", etCustomerInfo.getText().toString()));

            // Each valid tap builds and executes a new task with the parameter list as its single
            // argument.
            FeedbackSubmitTask submitTask = new FeedbackSubmitTask(FeedBackActivity.this, FeedBackActivity.this);
            submitTask.execute(parameters);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initViews, because findViewById can only find views
        // after inflation.
        super.setContentLayout(R.layout.customer_suggestions);
        super.setTitleText(R.string.customer_suggestions_title);
        super.setRightButtonText(getString(R.string.customer_suggestions_btn_send));

        initViews();

        // 自动填写用户信息
        fillCustomerInfo();
    }
}
