package unnamed;

import android.content.Context;

public class SettingsProvider {
	private Context context;

	public SettingsProvider(Context context) {
		this.context = context;
	}

	public CategoryResponse getSettings() {
		return ApiClient.getInstance(context).fetchCategories();
	}

}
