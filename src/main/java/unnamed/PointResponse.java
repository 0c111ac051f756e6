/*
 * Reads the list under response.points, not data, turning each entry into a PriceRange through
 * parsePoint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class PointResponse extends BaseResponse2{
    public PriceRange point;

    /**
     * The map's y value becomes maxPrice and x becomes minPrice. Both are cast straight to Double,
     * so a value stored as another type, such as Integer, throws ClassCastException.
     */
    private PriceRange parsePoint(HashMap<String, Object> data){
        PriceRange result = new PriceRange();
        result.maxPrice = (Double) data.get("y");
        result.minPrice = (Double) data.get("x");
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("response") && data.get("response") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("response");
            if(d == null || d.size() < 1){
            }else{
                if(d.containsKey("points") && d.get("points") instanceof ArrayList) {
                    ArrayList<HashMap<String, Object>> array = (ArrayList<HashMap<String, Object>>) d.get("points");
                    // only the last point of the list is kept
                    for(int i = 0; i < array.size(); i++){
                        point = parsePoint((HashMap<String, Object>) array.get(i));
                    }
                }
            }
        }
    }
}
