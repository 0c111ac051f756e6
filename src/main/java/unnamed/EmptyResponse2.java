/*
 * Response type for calls whose payload is ignored entirely.
 */
package unnamed;

import java.util.HashMap;

public class EmptyResponse2 extends BaseResponse2 {
    @Override
    protected void handleData(HashMap<String, Object> data) {
        //nothing to do
    }
}
