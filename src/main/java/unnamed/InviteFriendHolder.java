/*
 * Holds the four text views of an invite row, so binding needs no repeated findViewById calls.
 */
package unnamed;

import android.widget.TextView;

class InviteFriendHolder {

	TextView phoneView;

	TextView timeView;

	TextView roleView;

	TextView moneyView;

	final InviteFriendAdapter adapter;

	InviteFriendHolder(InviteFriendAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
