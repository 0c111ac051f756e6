/*
 * Copies number, flag, result and mutis from a response's data object into one RegionInfo stored
 * in recharge. With no explicit constructor, the class gets Java's default one.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class RechargeParser extends BaseResponse2 implements Serializable {

    public RegionInfo recharge;


    private RegionInfo parseRecharge(HashMap<String, Object> hashMap) {
        RegionInfo data = new RegionInfo();
        data.number = (String) hashMap.get("number");
        data.flag = (String)hashMap.get("flag");
        data.result = (String)hashMap.get("result");
        data.mutis = (String) hashMap.get("mutis");

        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            // recharge stays null when data is missing, not a HashMap, or empty.
            if (map != null && map.size() >= 1) {
                recharge = parseRecharge(map);
            }
        }
    }

}
