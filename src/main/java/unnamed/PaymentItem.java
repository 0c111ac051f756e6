/*
 * Serializable title, value and URL triple, listed in BannerData.
 */
package unnamed;

import java.io.Serializable;

public class PaymentItem implements Serializable{
	public String title;
	public String value;
	public String url;
}
