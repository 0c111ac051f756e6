/*
 * Copies status, message and url from the response's "data" map into a BankCard stored as status2;
 * status2 stays null unless data is a non-empty map.
 */
package unnamed;

import java.util.HashMap;

public class StatusResponse extends BaseResponse2
{
	public BankCard status2;

   private BankCard parseStatus(HashMap<String,Object> field)
    {
        BankCard status = new BankCard();

        status.status = (String)field.get("status");
        status.message = (String)field.get("message");
        status.url = (String)field.get("url");

        return status;
    }

	@Override
	protected void handleData(HashMap<String,Object> root) 
	{
		if( root.containsKey("data") && root.get("data") instanceof HashMap ) {
			HashMap<String, Object>  data = (HashMap<String, Object>)root.get("data");
			if( data != null && data.size() >= 1  ) {
				// The data map itself is passed, so the three keys sit directly in data rather
				// than in a nested object.
				this.status2 = parseStatus( (HashMap<String,Object>)data );
			}
		}
	}
}
