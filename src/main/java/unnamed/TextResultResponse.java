/*
 * Reads data's "result" through AppUtil.asString with an empty-string fallback. Unlike
 * ResultResponse2, result starts as an empty string, so it reads as empty rather than null when
 * data is missing.
 */
package unnamed;

import java.util.HashMap;

public class TextResultResponse extends BaseResponse2 {

    //返回的结果
    public String result = "";

    @Override
    protected void handleData(HashMap<String, Object> root) {
        if (root.containsKey("data") && root.get("data") instanceof HashMap) {
            HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
            if (data != null && data.size() >= 1) {
                this.result = AppUtil.asString(data.get("result"), "");
            }
        }
    }
}
