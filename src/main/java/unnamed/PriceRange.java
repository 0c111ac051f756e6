/*
 * Serializable pair of boxed minimum and maximum prices; either one may be null.
 */
package unnamed;

import java.io.Serializable;

public class PriceRange implements Serializable{
	public Double minPrice;
	public Double maxPrice;
}
