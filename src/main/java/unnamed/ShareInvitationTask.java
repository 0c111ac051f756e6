/*
 * Background task that fetches the rebate percentages and writes them into the invitation screen's
 * two tip texts. The member tip uses buyPre and the merchant tip uses sellPre. A "server.netover"
 * status shows a network toast, and any other non-ok status shows a message looked up by the
 * response's error code.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.R;
import com.soldavio.www.function.share.ShareInvitationActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/*
 *	title: 邀请页面返利比例获取任务
 */
public class ShareInvitationTask extends AsyncTask {
	
	private Context context;
	final ShareInvitationActivity activity;
	private PreSaleResponse result;
	
	public ShareInvitationTask(ShareInvitationActivity activity, Context context) {
		super();

		this.activity = activity;
		this.context = context;
	}

	/**
	 * Any request parameters passed in are ignored, and the call always sends a null body.
	 */
	protected String loadInvitation(List<NameValuePair>... requestBody) {
		
		ApiManager apiManager = ApiManager.getInstance(context);
		
		// Kept in a field so onLoaded can read the percentages or the error code on the UI thread.
		result = apiManager.fetchRebatePercent(null);
		
		return result.status;
	}
	
	// 处理结果
	protected void onLoaded(String result) {
		
		if(result.equals("ok")){
			
			// Each tip puts the value as returned before a percent sign; for example, buyPre 5
			// reads as 5%.
			ShareInvitationActivity.getUserTipView(activity).setText(
					"若邀请的好友注册成为普通会员，则可以从他的消费金额提取"+
							this.result.preSale.buyPre+"%为您的返利提成；");
			ShareInvitationActivity.getShopTipView(activity).setText(
					"若邀请的好友注册成为商家，则可以从他的销售金额提取"+
							this.result.preSale.sellPre+"%为您的返利提成；");
		}else if(result.equals("server.netover")){
			
			AppUtils.showToastRes(context, R.string.error_netover,
					Toast.LENGTH_SHORT);
		}else{
			
			ErrorMessages messages = new ErrorMessages();
			
			AppUtils.showToastFor(context, 
					messages.getMessage(this.result.errorCode), 
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {

		return loadInvitation((List<NameValuePair>[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		onLoaded((String) result);
	}

}
