/*
 * Loads one deal's detail for the detail screen. Unless a refresh is forced it tries the cache
 * first; otherwise it calls the product-detail API with a fixed field list, the deal id and the
 * device location. On success it copies the old deal's local state into the new one, stores the
 * new deal in the activity, and fills the header, description, rating, comment row, buyer count
 * and countdown before revealing the content. The loading indicator is shown in onPreExecute and
 * hidden on cancel or after the result is handled.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DealDetailLoadTask extends AsyncTask<String, Void, String> {
	final DealDetailActivity activity;
	private Context context;
	/**
	 * When true, the cache lookup is skipped and the server is always asked.
	 */
	private boolean refresh;

	public DealDetailLoadTask(DealDetailActivity activity, Context context, boolean refresh) {
		super();
		this.activity = activity;
		this.context = context;
		this.refresh = refresh;
	}

	/**
	 * Set in doInBackground and read in showDetail on the main thread.
	 */
	private ProductDetailResponse response;

	@Override
	protected String doInBackground(String... params) {
		// Without a forced refresh the cached detail is tried first
		if (!refresh) {
			response = this.activity.getCachedDetail(DealDetailActivity.getDealId(activity));
		}
		// A cache miss, or a cached entry without a product, falls through to a network fetch.
		if (response == null || response.product == null) {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			// The join requests the average and the count from the comment summary along with the
			// product.
			parameters.add(new BasicNameValuePair("rps-join", "(/comment/summary)map(id>product~>summary)in[average,count]"));
			parameters.add(new BasicNameValuePair("rps-fields",
					"id,category,city,city_place_region,city_place_street,oncemin,oncemax,name,flag,price,nowprice,img,imgs,intro,cue,tags,begintime,overtime,time_remain,type,discount,sells_count,postcomment,succ_buyers,surplus,gdistance,favorite,time_remain,is_countdown,sellername,sellerphone,selleraddress,postcomment,weight,weightunit,entity"));

			// Without an argument no id parameter is sent.
			if (params.length > 0) {
				String couponId = params[0];
				parameters.add(new BasicNameValuePair("id", couponId));
			}

			parameters.add(new BasicNameValuePair("location", ((TTtuangouApplication) activity.getApplication()).getLatitude() + "," 
					+ ((TTtuangouApplication) activity.getApplication()).getLongitude()));
			response = ApiManager.getInstance(context).fetchProductDetail(parameters);
		}

		return response.status;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading();
	}

	@Override
	protected void onCancelled() {
		activity.hideLoading();
	}

	@Override
	protected void onPostExecute(String resultCode) {
		showDetail(resultCode);
	}

	protected void showDetail(String resultCode) {
		if (resultCode.equals("ok")) {
			if (response.product != null) {
				// Carry the local state of the deal shown so far over to the reloaded one
				if (DealDetailActivity.getDeal(activity) != null) {
					response.product.savedState = DealDetailActivity.getDeal(activity).savedState;
					response.product.favorite = DealDetailActivity.getDeal(activity).favorite;
					response.product.savedExtra = DealDetailActivity.getDeal(activity).savedExtra;
				}
				DealDetailActivity.setDeal(activity, response.product);
				DealDetailActivity.setDetailLoaded(activity, true);
			} else {
				// An "ok" status without a product becomes "server.nodata", which skips both the
				// detail display and the error toast below.
				resultCode = "server.nodata";
			}
		}

		if (resultCode.equals("ok")) {
			DealDetailActivity.showDealInfo(activity);

			DealDetailActivity.getBuyerCountView(activity).setText(DealDetailActivity.getDeal(activity).succBuyers + "人已购买");

			// Any timer from an earlier load is cancelled first, so two timers never write to the
			// same view.
			if (DealDetailActivity.getCountDownTimer(activity) != null) {
				DealDetailActivity.getCountDownTimer(activity).cancel();
			}

			// timeRemain counts seconds; a value of 90 becomes 90000 ms with one tick every 1000
			// ms.
			DealDetailActivity.setCountDownTimer(activity, new DealDetailCountDownTimer(this, DealDetailActivity.getDeal(activity).timeRemain.longValue() * 1000L, 1000L));

			DealDetailActivity.getCountDownTimer(activity).start();

			DealDetailActivity.getDealHeaderView(activity).setDeal(DealDetailActivity.getDeal(activity));

			if (DealDetailActivity.getDeal(activity).content != null) {
				DealDetailActivity.getDescriptionView(activity).setText(Html.fromHtml(DealDetailActivity.getDeal(activity).content));
			}

			DealDetailActivity.getRatingBar(activity).setRating(DealDetailActivity.getDeal(activity).averageScore.floatValue());
			// The comment row is made clickable only when commentCount is not 0.
			if (!DealDetailActivity.getDeal(activity).commentCount.equals(0)) {
				DealDetailActivity.getCommentRow(activity).setOnClickListener(new EvaluateClickListener(activity));
			}

			if (!DealDetailActivity.getDeal(activity).commentCount.equals(0)) {
				DealDetailActivity.getRatingTextView(activity).setText("" + DealDetailActivity.getDeal(activity).averageScore);
				DealDetailActivity.getCommentCountView(activity).setVisibility(View.VISIBLE);
				DealDetailActivity.getCommentCountView(activity).setText(String.format(activity.getString(R.string.deal_csr_number), DealDetailActivity.getDeal(activity).commentCount));
				DealDetailActivity.getCommentCountView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_deal_arrow_right, 0);
				DealDetailActivity.getCommentRow(activity).setBackgroundResource(R.drawable.list_row_selector);
			} else {
				DealDetailActivity.getRatingTextView(activity).setText(activity.getString(R.string.deal_csr_none));
				DealDetailActivity.getCommentCountView(activity).setVisibility(View.GONE);
				DealDetailActivity.getCommentCountView(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				DealDetailActivity.getCommentRow(activity).setBackgroundColor(0);
			}

			// The placeholder is hidden, and the content and footer are revealed, only after every
			// view has been filled.
			DealDetailActivity.getPlaceholderView(activity).setVisibility(View.GONE);

			DealDetailActivity.getContentView(activity).setVisibility(View.VISIBLE);
			DealDetailActivity.getFooterView(activity).setVisibility(View.VISIBLE);

			DealDetailActivity.onDetailShown(activity);

			activity.onDetailLoaded(true, response, DealDetailActivity.getDeal(activity).id);

		} else if (!resultCode.equals("server.nodata")) {
			// A "server.netover" status gets a fixed network toast; other failures use the message
			// for the response's error code.
			if (resultCode.equals("server.netover")) {
				AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
			} else {
				ErrorMessages errorMessages = new ErrorMessages();
				AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
			}
		}
		// This runs on every path, so the loading indicator is cleared even when nothing is shown.
		activity.hideLoading();
	}
}
