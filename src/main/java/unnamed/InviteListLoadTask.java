package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.share.ShareInvitationActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 邀请的好友列表获取任务
 */
public class InviteListLoadTask extends AsyncTask {
	
	private Context context;
	final ShareInvitationActivity activity;
	private DistributorListParser result;
	
	public InviteListLoadTask(ShareInvitationActivity activity, Context context) {
		super();
		
		this.activity = activity;
		this.context = context;
	}
	
	/**
	 * Runs on the background thread. With no argument the body is null and the request becomes a
	 * GET.
	 */
	protected String loadList(List<NameValuePair>... requestBody) {
		
		List<NameValuePair> body = null;
		
		if(requestBody.length > 0) {
			
			body = requestBody[0];
		}
		
		result = ApiClient.getInstance(context).fetchRebateSums(body);
		
		return result.status;
	}
	
	// 处理结果
	protected void onLoaded(String result) {
		
		if(result.equals("ok")){
			
			// 已有数据时把新一页接在已有条目之后
			if(ShareInvitationActivity.getPage(activity) != null && ShareInvitationActivity.getPage(activity).items.size() >= 1){
				
				DistributorPage tmp = this.result.distributorPage;
				
				// Old items go in at index 0: page [x] after [a,b] becomes [a,b,x] on the new page
				// object.
				tmp.items.addAll(0, ShareInvitationActivity.getPage(activity).items);
				
				ShareInvitationActivity.setPage(activity, tmp);
			}else{
				
				ShareInvitationActivity.setPage(activity, this.result.distributorPage);
			}
			
			// The adapter is refreshed only on success; errors leave the list as it was.
			ShareInvitationActivity.getAdapter(activity).setData(ShareInvitationActivity.getPage(activity));
			ShareInvitationActivity.getAdapter(activity).notifyDataSetChanged();
		}else if(result.equals("server.netover")){
			
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		}else{
			
			ErrorMessages messages = new ErrorMessages();
			
			AppUtils.showToastFor(context, 
					messages.getMessage(this.result.errorCode), 
					Toast.LENGTH_SHORT);
		}
		// This runs after every result, errors included. onPreExecute set it to false before the
		// request.
		ShareInvitationActivity.setLoading(activity, true);
	}
	
	@Override
	protected Object doInBackground(Object... params) {

		return loadList((List<NameValuePair>[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		// loadList returns the status string, which is what onLoaded expects.
		onLoaded((String) result);
	}

	@Override
	protected void onPreExecute() {
		
		ShareInvitationActivity.setLoading(activity, false);
	}

}
