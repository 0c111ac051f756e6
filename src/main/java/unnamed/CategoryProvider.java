/*
 * Forwards a category fetch to the ApiClient singleton for the stored context and returns its
 * response unchanged.
 */
package unnamed;

import android.content.Context;

public class CategoryProvider {
	private Context context;

	public CategoryProvider(Context context) {
		this.context = context;
	}

	public CategoryResponse fetchCategories() {
		return ApiClient.getInstance(context).fetchCategories();
	}

}
