package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.soldavio.www.TTtuangouApplication;
import com.soldavio.www.service.GetLocationService;

/*
 *	title: 定位后换算坐标（go2map）并获取所在城市的商区信息（place/geo）
 */
public class CityLookupTask extends AsyncTask<Double, Void, String> {
	final GetLocationService service;
	private Context context;
	private PointResponse pointResponse;
	private CityListParser geoResponse;

	public CityLookupTask(GetLocationService service, Context context) {
		this.service = service;
		this.context = context;
	}

	@Override
	protected String doInBackground(Double... params) {
		// 参数依次为经度、纬度，换算接口的坐标也是“经度,纬度”
		pointResponse = ApiManager.getInstance(context).translateLocation(params[0], params[1]);
		// The geo lookup runs even when the translation fails. onPostExecute checks each result
		// separately.
		geoResponse = ApiManager.getInstance(context).fetchGeo();
		// Only the translation status is returned; the geo status is read from geoResponse.
		return pointResponse.status;
	}

	@Override
	protected void onPostExecute(String status) {
		TTtuangouApplication app = AppUtil.getTuangouApplication(context);
		// Coordinates change only on a successful translation with a point; otherwise the app
		// keeps its previous values.
		if (status.equals("ok") && pointResponse.point != null) {
			app.setLongitude(pointResponse.point.minPrice);
			app.setLatitude(pointResponse.point.maxPrice);
		}
		if (geoResponse.status.equals("ok") && geoResponse.city != null) {
			app.setArea(geoResponse.city);
		}
	}
}
