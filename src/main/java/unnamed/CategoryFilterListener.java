/*
 * Callback for a category filter popup's picks and its visibility changes.
 */
package unnamed;

public interface CategoryFilterListener {

	public void onFilterSelected(String code, String name);

	public void onVisibilityChanged(int visibility);

}
