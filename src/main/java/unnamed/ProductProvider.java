package unnamed;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductProvider {
	private Context context;

	public ProductProvider(Context context) {
		this.context = context;
	}

	public ResultResponse queryProductList(List<NameValuePair> params) {
		return ApiClient.getInstance(context).addFavorite(params);
	}

}
