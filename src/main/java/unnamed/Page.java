package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页数据：list 的条目及 count 块(total, perpage, pageall, pagenow, paged)
 */
public class Page<T> implements Serializable {
	public ArrayList<T> items = new ArrayList<T>();
	public int total;
	public int perPage;
	public int pageAll;
	public int pageNow;
	public boolean paged = true;
}
