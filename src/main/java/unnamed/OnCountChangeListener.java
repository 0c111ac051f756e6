/*
 * Callback that receives the new count whenever it changes.
 */
package unnamed;

public interface OnCountChangeListener {
	public void onCountChanged(int count);
}
