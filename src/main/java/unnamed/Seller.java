package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商家
 */
public class Seller implements Serializable {
	public String id;
	public String userId;
	public String sellerName;
	public String sellerPhone;
	public String sellerAddress;
	public String sellerUrl;
	public String sellerMap;
	public String area;
	public String img;
	public ArrayList<String> imgs;
	public String priceAvg;
	public String category;
	public String street;
	public String tradeTime;
	public float commentScore;
	public String commentNums;
	public ArrayList<ProductInfo> products;
	public ArrayList<Comment> comments;
	public String distance;
}
