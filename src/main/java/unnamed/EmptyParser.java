/*
 * Response parser that ignores the data payload; handleData does nothing.
 */
package unnamed;

import java.util.HashMap;

public class EmptyParser extends BaseResponse2 {
    public EmptyParser() {
    }

    @Override
    protected void handleData(HashMap<String, Object> hashMap) {
    }

}
