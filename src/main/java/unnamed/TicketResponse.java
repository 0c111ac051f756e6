/*
 * Parses one coupon reply. The data map fills a Coupon, and a nested product map, when present,
 * fills its ProductInfo. ticket stays null if data is missing, not a map or empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class TicketResponse extends BaseResponse2 implements Serializable {
	public Coupon ticket;

	private Coupon parseTicket(HashMap<String, Object> data) {
		Coupon ticket = new Coupon();

		ticket.ticketId = AppUtil.asString(data.get("tickid"), null);
		// Only uid has a non-null fallback, the string "0". The other string fields use null.
		ticket.userId = AppUtil.asString(data.get("uid"), "0");
		ticket.productId = AppUtil.asString(data.get("productid"), null);
		ticket.orderId = AppUtil.asString(data.get("orderid"), null);
		ticket.number = AppUtil.asString(data.get("number"), null);
		ticket.password = AppUtil.asString(data.get("password"), null);
		ticket.useTime = AppUtil.asString(data.get("usetime"), null);
		ticket.status = AppUtil.asString(data.get("status"), null);
		ticket.mutis = AppUtil.asString(data.get("mutis"), null);

		// Without a map under product, ticket.product keeps whatever the Coupon constructor gave
		// it.
		if (data.containsKey("product") && data.get("product") instanceof HashMap) {
			ticket.product = parseProduct((HashMap<String, Object>) data.get("product"));
		}

		return ticket;
	}

	private ProductInfo parseProduct(HashMap<String, Object> data) {
		ProductInfo orderDetail = new ProductInfo();

		orderDetail.id = AppUtil.asString(data.get("id"), null);
		orderDetail.name = AppUtil.asString(data.get("name"), "");
		// Passes 99999.0 as the fallback for nowprice and 0 for both time values.
		orderDetail.nowPrice = AppUtil.toDouble(data.get("nowprice"), 99999.0);
		orderDetail.overTime = AppUtil.toLong(data.get("overtime"), (long) 0);
		orderDetail.timeRemain = AppUtil.toLong(data.get("time_remain"), (long) 0);

		return orderDetail;
	}

	@Override
	protected void handleData(HashMap<String, Object> responseMap) {
		if (responseMap.containsKey("data") && responseMap.get("data") instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) responseMap.get("data");

			if (data != null && data.size() >= 1) {
				ticket = parseTicket(data);
			}
		}
	}
}
