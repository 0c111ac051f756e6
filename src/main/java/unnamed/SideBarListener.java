/*
 * Callbacks sent by a side letter bar: a letter picked, and the overlay hidden.
 */
package unnamed;

public interface SideBarListener
{
	void onOverlayHide();
	
	void onLetterSelected(char letter);
}
