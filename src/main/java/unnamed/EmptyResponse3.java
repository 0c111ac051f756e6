/*
 * Response type whose handleData reads nothing from the root, so it has no payload fields.
 */
package unnamed;

import java.util.HashMap;

public class EmptyResponse3 extends BaseResponse2
{

	@Override
	protected void handleData(HashMap<String,Object> root)
	{
	}
}
