/*
 * Turns a paged comment response into an EvaluationList. Each map under data.list becomes a
 * Comment via parseComment, and the data.count map fills the paging totals. Parts that are
 * missing, of the wrong type or empty are skipped, and the list and counters keep what they held
 * before. Because comments is created once per object and handleData only appends, a second
 * payload handled by the same object adds its items after the first.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CommentListResponse extends BaseResponse2 implements Serializable{
    public EvaluationList comments = new EvaluationList();
    /**
     * Maps one list entry field by field through AppUtil. The second argument varies per field: 0
     * for score and timestamp_update, "" for content, "approved" for status, and null for the
     * identifiers, user_name and reply.
     */
    private Comment parseComment(HashMap<String, Object> data){
        Comment result = new Comment();
        result.id = AppUtil.asString(data.get("id"), null);
        result.productId = AppUtil.asString(data.get("product_id"), null);
        result.userId = AppUtil.asString(data.get("user_id"), null);
        result.userName = AppUtil.asString(data.get("user_name"), null);
        result.score = AppUtil.toInteger(data.get("score"), Integer.valueOf(0));
        result.content = AppUtil.asString(data.get("content"), "");
        result.reply = AppUtil.asString(data.get("reply"), null);
        result.status = AppUtil.asString(data.get("status"), "approved");
        result.timestampUpdate = AppUtil.toLong(data.get("timestamp_update"), Long.valueOf(0));
        return result;
    }

    @Override
    protected void handleData(HashMap<String, Object> data) {
        if(data.containsKey("data") && data.get("data") instanceof HashMap) {
            HashMap<String, Object> d = (HashMap<String, Object>) data.get("data");
            if(d == null || d.size() < 1){
            }else{
                if(d.containsKey("list") && d.get("list") instanceof ArrayList) {
                    ArrayList<HashMap<String, Object>> array = (ArrayList<HashMap<String, Object>>) d.get("list");
                    for (int i = 0; i < array.size(); i++) {
                        Comment item = parseComment((HashMap<String, Object>) array.get(i));
                        if (null != item) {
                            comments.items.add(item);
                        }
                    }
                }

                // The count map is read independently of the list, so a page with no list entries
                // can still carry totals. The paged flag passes true as its second argument.
                if (d.containsKey("count") && d.get("count") instanceof HashMap) {
                    HashMap<String, Object> c = (HashMap<String, Object>) d.get("count");
                    comments.total = AppUtil.toInteger(c.get("total"), Integer.valueOf(0));
                    comments.perPage = AppUtil.toInteger(c.get("perpage"), Integer.valueOf(0));
                    comments.pageAll = AppUtil.toInteger(c.get("pageall"), Integer.valueOf(0));
                    comments.pageNow = AppUtil.toInteger(c.get("pagenow"), Integer.valueOf(0));
                    comments.paged = AppUtil.toBoolean(c.get("paged"), Boolean.valueOf(true));
                }
            }
        }
    }
}
