/*
 * Forwards a latitude/longitude pair to ApiClient's translateLocation for the stored context and
 * returns the resulting point response.
 */
package unnamed;

import android.content.Context;

public class LocationProvider {
	private Context context;

	public LocationProvider(Context context) {
		this.context = context;
	}

	public PointResponse translateLocation(double latitude, double longitude) {
		return ApiClient.getInstance(context).translateLocation(latitude,
				longitude);
	}

}
