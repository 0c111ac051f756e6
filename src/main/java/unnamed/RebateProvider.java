/*
 * Facade over the ApiClient singleton for rebate percentage, rebate sums and rebate detail
 * requests. Each method forwards its name/value list for the stored context and returns the parsed
 * response unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class RebateProvider {
	private Context context;

	public RebateProvider(Context context) {
		this.context = context;
	}

	public PreSaleResponse fetchRebatePercent(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebatePercent(params);
	}

	public DistributorListParser fetchRebateSums(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebateSums(params);
	}

	public CommissionListParser fetchRebateDetails(List<NameValuePair> params) {
		return ApiClient.getInstance(context).fetchRebateDetails(params);
	}

}
