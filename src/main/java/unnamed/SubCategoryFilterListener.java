/*
 * Callback for a sub-category pick given as three strings, plus visibility changes.
 */
package unnamed;

public interface SubCategoryFilterListener {

	public void onFilterSelected(String code, String areaValue, String subValue);

	public void onVisibilityChanged(int visibility);

}
