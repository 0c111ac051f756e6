/*
 * Submits an order in the background from a list of name-value pairs. When the server accepts it,
 * the confirmation screen opens with the created order, the deal and the chosen attribute options.
 * Any other outcome shows a toast, and the activity's progress is hidden in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.SubmitOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 提交订单
 */
public class SubmitOrderTask extends AsyncTask {

    final SubmitOrderActivity activity;

    /**
     * Set by doInBackground and read by showResult, which needs the order and the error code from
     * it.
     */
    private OrderDetailParser result;

    public SubmitOrderTask(SubmitOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Object... params) {
        List<NameValuePair> nameValuePairs = null;
        if (params.length > 0) {
            nameValuePairs = (List<NameValuePair>) params[0];
        }
        result = ApiManager.getInstance(activity).createOrder(nameValuePairs);
        return result.status;
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    protected void showResult(String data) {
        // An ok status without an order falls to the last branch and shows the error message for
        // its code.
        if (data.equals("ok") && result.order != null) {

            //  购买商品属性
            ArrayList<OrderItem> mSelectedTypes = new ArrayList<OrderItem>();
            for (ProductEntity groupKey : SubmitOrderActivity.getAttrSelections(activity).keySet()) {
                // Options with id -1 are left out of the order items.
                if (!SubmitOrderActivity.getAttrSelections(activity).get(groupKey).id.equals("-1")) {
                    OrderItem selectedType = new OrderItem();

                    // The item name joins group and option, e.g. Color/Red.
                    selectedType.name = groupKey.name + "/" + SubmitOrderActivity.getAttrSelections(activity).get(groupKey).name;
                    selectedType.id = SubmitOrderActivity.getAttrSelections(activity).get(groupKey).id;
                    // Per-unit options are charged for the quantity: a price of 5 with quantity 2
                    // becomes 10.
                    if (SubmitOrderActivity.getAttrSelections(activity).get(groupKey).perUnit) {
                        selectedType.price = SubmitOrderActivity.getAttrSelections(activity).get(groupKey).price * SubmitOrderActivity.getGoodsNumView(activity).getNumber();
                    } else
                        selectedType.price = SubmitOrderActivity.getAttrSelections(activity).get(groupKey).price;

                    mSelectedTypes.add(selectedType);
                }
            }
            AppUtils.openConfirmOrder(activity, result.order, SubmitOrderActivity.getDeal(activity), mSelectedTypes);
        } else if (data.equals("server.netover")) {
            AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
        } else {
            ErrorMessages errmsg = new ErrorMessages();
            AppUtils.showToastFor(activity, errmsg.getMessage(result.errorCode), Toast.LENGTH_SHORT);
        }
        activity.hideProgress();
    }
}
