package unnamed;

import java.io.Serializable;

/**
 * 返利明细记录
 */
public class CommissionRecord implements Serializable {
	public String id;
	public String userName;
	public String costMoney;
	public String salaryPre;
	public String rebateMoney;
	public String type;
	public String costTime;
}
