/*
 * Bank entry record; the two-argument constructor sets name and code and leaves url and logo null.
 */
package unnamed;

public class BankInfo2 {
	public String bankName;
	public String bankCode;
	public String url;
	public String logo;
	public BankInfo2(){
		
	}
	public BankInfo2(String bankName,String code){
		this.bankName=bankName;
		this.bankCode=code;
	}
}
