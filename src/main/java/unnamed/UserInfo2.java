package unnamed;

import java.io.Serializable;

/**
 * 用户信息(member/info)
 */
public class UserInfo2 implements Serializable {
	public String userId;
	public String userName;
	public String email;
	public String phone;
	public String qq;
	public String balance;
	public String roleId;
	public String roleType;
	public String prizePhone;
	public int favoriteCount;
	public int yesPay;
	public int noPay;
	public int refund;
	public int coupons;
	public int prizesNum;
}
