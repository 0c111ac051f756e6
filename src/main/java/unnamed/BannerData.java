/*
 * Serializable page of PaymentItem entries with paging counters; items starts empty, the counters
 * start at zero, hasMore and paged start true, and time starts at 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerData implements Serializable{
	public ArrayList<PaymentItem> items=new ArrayList<PaymentItem>();
	public int total;
	public int page=0;
	public int pageSize=0;
	public int pageCount=0;
	public int index=0;
	public boolean hasMore=true;
	public int perPage=0;
	public int pageAll=0;
	public int pageNow=0;
	public boolean paged=true;
	public int time=1;
}
