/*
 * Stores the Integer under data.login in loginResult, which stays null when the data map is absent
 * or empty; a value of any other type throws ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public class LoginResponse extends BaseResponse2{
    public Integer loginResult;

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                loginResult = (Integer) d.get("login");
            }
        }
    }
}
