package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Wrappers over the shared ApiClient's prize calls. Each blocks until the server answers.
 */
public class PrizeProvider {
	public Context context;

	public PrizeProvider(Context context) {
		this.context = context;
	}

	/**
	 * The code is posted as "vcode" together with the phone.
	 */
	public EmptyResponse checkPrizeCode(String phone, String code) {
		return ApiClient.getInstance(context).checkPrizeCode(phone, code);
	}

	public EmptyResponse2 sendPrizeCode(String phone) {
		return ApiClient.getInstance(context).sendPrizeCode(phone);
	}

	public TicketListParser fetchPrizeList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchPrizeList(params);
	}

	public LotteryResultParser joinPrizeDraw(String productId) {
		return ApiClient.getInstance(context).joinPrizeDraw(productId);
	}

	public CardCheckParser fetchPrizeResult(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchPrizeResult(params);
	}

}
