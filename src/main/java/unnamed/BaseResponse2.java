/*
 * Base for every reply type here. parseResponse turns the raw reply string into a status. On "ok"
 * it hands the map to the subclass's handleData, and on "error" it keeps a string errcode in
 * errorCode. Both fields start as "server.unknow" and keep that value if the reply parses to a
 * null or empty map.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class BaseResponse2 implements Serializable {
	public String status = "server.unknow";
	public String errorCode = "server.unknow";

	public void parseResponse(String response) {
		// A reply that fails the shape check and is exactly the text "600" sets status to
		// "server.netover". Any other reply is parsed, even one the check rejected.
		if (!isJsonFormat(response) && response.equals(String.valueOf(600))) {
			status = "server.netover";
		} else {
			HashMap<String, Object> responseMap = toMap(response);

			if (responseMap != null && responseMap.size() > 0) {
				// status
				if (responseMap.containsKey("status")
						&& responseMap.get("status") instanceof String) {
					status = (String) responseMap.get("status");
				} else {
					// A map without a string status gets "server.nodata", so neither handleData
					// nor the error branch runs.
					status = "server.nodata";
				}
				// handle data
				if (status.equals("ok")) {
					handleData(responseMap);
				} else if (status.equals("error")) {
					if (responseMap.containsKey("errcode")
							&& responseMap.get("errcode") instanceof String) {
						errorCode = (String) responseMap.get("errcode");
					}
				}
			}
		}
	}

	// -----------------------------------------------

	protected abstract void handleData(HashMap<String, Object> responseMap);

	// -----------------------------------------------

	public HashMap<String, Object> toMap(String response) {
		return AppUtils.parseJsonMap(response);
	}

	public boolean isJsonFormat(String value) {
		boolean isJson = false;
		if (!TextUtils.isEmpty(value)) {
			// Matches only text holding a brace-delimited span in which "status": comes before
			// "data":, as in {"status":"ok","data":{}}, so key order matters. A mismatch also
			// writes "server.handler.missing" into status. A null or empty value returns false
			// without touching status.
			Pattern p = Pattern
					.compile("\\{([\\w\\W]*)\"status\":([\\w\\W]+)\"data\":([\\w\\W]+)\\}");
			java.util.regex.Matcher m = p.matcher(value);
			if (m.find()) {
				System.out.println("符合json格式");
				isJson = true;
			} else {
				System.out.println("不符合json格式" + value);
				status = "server.handler.missing";
			}
		}
		return isJson;
	}
}
