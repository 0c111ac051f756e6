/*
 * Reply type whose data is ignored, so only status and errorCode carry results.
 */
package unnamed;

import java.util.HashMap;

public class EmptyResponse extends BaseResponse2 {
	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		
	}
}
