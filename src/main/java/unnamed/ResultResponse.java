/*
 * Reads data.result as text into result, passing "" to AppUtil as the second argument; an absent
 * or empty data map leaves result null.
 */
package unnamed;

import java.util.HashMap;

public class ResultResponse extends BaseResponse2{
    public String result;

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap){
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else {
                result = AppUtil.asString(d.get("result"), "");
            }
        }
    }
}
