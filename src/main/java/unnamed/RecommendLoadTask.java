/*
 * Loads recommended products off the UI thread and fills a RecommendView with them. doInBackground
 * sends the first parameter list to the API and keeps the response in a field. onPostExecute reads
 * that field on the UI thread, so handleResult relies on loadRecommend having run first. On status
 * "ok" the items fill the view, and any other status shows a toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.common.views.RecommendView;

import java.util.List;

import org.apache.http.NameValuePair;

public class RecommendLoadTask extends AsyncTask<List<NameValuePair>, Integer, String> {

	final RecommendView view;
	private Context context;
	private ProductListResponse result;

	public RecommendLoadTask(RecommendView view, Context context) {
		this.view = view;
		this.context = context;
	}

	/**
	 * 加载推荐列表数据
	 * 
	 * @param params
	 * @return
	 */
	protected String loadRecommend(List<NameValuePair>... params) {
		List<NameValuePair> postParams = null;

		// With no arguments the request is sent with null parameters.
		if (params.length > 0) {
			postParams = params[0];
		}

		ApiManager apiManager = ApiManager.getInstance(context);
		result = apiManager.fetchRecommendedProducts(postParams);

		return result.status;
	}

	/**
	 * 对返回的推荐数据进行处理
	 * 
	 * @param status
	 */
	protected void handleResult(String status) {
		if (status.equals("ok")) {

			ItemListAdapter adapter = new ItemListAdapter(context, result.products.items);

			// 在3G网络是否显示图片
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			// Passes the user's setting for hiding images on 3G on to the adapter. It defaults to
			// false.
			boolean is_no_pic_3g = sharedPreferences.getBoolean("com.soldavio.www.intent.setting.SETTING_3G_NO_PIC", false);
			adapter.setNoPicOn3g(is_no_pic_3g);

			// The root layout becomes visible only when there is at least one item. An empty list
			// leaves it as it was.
			for (int i = 0; i < adapter.getCount(); i++) {
				if (i == 0) {
					RecommendView.getRootLayout(view).setVisibility(View.VISIBLE);
				}

				View dealView = adapter.getView(i, null, null);
				// The first two item views go into the top row and all the others into the bottom
				// row. Each view is built fresh, with no recycled view or parent.
				if (i < 2) {
					RecommendView.getTopLayout(view).addView(dealView);
				} else {
					RecommendView.getBottomLayout(view).addView(dealView);
				}
			}
		} else if (status.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			// Any status other than "ok" or "server.netover" maps the response's errorCode to a
			// message for the toast.
			ErrorMessages errorMessages = new ErrorMessages();

			String errorDetail = errorMessages.getMessage(result.errorCode);

			AppUtils.showToastFor(context, errorDetail, Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return loadRecommend(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
