package com.unionpay.mobile.android.nocard.views.listview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.model.SessionData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each view's first child is its header; its second child is the row list.
 */
@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<String>();

	/**
	 * Every label goes into both option lists, so either view type sees the same rows.
	 */
	private static SessionData data(String... labels) {
		SessionData d = new SessionData();
		for (String l : labels) {
			d.selectableOptions.add(new Option(l, 0));
			d.collapsibleOptions.add(new Option(l, 0));
		}
		return d;
	}

	/**
	 * Header and list rows share one layout: the label is the row's first child.
	 */
	private static String label(View itemView) {
		return ((TextView) ((ViewGroup) itemView).getChildAt(0)).getText().toString();
	}

	private static ItemListView list(ViewGroup owner) {
		return (ItemListView) owner.getChildAt(1);
	}

	/**
	 * A row's second child is its delete control.
	 */
	private static View delete(ItemListView list, int row) {
		return ((ViewGroup) list.getChildAt(row)).getChildAt(1);
	}

	private SelectableItemView selectable(SessionData d) {
		return new SelectableItemView(ctx, d, new SelectableItemView.SelectionListener() {
			public void onItemSelected(int position) {
				// A row click logs nothing here, so onItemSelected is reached only through a
				// delete control. Hence the "delete" prefix.
				events.add("delete " + position);
			}
		});
	}

	@Test
	public void pickingARowSelectsItClosesTheListAndShowsIt() {
		SessionData d = data("A", "B", "C");
		SelectableItemView view = selectable(d);
		assertEquals("A", label(view.getChildAt(0)));

		view.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, list(view).getVisibility());
		// While the list is open, the header label is empty.
		assertEquals("", label(view.getChildAt(0)));
		list(view).getChildAt(2).performClick();

		assertEquals(2, d.selectedIndex);
		assertEquals(View.GONE, list(view).getVisibility());
		assertEquals("C", label(view.getChildAt(0)));

		delete(list(view), 1).performClick();
		assertEquals("[delete 1]", events.toString());
	}

	@Test
	public void removingRowsKeepsTheSelectionOnTheSameOption() {
		SessionData d = data("A", "B", "C");
		SelectableItemView view = selectable(d);
		list(view).getChildAt(2).performClick();

		// Removing a row above the selection shifts selectedIndex down, from 2 to 1, so it still
		// points at "C".
		view.removeItem(0);
		assertEquals(1, d.selectedIndex);
		assertEquals(2, list(view).getChildCount());
		assertEquals("B", label(list(view).getChildAt(0)));

		// Removing the selected row itself leaves selectedIndex at 0. Emptying the list gives -1.
		view.removeItem(1);
		assertEquals(0, d.selectedIndex);
		view.removeItem(0);
		assertEquals(-1, d.selectedIndex);
		assertEquals(0, list(view).getChildCount());
	}

	@Test
	public void collapsibleListReportsItsHeaderAndRowClicks() {
		CollapsibleItemView view = new CollapsibleItemView(ctx, data("A", "B"),
				new CollapsibleItemView.CollapsibleListener() {
					public void onHeaderClicked(View headerList) {
						events.add("header " + (headerList.getVisibility() == View.VISIBLE ? "open" : "closed"));
					}

					public void onItemSelected(int position) {
						events.add("row " + position);
					}
				});
		assertEquals("A", label(view.getChildAt(0)));

		// The listener runs after the list opens, so it already sees the list as visible.
		view.getChildAt(0).performClick();
		list(view).getChildAt(1).performClick();
		// showTitle(1) sets the header to "B". toggle() closes the list and reports the header
		// again.
		view.showTitle(1);
		view.toggle();

		assertEquals("[header open, row 1, header closed]", events.toString());
		assertEquals("B", label(view.getChildAt(0)));
		// Collapsible rows hide the delete control.
		assertEquals(View.GONE, delete(list(view), 0).getVisibility());
	}
}
