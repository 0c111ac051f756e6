/*
 * Removes the current deal from the user's favorites on a background thread, then updates the deal
 * detail screen with the outcome. doInBackground passes the first parameter list to
 * ApiManager.deleteFavorite, stores the whole response in a field and returns only its status.
 * onPostExecute then branches on that status on the UI thread. On "ok" the deal is marked as not
 * favorite, the collect button is refreshed and RESULT_OK is set for the caller; the network-over
 * status and other errors only show a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.soldavio.www.DealDetailActivity;
import com.soldavio.www.R;
import com.soldavio.www.collection.CollectionListActivity;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 取消收藏任务
 *
 */
public class CancelCollectTask extends AsyncTask<List<NameValuePair>, Void, String> {
	final DealDetailActivity activity;
	private ResultResponse result;
	public CancelCollectTask(DealDetailActivity activity){
		this.activity = activity;
	}
	/**
	 * When execute is called with no arguments, the request is sent with a null parameter list.
	 */
	protected String cancelCollect(List<NameValuePair>... params){
		List<NameValuePair> p = null;
		if(params.length > 0) p = params[0];
		result = ApiManager.getInstance(activity).deleteFavorite(p);
		return result.status;
	}
	protected void handleResult(String result){
		if (result.equals("ok")){
			AppUtils.showToastFor(activity,
					activity.getString(R.string.analyse_collect_cancel), Toast.LENGTH_LONG);
			// 设置取消收藏后的查看方式
			activity.onCollectChanged(Boolean.FALSE);
			// 设置当前商品取消收藏
			DealDetailActivity.getDeal(activity).favorite = false;
			DealDetailActivity.setCollectButtonState(activity, DealDetailActivity.getDeal(activity).favorite);
			//返回收藏夹界面
			Intent intent = new Intent(activity, CollectionListActivity.class);
			activity.setResult(Activity.RESULT_OK, intent);
		}else if (result.equals("server.netover")){
			AppUtils.showToastRes(activity, R.string.error_netover, Toast.LENGTH_SHORT);
		}else{
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(activity, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
		}
	}
	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return cancelCollect(params);
	}
	@Override
	protected void onPostExecute(String result) {
		 handleResult(result);
	}
}
