/*
 * Parses one product's full detail record from the nested data map into the ProductInfo held in
 * product. parseProduct reads the scalar fields through AppUtil, then walks the nested structures:
 * tags become ProductTag objects through parseTag, and entity entries become ProductEntity objects
 * through parseEntity. parseEntity in turn turns each of its attrs entries into an OrderItem
 * through parseAttr, and the summary map supplies the comment statistics. The only state kept
 * between calls is the product field, which each successful call replaces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailResponse extends BaseResponse2{
    public ProductInfo product;

    /**
     * Unlike the list parser, most text fields here pass null as AppUtil's second argument, and
     * time_remain also passes null rather than 0. The exceptions are cue, which passes "", and
     * is_countdown, which passes "0".
     */
    private ProductInfo parseProduct(HashMap<String, Object> data){
        ProductInfo result = new ProductInfo();
        result.id = AppUtil.asString(data.get("id"), null);
        result.category = AppUtil.asString(data.get("category"), null);
        result.favorite = AppUtil.toBoolean(data.get("favorite"), Boolean.valueOf(false));
        result.city = AppUtil.asString(data.get("city"), null);
        result.cityPlaceRegion = AppUtil.asString(data.get("city_place_region"), null);
        result.cityPlaceStreet = AppUtil.asString(data.get("city_place_street"), null);
        result.name = AppUtil.asString(data.get("name"), null);
        result.flag = AppUtil.asString(data.get("flag"), null);
        result.price = AppUtil.toDouble(data.get("price"), Double.valueOf(0.0));
        result.nowPrice = AppUtil.toDouble(data.get("nowprice"), Double.valueOf(0.0));
        result.img = AppUtil.asString(data.get("img"), null);
        // The cast does not copy the list or check its elements, so the list object held in the
        // map becomes the product's image list.
        result.imgs = (ArrayList<String>) data.get("imgs");
        // Tag entries are added in payload order. A tags value that is not an ArrayList is
        // ignored, leaving result.tags as ProductInfo created it.
        if (data.containsKey("tags") && data.get("tags") instanceof ArrayList) {
            ArrayList<HashMap<String, Object>> array =
                    (ArrayList<HashMap<String, Object>>) data.get("tags");
            for (int i = 0; i < array.size(); i++) {
                ProductTag tag = parseTag((HashMap<String, Object>) array.get(i));
                if (tag != null) {
                    result.tags.add(tag);
                }
            }
        }
        result.intro = AppUtil.asString(data.get("intro"), null);
        result.beginTime = AppUtil.toLong(data.get("begintime"), Long.valueOf(0));
        result.overTime = AppUtil.toLong(data.get("overtime"), Long.valueOf(0));
        result.timeRemain = AppUtil.toLong(data.get("time_remain"), null);
        result.type = AppUtil.asString(data.get("type"), null);
        result.cue = AppUtil.asString(data.get("cue"), "");
        result.discount = AppUtil.toDouble(data.get("discount"), Double.valueOf(0));
        result.sellsCount = AppUtil.toInteger(data.get("sells_count"), Integer.valueOf(0));
        result.succBuyers = AppUtil.toInteger(data.get("succ_buyers"), Integer.valueOf(0));

        result.sellerId = AppUtil.asString(data.get("sellerid"), null);
        result.isCountdown = AppUtil.asString(data.get("is_countdown"), "0");

        result.sellerName = AppUtil.asString(data.get("sellername"), null);
        result.sellerPhone = AppUtil.asString(data.get("sellerphone"), null);
        result.sellerAddress = AppUtil.asString(data.get("selleraddress"), null);
        result.content = AppUtil.asString(data.get("content"), null);
        // Like imgs, sellermap takes the map's own list object through an unchecked cast.
        result.sellerMap = (ArrayList<String>) data.get("sellermap");

        //条件属性组
        result.onceMax = AppUtil.toInteger(data.get("oncemax"), Integer.valueOf(0));
        result.onceMin = AppUtil.toInteger(data.get("oncemin"), Integer.valueOf(0));
        result.successNum = AppUtil.toInteger(data.get("successnum"), Integer.valueOf(0));
        result.maxNum = AppUtil.toInteger(data.get("maxnum"), Integer.valueOf(0));
        result.multiBuy = AppUtil.toBoolean(data.get("multibuy"), Boolean.valueOf(false));
        result.allInOne = AppUtil.toBoolean(data.get("allinone"), Boolean.valueOf(false));
        result.weight = AppUtil.toInteger(data.get("weight"), Integer.valueOf(0));
        result.weightUnit = AppUtil.asString(data.get("weightunit"), null);
        result.succRemain = AppUtil.toInteger(data.get("succ_remain"), Integer.valueOf(0));
        result.surplus = AppUtil.toInteger(data.get("surplus"), Integer.valueOf(0));

        result.postComment = AppUtil.asString(data.get("postcomment"), null);

        // Each entity entry becomes a ProductEntity appended to result.attrs in payload order. The
        // attrs field on the product holds these entities, while the attrs key inside each entity
        // holds its options.
        if (data.containsKey("entity") && data.get("entity") instanceof ArrayList) {
            ArrayList<HashMap<String, Object>> array =
                    (ArrayList<HashMap<String, Object>>) data.get("entity");
            for (int i = 0; i < array.size(); i++) {
                ProductEntity entity = parseEntity((HashMap<String, Object>) array.get(i));
                if (entity != null) {
                    result.attrs.add(entity);
                }
            }
        }

        // The summary map is optional; when it is absent or empty, commentCount and averageScore
        // keep the values ProductInfo starts with.
        if (data.containsKey("summary") && data.get("summary") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("summary");
            if (d != null && d.size() >= 1) {
                result.commentCount = AppUtil.toInteger(d.get("count"), Integer.valueOf(0));
                result.averageScore = AppUtil.toDouble(d.get("average"), Double.valueOf(0.0));
            }
        }
        return result;
    }

    /**
     * Builds one group from its id, product_id, name and required flag, passing false as the
     * second argument for required. It then appends one OrderItem per entry of its attrs list to
     * options, in payload order.
     */
    private ProductEntity parseEntity(HashMap<String, Object> data){
        ProductEntity result = new ProductEntity();
        result.id = AppUtil.asString(data.get("id"), null);
        result.productId = AppUtil.asString(data.get("product_id"), null);
        result.name = AppUtil.asString(data.get("name"), null);
        result.required = AppUtil.toBoolean(data.get("required"), Boolean.valueOf(false));
        if (data.containsKey("attrs") && data.get("attrs") instanceof ArrayList) {
            ArrayList<HashMap<String, Object>> array =
                    (ArrayList<HashMap<String, Object>>) data.get("attrs");
            for (int i = 0; i < array.size(); i++) {
                OrderItem item = parseAttr((HashMap<String, Object>) array.get(i));
                if (result != null) {
                    result.options.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Reads one option. price is assigned only when price_moves is present, so an option without
     * it keeps OrderItem's own initial price. binding feeds perUnit, with true as the second
     * argument.
     */
    private OrderItem parseAttr(HashMap<String, Object> data){
        OrderItem result = new OrderItem();
        result.id = AppUtil.asString(data.get("id"), null);
        result.catId = AppUtil.asString(data.get("cat_id"), null);
        result.name = AppUtil.asString(data.get("name"), null);
        if (data.get("price_moves") != null) {
            result.price = AppUtil.toDouble(data.get("price_moves"), Double.valueOf(0.0));
        }
        result.perUnit = AppUtil.toBoolean(data.get("binding"), Boolean.valueOf(true));
        return result;
    }

    /**
     * Reads the same three text fields as the tag parser in ProductListResponse, each passing null
     * as the second argument.
     */
    private ProductTag parseTag(HashMap<String, Object> data){
        ProductTag result = new ProductTag();
        result.id = AppUtil.asString(data.get("id"), null);
        result.name = AppUtil.asString(data.get("name"), null);
        result.desc = AppUtil.asString(data.get("desc"), null);
        return result;
    }

    /**
     * A missing, non-map or empty data entry leaves product null; otherwise product is replaced by
     * a freshly parsed ProductInfo.
     */
    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                product = parseProduct(d);
            }
        }
    }
}
