/*
 * Serializable bank card record with number, bank name, holder, status, message and URL strings.
 */
package unnamed;

import java.io.Serializable;

public class BankCard implements Serializable{
	public String number;
	public String bankName;
	public String holder;
	public String status;
	public String message;
	public String url;
}
