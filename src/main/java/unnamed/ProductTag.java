/*
 * Serializable tag with id, name, color and description strings.
 */
package unnamed;

import java.io.Serializable;

public class ProductTag implements Serializable {
	public String id;
	public String name;
	public String  color;
	public String desc;
}
