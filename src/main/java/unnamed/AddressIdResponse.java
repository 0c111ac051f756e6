/*
 * Reads the address_id entry of the nested data map into addressId as text, leaving it null when
 * that map is absent or empty.
 */
package unnamed;

import java.util.HashMap;

public class AddressIdResponse extends BaseResponse2{
    public String addressId;

    @Override
    protected void handleData(HashMap<String, Object> data) {
        HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
        if (null == d || d.size() < 1) {
        } else {
            addressId = String.valueOf(d.get("address_id"));
        }
    }
}
