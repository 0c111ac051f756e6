package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.CateDealActivity;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 附近某分类团购列表加载任务
 */
public class DealsLoadTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final CateDealActivity activity;
	private Context context;
	private ProductListResponse response;

	public DealsLoadTask(CateDealActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		// With no argument the list stays null, and request() sends a GET.
		List<NameValuePair> parameters = null;
		if (params.length > 0) {
			parameters = params[0];
		}
		response = ApiManager.getInstance(context).fetchProducts(parameters);
		return response.status;
	}

	@Override
	protected void onPreExecute() {
		activity.hideEmptyView();
	}

	@Override
	protected void onCancelled() {
		activity.onDealsLoaded();
	}

	@Override
	protected void onPostExecute(String resultCode) {
		if (resultCode.equals("ok")) {
			// The page is replaced outright when nothing is shown yet, the current page is empty,
			// or isLoading reports true.
			if (CateDealActivity.getPaging(activity) == null || CateDealActivity.getPaging(activity).items.size() < 1 || CateDealActivity.isLoading(activity)) {
				CateDealActivity.setPaging(activity, response.products);
			} else {
				// 新加载的一页接在已显示的团购之后
				CollectionPage newPage = response.products;
				// Old items are inserted at index 0: old [a,b] plus new [c] gives [a,b,c], held by
				// the new page object.
				newPage.items.addAll(0, CateDealActivity.getPaging(activity).items);
				CateDealActivity.setPaging(activity, newPage);
			}

			// An empty merged list becomes "server.nodata" so the empty view is shown.
			if (CateDealActivity.getPaging(activity).items.size() < 1) {
				resultCode = "server.nodata";
			}
		}

		if (resultCode.equals("ok")) {
			CateDealActivity.getDealAdapter(activity).setData(CateDealActivity.getPaging(activity));
		} else if (resultCode.equals("server.nodata")) {
			CateDealActivity.getDealAdapter(activity).setData(CateDealActivity.getPaging(activity));
			CateDealActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		} else if (resultCode.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages errorMessages = new ErrorMessages();
			AppUtils.showToastFor(activity, errorMessages.getMessage(response.errorCode), Toast.LENGTH_SHORT);
		}

		// The activity is told loading ended after every outcome, and onCancelled does the same.
		activity.onDealsLoaded();
	}
}
