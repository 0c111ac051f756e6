/*
 * Clears the image loader's disc cache on a background thread, with MoreActivity.startClearing
 * called before and finishClearing called after. onPreExecute runs first on the UI thread, and
 * doInBackground performs the clear and always reports true. onPostExecute ignores that value and
 * calls finishClearing in every case.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.soldavio.www.MoreActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 清除缓存任务
 *
 * 
 */
public class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
	final MoreActivity activity;
	public Context context;
	public ClearCacheTask(MoreActivity activity, Context context){
		this.activity = activity;
		this.context = context;
	}

	protected Boolean clearCache(Void... params){
		/*
		 * 对于加载过的图片，如果保存在本地，同时进行清楚缓存的操作
		 */
		ImageLoader.getInstance().clearDiscCache();
		return true;
	}
	protected void onCacheCleared(Boolean cleared){
		MoreActivity.finishClearing(activity);
	}      
	@Override
	protected Boolean doInBackground(Void... params) {
		return clearCache(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onCacheCleared(result);
	}

	@Override
	protected void onPreExecute() {
		MoreActivity.startClearing(activity);
	}
}
