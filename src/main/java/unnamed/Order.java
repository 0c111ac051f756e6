package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单
 */
public class Order implements Serializable {
	public String orderId;
	public String productId;
	public String productNum;
	public String userId;
	public String buyTime;
	public String payType;
	public String pay;
	public String payTime;
	public String status;
	public String refund;
	public String refundMoney;
	public String refundStatus;
	public String addressId;
	public String expressType;
	public String invoice;
	public String expressTime;
	public String expressPrice;
	public String extMsg;
	public String extMsgReply;
	public String productPrice;
	public String totalPrice;
	public String payMoney;
	public String process;
	public String userName;
	public String comment;
	public ProductInfo product;
	public ArrayList<OrderItem> specs = new ArrayList<OrderItem>();
}
