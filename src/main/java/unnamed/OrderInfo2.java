/*
 * Order record holding product items and paging fields; items starts as an empty list, the
 * counters start at zero and hasMore starts true, so a fresh instance has no items but reports
 * that more are available.
 */
package unnamed;

import java.util.ArrayList;

public class OrderInfo2 {
	public String orderSn;
	public ArrayList<ProductInfo> items=new ArrayList<ProductInfo>();
	public int quantity=0;
	public int totalCount=0;
	public String orderId;
	public String createTime;
	public String status;
	public String payType;
	public int pageNo=0;
	public int pageSize=0;
	public boolean hasMore=true;
	public String remark;
	public String id;
	public String name;
	public String intro;
	public String pic;
	public String type;
	public String link;
	public int totalPages=0;
}
