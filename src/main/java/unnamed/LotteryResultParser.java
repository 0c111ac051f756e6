/*
 * Reads the result, flag and prizenumber strings from a response's data object into one
 * ShippingInfo held in lotteryResult.
 */
package unnamed;

import java.util.HashMap;

public class LotteryResultParser extends BaseResponse2 {

    public ShippingInfo lotteryResult;

    public LotteryResultParser() {
    }

    /**
     * Each value is cast to String, so a numeric prizenumber in the payload would throw
     * ClassCastException.
     */
    private ShippingInfo parseResult(HashMap<String, Object> hashMap) {
        ShippingInfo data = new ShippingInfo();
        data.result = (String) hashMap.get("result");
        data.flag = (String)hashMap.get("flag");
        data.prizeNumber = (String) hashMap.get("prizenumber");
        return data;
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
        if (hashMap.containsKey("data") && hashMap.get("data") instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) hashMap.get("data");
            // lotteryResult remains null when data is absent, not a HashMap, or empty.
            if (map != null && map.size() >= 1) {
                lotteryResult = parseResult(map);
            }
        }
    }

}
