/*
 * Keeps one history row's TextView so getView can set its text without a lookup.
 */
package unnamed;

import android.widget.TextView;

class SearchHistoryHolder {
	final SearchHistoryAdapter adapter;

	TextView historyText;

	SearchHistoryHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
