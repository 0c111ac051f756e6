/*
 * Lets the user choose a delivery option for one order. onCreate reads an initial choice from the
 * intent, and initViews binds the list to an adapter over an empty ExpressBook. It then starts a
 * background task with the order id as its "order" parameter. The listeners change the selection
 * and read the result through the static accessors.
 */
package com.soldavio.www.function.adress;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ExpressItemClickListener;
import unnamed.LoadExpressesTask;
import unnamed.ExpressConfirmClickListener;
import unnamed.ExpressAdapter;
import unnamed.ExpressBook;
import unnamed.CouponItem;

public class ExpresesActivirty extends BaseActivity {

    private ListView listView;
    private Button useButton;

    private TextView emptyView;
    /**
     * Taken from the intent and null when the extra is absent; other code reads it through
     * getInitialExpress.
     */
    private CouponItem initialExpress;
    private String orderId;

    private ExpressBook expressBook;
    private LinearLayout loadingLayout;
    private CouponItem selectedExpress;

    private ExpressAdapter adapter;

    @Override
    protected void onActionBarItemClick(int destination) {
        if (destination == 4) {
            this.finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.layout_express_operat);
        super.setTitleText(R.string.select_express);
        initialExpress = (CouponItem) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_EXPRESS");
        initViews();
    }

    private void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.data_load);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyView = (TextView) findViewById(R.id.empty);
        listView = (ListView) findViewById(R.id.list);
        useButton = (Button) findViewById(R.id.use_express);
        useButton.setOnClickListener(new ExpressConfirmClickListener(this));

        expressBook = new ExpressBook();
        // The adapter gets this book's items list, not the book. setExpressBook later replaces
        // only the field and does not pass a new list to the adapter.
        adapter = new ExpressAdapter(this, expressBook.items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ExpressItemClickListener(this));

        // The order id comes from the intent. It is sent as the only name-value pair, under the
        // key "order".
        orderId = getIntent().getStringExtra("com.soldavio.www.intent.extra.ORDER");
        List<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("order", orderId));
        new LoadExpressesTask(this, this).execute(valuePairs);
    }


    /**
     * Unmarks only the first selected item it finds, which assumes at most one is selected.
     */
    private void clearDefaultFlag() {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getExpressItem(i).selected) {
                adapter.getExpressItem(i).selected = false;
                break;
            }
        }
    }

    public static CouponItem getSelectedExpress(ExpresesActivirty expresesActivirty) {
        // These accessors expose private state to the listener and task classes. Each setter
        // returns the value it stored.
        return expresesActivirty.selectedExpress;
    }

    public static CouponItem setSelectedExpress(ExpresesActivirty expresesActivirty, CouponItem selected) {
        expresesActivirty.selectedExpress = selected;
        return selected;
    }

    public static void clearDefaultSelection(ExpresesActivirty expresesActivirty) {
        expresesActivirty.clearDefaultFlag();
    }

    public static ExpressAdapter getAdapter(ExpresesActivirty expresesActivirty) {
        return expresesActivirty.adapter;
    }

    public static TextView getEmptyView(ExpresesActivirty expresesActivirty) {
        return expresesActivirty.emptyView;
    }

    public static CouponItem getInitialExpress(ExpresesActivirty expresesActivirty) {
        return expresesActivirty.initialExpress;
    }

    public static ExpressBook getExpressBook(ExpresesActivirty expresesActivirty) {
        return expresesActivirty.expressBook;
    }

    public static ExpressBook setExpressBook(ExpresesActivirty expresesActivirty, ExpressBook expressBook) {
        expresesActivirty.expressBook = expressBook;
        return expressBook;
    }

    public static LinearLayout getLoadingLayout(ExpresesActivirty expresesActivirty) {
        return expresesActivirty.loadingLayout;
    }
}
