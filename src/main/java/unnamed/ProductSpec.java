package unnamed;

public class ProductSpec {
	public String id;
	public String name;
	public String value;
	public String price;
	public String stock;
	public String image;
	public ProductSpec(){

	}
}
