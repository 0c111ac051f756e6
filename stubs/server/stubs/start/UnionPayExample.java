package stubs.start;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.model.SessionData;
import com.unionpay.mobile.android.nocard.views.listview.CollapsibleItemView;
import com.unionpay.mobile.android.nocard.views.listview.ItemListView;
import com.unionpay.mobile.android.nocard.views.listview.SelectableItemView;
import com.unionpay.mobile.android.resource.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example of the UnionPay list views (com.unionpay.mobile.android.nocard.views.listview), run under Robolectric:
 * mvn -q test-compile exec:java@unionpay. Shows a few options in each view, picks, toggles and deletes rows, and
 * prints what the views show and what their listeners were told.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayExample {

	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(UnionPayExample.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	static ArrayList<Option> options(String... labels) {
		ArrayList<Option> list = new ArrayList<Option>();
		for (String l : labels) {
			list.add(new Option(l, 0));
		}
		return list;
	}

	static String shown(ViewGroup v) {
		return SecurePayExample.row(v);
	}

	/** The list of a SelectableItemView or CollapsibleItemView: its second child. */
	static ViewGroup list(ViewGroup v) {
		return (ViewGroup) v.getChildAt(1);
	}

	/** The delete control of a row (an ItemView: label, delete icon, indicator). */
	static View delete(ViewGroup list, int row) {
		return ((ViewGroup) list.getChildAt(row)).getChildAt(1);
	}

	@Test
	public void run() {
		Context ctx = RuntimeEnvironment.getApplication();
		final SessionData data = new SessionData();
		data.selectableOptions = options("工商银行 储蓄卡 1234", "招商银行 信用卡 5678", "建设银行 储蓄卡 9012");
		data.collapsibleOptions = options("银行卡支付", "信用卡支付", "账户支付");

		System.out.println("== SelectableItemView");
		final SelectableItemView[] sel = new SelectableItemView[1];
		sel[0] = new SelectableItemView(ctx, data, new SelectableItemView.SelectionListener() {
			public void onItemSelected(int position) {
				System.out.println("  listener: delete asked for row " + position + ", the owner removes it");
				sel[0].removeItem(position);
			}
		});
		System.out.println("shown: " + shown(sel[0]) + " selectedIndex=" + data.selectedIndex);
		sel[0].getChildAt(0).performClick();
		System.out.println("header tapped, list open: " + shown(sel[0]));
		list(sel[0]).getChildAt(2).performClick();
		System.out.println("row 2 picked: " + shown(sel[0]) + " selectedIndex=" + data.selectedIndex);
		sel[0].toggle();
		delete(list(sel[0]), 0).performClick();
		System.out.println("row 0 deleted: " + shown(sel[0]) + " selectedIndex=" + data.selectedIndex);
		sel[0].toggle();
		System.out.println("list closed: " + shown(sel[0]));

		System.out.println("== CollapsibleItemView");
		final CollapsibleItemView[] col = new CollapsibleItemView[1];
		col[0] = new CollapsibleItemView(ctx, data, new CollapsibleItemView.CollapsibleListener() {
			public void onHeaderClicked(View headerList) {
				System.out.println("  listener: header clicked, list "
						+ (headerList.getVisibility() == View.VISIBLE ? "open" : "closed"));
			}

			public void onItemSelected(int position) {
				System.out.println("  listener: row " + position + " selected, the owner shows it");
				col[0].showTitle(position);
				col[0].toggle();
			}
		});
		System.out.println("shown: " + shown(col[0]));
		col[0].getChildAt(0).performClick();
		System.out.println("header tapped: " + shown(col[0]));
		list(col[0]).getChildAt(1).performClick();
		System.out.println("row 1 picked: " + shown(col[0]));

		System.out.println("== ItemListView");
		ItemListView items = new ItemListView(ctx, options("中国银行", "交通银行"), new ItemListView.ItemListener() {
			public void onItemSelected(int position) {
				System.out.println("  listener: row " + position + " selected");
			}

			public void onItemDeleted(int position) {
				System.out.println("  listener: row " + position + " deleted");
			}
		});
		items.setBackgrounds(Arrays.asList(ResourceLoader.getInstance(ctx).getScaledDrawable(1017, 32, 32)));
		items.populate();
		System.out.println("shown: " + shown(items) + " rows=" + items.getChildCount());
		items.getChildAt(1).performClick();
		delete(items, 0).performClick();
	}
}
