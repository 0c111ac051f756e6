/*
 * Turns the "data" object of a decoded response map into a single GiftInfo. handleData finds that
 * object, and parseCardCheck copies the pid, uid, phone, number and result strings into it by key.
 */
package unnamed;

import java.util.HashMap;

public class CardCheckParser extends BaseResponse2 {

    public GiftInfo cardCheck;

    public CardCheckParser() {
    }

    private GiftInfo parseCardCheck(HashMap<String, Object> hashMap) {
        GiftInfo data = new GiftInfo();
        data.pid = (String)hashMap.get("pid");
        data.uid = (String) hashMap.get("uid");
        data.phone = (String) hashMap.get("phone");
        data.number = (String)hashMap.get("number");
        data.result = (String) hashMap.get("result");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        // cardCheck stays null unless "data" is a non-empty HashMap. An empty map leaves it
        // untouched.
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            if (map != null && map.size() >= 1) {
                cardCheck = parseCardCheck(map);
            }
        }
    }

}
