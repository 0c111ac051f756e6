/*
 * Serializable invoice record made of string fields such as type, title, tax number and content.
 */
package unnamed;

import java.io.Serializable;

public class InvoiceInfo implements Serializable {
	public String type;
	public String title;
	public String taxNo;
	public String content;
	public String id;
	public String name;
	public String detail;
	public String code;
}
