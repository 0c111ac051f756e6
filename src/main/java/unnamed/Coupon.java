package unnamed;

import java.io.Serializable;

/**
 * 团购券
 */
public class Coupon implements Serializable {
	public String ticketId;
	public String userId;
	public String productId;
	public String orderId;
	public String number;
	public String password;
	public String useTime;
	public String status;
	public String mutis;
	public String periodDate;
	public ProductInfo product;
}
