/*
 * Product specification record whose price and stock are kept as strings, linked to a parent by
 * type and id.
 */
package unnamed;

public class ProductSpec {
	public String id;
	public String name;
	public String value;
	public String price;
	public String stock;
	public String image;
	public String type;
	public String parentType;
	public String parentId;
	public String timestampUpdate;
	public ProductSpec(){

	}
}
