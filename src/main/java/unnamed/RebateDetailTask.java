/*
 * Background task that fetches one page of commission records and merges it into the rebate detail
 * activity's page. The first parameter list goes to the API manager as the request body, and the
 * parsed response is kept in a field for the UI-thread step. onLoaded then appends the new page,
 * shows a network toast, or shows a message looked up by error code. The activity's loading flag
 * is set false before the request and true after any outcome.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.share.RebateDetailActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 返利明细获取任务
 */
public class RebateDetailTask extends AsyncTask {
	
	private Context context;
	final RebateDetailActivity activity;
	/**
	 * Written on the background thread and read in onLoaded for the new page and the error code.
	 */
	private CommissionListParser result;
	
	public RebateDetailTask(RebateDetailActivity activity, Context context) {
		super();
		
		this.activity = activity;
		this.context = context;
	}
	
	protected String loadDetail(List<NameValuePair>... requestBody) {
		
		List<NameValuePair> body = null;
		
		// With no parameters, the request body sent is null.
		if(requestBody.length > 0) {
			
			body = requestBody[0];
		}
		
		ApiManager apiManager = ApiManager.getInstance(context);
		
		result = apiManager.fetchRebateDetails(body);
		
		return result.status;
	}
	
	// 处理结果
	protected void onLoaded(String result) {
		
		if(result.equals("ok")){
			
			// 已有数据时把新一页接在已有条目之后
			if(RebateDetailActivity.getPage(activity) != null && RebateDetailActivity.getPage(activity).items.size() >= 1){
				
				// The new page object is kept so its paging fields win, and the old entries are
				// inserted at index 0 so they stay first. For example, 10 shown records and 10
				// fetched ones give a 20-record page carrying the new pageNow.
				CommissionPage tmp = this.result.commissionPage;
				
				tmp.items.addAll(0, RebateDetailActivity.getPage(activity).items);
				
				RebateDetailActivity.setPage(activity, tmp);
			}else{
				
				RebateDetailActivity.setPage(activity, this.result.commissionPage);
			}
			
			// The adapter gets the merged page and is notified, so its next getCount recounts the
			// records.
			RebateDetailActivity.getAdapter(activity).setData(RebateDetailActivity.getPage(activity));
			RebateDetailActivity.getAdapter(activity).notifyDataSetChanged();
		}else if(result.equals("server.netover")){
			
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		}else{
			
			ErrorMessages messages = new ErrorMessages();
			
			AppUtils.showToastFor(context, 
					messages.getMessage(this.result.errorCode), 
					Toast.LENGTH_SHORT);
		}
		// This runs after every branch, errors included.
		RebateDetailActivity.setLoading(activity, true);
	}
	
	@Override
	protected Object doInBackground(Object... params) {

		return loadDetail((List<NameValuePair>[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		onLoaded((String) result);
	}

	@Override
	protected void onPreExecute() {
		
		RebateDetailActivity.setLoading(activity, false);
	}

}
