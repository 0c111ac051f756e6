/*
 * Serializable product record with many listing, pricing, seller, sale-window and status fields,
 * and used as the item type in OrderInfo2. Identity rests on id alone: equals and hashCode ignore
 * every other field. A reloaded copy with a new price or stock therefore still matches the old one
 * in collections.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfo implements Serializable  {
	public String id;
	public String name;
	public String shortName;
	public String imageUrl;
	public String coverUrl;
	public ArrayList<String> imgs;
	public String description;
	public String category;
	public String region;
	public double latitude;
	public double longitude;
	public String address;
	public String phone;
	public double price;
	public long beginTime;
	public long endTime;
	public int onceMin;
	public int onceMax;
	public int surplus;
	public ArrayList<ProductEntity> attrs;
	public int soldCount;
	public int status;
	public String endDate;
	public String code;
	public String shareUrl;
	public boolean onSale;
	public ArrayList<ProductTag> tags;
	public String sku;
	/**
	 * Boxed fields such as this one may be null, while primitive fields default to zero or false.
	 */
	public Boolean hasRefund;
	public Long createTime1;
	public int score;
	public String shopName;
	public String detailUrl;
	public Integer commentCount;
	public ArrayList<String> keywords;
	public String type;
	public String remark;
	public String saleType;
	public boolean isNew;
	public int sortOrder;
	public int quantity;
	public String shopId;
	public Double originalPrice2;
	public Integer rating;
	public String city;
	public String cityPlaceRegion;
	public String cityPlaceStreet;
	public String flag;
	public double nowPrice;
	public String img;
	public String intro;
	public String isCountdown;
	public long overTime;
	public Long timeRemain;
	public double discount;
	public int sellsCount;
	public int succBuyers;
	public String distance;
	public Boolean favorite;
	public String cue;
	public String sellerId;
	public String sellerName;
	public String sellerPhone;
	public String sellerAddress;
	public String content;
	public ArrayList<String> sellerMap;
	public int maxNum;
	public int successNum;
	public boolean multiBuy;
	public boolean allInOne;
	public int weight;
	public String weightUnit;
	public int succRemain;
	public String postComment;
	public Double averageScore;
	public Integer savedState;
	public String savedExtra;
	
	/**
	 * Starts attrs and tags as empty lists, so callers can add to them at once.
	 */
	public ProductInfo(){
		this.attrs=new ArrayList<>();
		this.tags=new ArrayList<>();
	}
	
	/**
	 * Sets only type, keywords and remark; unlike with the no-argument constructor, attrs and tags
	 * stay null here, so code that reads them must check for null.
	 */
	public ProductInfo(String type,ArrayList<String> keywords,String remark){
		this.type=type;
		this.keywords=keywords;
		this.remark=remark;
	}
	
	/**
	 * For example, two products with id "7" are equal whatever their names are, and two products
	 * with null ids are equal as well.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProductInfo other = (ProductInfo) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

}
