/*
 * Reads the numeric uid from a response's data object into userId.
 */
package unnamed;

import java.util.HashMap;

public class UserIdParser extends BaseResponse2 {

    public Integer userId;

    public UserIdParser() {
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                // uid must arrive as an Integer. userId stays null when data is empty or absent,
                // and a string uid throws ClassCastException.
                userId = (Integer)map.get("uid");
            }
        }
    }

}
