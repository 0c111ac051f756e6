package unnamed;

import java.io.Serializable;

/**
 * 抽奖记录
 */
public class Ticket implements Serializable {
	public String orderId;
	public String productId;
	public String userId;
	public String buyTime;
	public String flag;
	public String overTime;
	public String beginTime;
	public String img;
	public String number;
}
