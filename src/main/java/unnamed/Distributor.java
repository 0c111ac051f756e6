package unnamed;

import java.io.Serializable;

/**
 * 邀请的好友(返利汇总)
 */
public class Distributor implements Serializable {
	public String uid;
	public String totalMoney;
	public String money;
	public String time;
	public String phone;
	public String role;
}
