/*
 * Reads the "result" string from the response's "data" map into result; result stays null when
 * data is absent, empty or not a map.
 */
package unnamed;

import java.util.HashMap;

public class ResultResponse2 extends BaseResponse2
{
	public String result;

	@Override
	protected void handleData(HashMap<String,Object> root) 
	{
		if( root.containsKey("data") && root.get("data") instanceof HashMap ) {
			HashMap<String, Object>  data = (HashMap<String, Object>)root.get("data");
			if( data != null && data.size() >= 1  ) {
				this.result = (String)data.get("result");
			}
		}
	}
}
