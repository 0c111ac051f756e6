package unnamed;

import java.io.Serializable;

public class InvoiceInfo implements Serializable {
	public String type;
	public String title;
	public String taxNo;
	public String content;
}
