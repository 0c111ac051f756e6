/*
 * Loads a prize draw result and shows it on a LotteryResult screen. doInBackground sends the first
 * parameter list to ApiManager.fetchPrizeResult, using the separate Context that was passed in.
 * handleResult maps cardCheck.result to the displayed text: unopen greys the text and gives a
 * not-yet-drawn message, while unprize and prize set a message plus the winning number. The result
 * layout is shown only for an ok status; the loading layout is hidden on every outcome.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.soldavio.www.LotteryResult;
import com.soldavio.www.R;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 中奖结果
 * 
 * 
 */
public class LotteryResultTask extends
		AsyncTask<List<NameValuePair>, Void, String> {

	private CardCheckParser result;
	final LotteryResult activity;
	private Context context;

	public LotteryResultTask(LotteryResult activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	protected String loadResult(List<NameValuePair>... params) {
		List<NameValuePair> p = null;
		if (params.length > 0)
			p = params[0];
		result = ApiManager.getInstance(context).fetchPrizeResult(p);
		return result.status;
	}

	/**
	 * 接口返回且app获取到需要的值!!!
	 * 
	 * @param result
	 */
	protected void handleResult(String result) {
		if (result.equals("ok")) {

			// Any other result value leaves both text views unchanged but still makes the result
			// layout visible.
			if (this.result.cardCheck.result.equals("unopen")) {
				LotteryResult.getResultView(activity).setTextColor(Color.parseColor("#cccccc"));
				LotteryResult.getResultView(activity).setText("本单还未开奖");
			} else if (this.result.cardCheck.result.equals("unprize")) {
				LotteryResult.getResultView(activity).setText("您未中奖~_~,谢谢参与");
				LotteryResult.getResultDetailView(activity).setText("本次活动中奖号码为:  "+ this.result.cardCheck.number);
			} else if (this.result.cardCheck.result.equals("prize")) {
				LotteryResult.getResultView(activity).setText("恭喜您，你中奖了！");
				LotteryResult.getResultDetailView(activity).setText("本次活动中奖号码为:  "+ this.result.cardCheck.number);
			}

			LotteryResult.getResultRootLayout(activity).setVisibility(View.VISIBLE);

		} else if (result.equals("server.netover")) {
			AppUtils.showToastRes(context, R.string.error_netover, Toast.LENGTH_SHORT);
		} else {
			ErrorMessages messages = new ErrorMessages();
			AppUtils.showToastFor(context, messages.getMessage(this.result.errorCode),
					Toast.LENGTH_SHORT);
		}

		LotteryResult.getLoadingLayout(activity).setVisibility(View.GONE);;// 取消加载等待条
	}

	@Override
	protected String doInBackground(List<NameValuePair>... params) {
		return loadResult(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
