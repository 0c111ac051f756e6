/*
 * Takes the "token" string from the response's "data" map, leaving token null if data is missing,
 * not a map or empty; DataStore.fetchToken returns this type.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class TokenResponse extends BaseResponse2 implements Serializable
{
	public String token;
	
	@Override
	protected void handleData(HashMap<String,Object> root) 
	{
		if( root.containsKey("data") && root.get("data") instanceof HashMap ) {
			HashMap<String, Object>  data = (HashMap<String, Object>)root.get("data");
			if( data != null && data.size() >= 1  ) {
				this.token = (String)data.get("token");
			}
		}
	}
}
