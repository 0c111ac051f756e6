/*
 * Forwards an add-favorite request's parameters to the ApiClient singleton for the stored context
 * and returns its result unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class FavoriteProvider {
	private Context context;

	public FavoriteProvider(Context context) {
		this.context = context;
	}

	public ResultResponse addFavorite(List<NameValuePair> params) {
		return ApiClient.getInstance(context).addFavorite(params);
	}

}
