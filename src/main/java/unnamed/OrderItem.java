package unnamed;

import java.io.Serializable;

/**
 * 产品属性选项(订单中为已选属性)：price 为加价，perUnit 为按件计价
 */
public class OrderItem implements Serializable {
	public String id;
	public String catId;
	public String name;
	public Double price = Double.valueOf(0);
	public Boolean perUnit = Boolean.TRUE;

	public OrderItem() {
	}

	public OrderItem(String id, String catId, String name, Double price, Boolean perUnit) {
		this.id = id;
		this.catId = catId;
		this.name = name;
		this.price = price;
		this.perUnit = perUnit;
	}
}
