/*
 * Reads update information from the response's "data" map into a TimeSlot. The "newest" flag goes
 * into latest, and version, vstring, changelog and url come from a nested "release" map.
 */
package unnamed;

import java.util.HashMap;

public class VersionResponse extends BaseResponse2
{
	public TimeSlot version;

    private TimeSlot parseVersion(HashMap<String,Object> field)
    {
    	TimeSlot v = new TimeSlot();

        v.latest = (Boolean)field.get("newest");
        // Without a "release" map only latest is set, and the four release fields stay unassigned.
        if (field.containsKey("release") && field.get("release") instanceof HashMap) {
            HashMap<String, Object> release = (HashMap<String, Object>) field.get("release");

            v.version = (String)release.get("version");
            v.versionName = (String)release.get("vstring");
            v.content = (String)release.get("changelog");
            v.downloadUrl = (String)release.get("url");
        }

        return  v;
    }

	@Override
	protected void handleData(HashMap<String,Object> root) 
	{
		if( root.containsKey("data") && root.get("data") instanceof HashMap ) {
			HashMap<String, Object>  data = (HashMap<String, Object>)root.get("data");
			if( data != null && data.size() >= 1  ) {
				this.version = parseVersion( (HashMap<String,Object>)data );
			}
		}
	}
}
