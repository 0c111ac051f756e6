/*
 * Shows the user's consignee addresses and lets them pick one, add one or act on an entry through
 * dialogs. onCreate reads the mode and an initial consignee, wires the list and buttons to their
 * listeners, and starts a background task against an empty AddressList. onActivityResult merges an
 * added or edited consignee back into that book and refreshes the adapter. Other classes reach the
 * private state and the dialog methods through static accessors.
 */
package com.soldavio.www.function.adress;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldavio.www.BaseActivity;
import com.soldavio.www.R;

import unnamed.ConsigneeAdapter;
import unnamed.AddConsigneeClickListener;
import unnamed.CancelDialogListener;
import unnamed.ConsigneeItemClickListener;
import unnamed.ConsigneeItemLongClickListener;
import unnamed.LoadConsigneesTask;
import unnamed.ConfirmDeleteListener;
import unnamed.ConsigneeMenuListener;
import unnamed.UseConsigneeClickListener;
import unnamed.Consignee;
import unnamed.AddressList;

public class ConsigneeList extends BaseActivity{
    /**
     * Mode 0 shows the use and add buttons, and mode 1 shows only add. The mode is also passed to
     * the adapter.
     */
    private int type = 0;
    private Button useButton;
    private Button addButton;
    /**
     * This is set to a newly added consignee in onActivityResult, and through setSelected.
     */
    private Consignee selected;
    private Consignee initialConsignee;
    private ConsigneeAdapter adapter;
    private ListView listView;
    private TextView emptyView;
    private LinearLayout loadingLayout;
    private AlertDialog operationDialog;
    private AlertDialog confirmDialog;
    private String operationItems[];

    private AddressList consigneeBook;

    @Override
    protected void onActionBarItemClick(int destination) {
        if (destination == 4){
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.layout_address_operation);
        super.setTitleText(R.string.select_address);
        type = getIntent().getIntExtra("com.soldavio.www.intent.extra.TYPE", 0);
        initialConsignee = (Consignee) getIntent().getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE");
        initViews();
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored while no book is held; setConsigneeBook can replace or clear it.
        if (consigneeBook == null) {
            return;
        }

        // The branch is chosen by resultCode alone, with requestCode unused: 2 adds, 3 replaces an
        // edited entry, and any other result changes nothing.
        switch (resultCode) {
            case 2:// add
            {
                emptyView.setVisibility(View.GONE);
                // The old checked flag is cleared before the new entry is marked, so the new
                // consignee becomes the checked one.
                clearDefaultFlag();
                Consignee consignee = (Consignee) data.getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE");
                consignee.checked = true;
                // Inserting at index 0 puts the new address first. setPage and
                // notifyDataSetChanged then redraw the list.
                consigneeBook.items.add(0, consignee);
                adapter.setPage(consigneeBook);
                selected = consignee;
                adapter.notifyDataSetChanged();
                break;
            }
            case 3:// edit
            {
                final Consignee newItem = (Consignee) data.getSerializableExtra("com.soldavio.www.intent.extra.EXTRA_CONSIGNEE");
                // indexOf relies on Consignee.equals to match the returned copy to the stored
                // entry. With no match the position is -1, and the get below throws.
                final int position = consigneeBook.items.indexOf(newItem);
                // The stored entry's checked flag is carried over, so an edit does not change
                // which entry is checked.
                newItem.checked = consigneeBook.items.get(position).checked;
                consigneeBook.items.remove(position);
                consigneeBook.items.add(position, newItem);
                adapter.setPage(consigneeBook);
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    private void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.data_load);
        // The loading layout is shown from the start. This class never hides it; getLoadingLayout
        // hands it to other code.
        loadingLayout.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.message)).setText("努力加载中...");
        emptyView = (TextView) findViewById(R.id.empty);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new ConsigneeItemClickListener(this));
        listView.setOnItemLongClickListener(new ConsigneeItemLongClickListener(this));
        useButton = (Button) findViewById(R.id.use_address);
        useButton.setOnClickListener(new UseConsigneeClickListener(this));
        addButton = (Button) findViewById(R.id.add_address);
        addButton.setOnClickListener(new AddConsigneeClickListener(this));
    }


    private void initAdapter() {
        switch (type) {
            case 0:
                useButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                addButton.setVisibility(View.VISIBLE);
                break;
            // Any other mode leaves both buttons as the layout defines them.
            default:
                break;
        }
        // The book starts empty, so the list is blank until the load task fills or replaces it.
        consigneeBook = new AddressList();
        adapter = new ConsigneeAdapter(this, consigneeBook, type);
        listView.setAdapter(adapter);
        // 加载地址
        new LoadConsigneesTask(ConsigneeList.this,ConsigneeList.this).execute();
    }

    /**
     * Clears only the first checked entry it finds and then stops, which assumes at most one is
     * checked.
     */
    private void clearDefaultFlag() {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getConsignee(i).checked) {
                adapter.getConsignee(i).checked = false;
                break;
            }
        }
    }

    /**
     * Builds a menu of the given labels. The listener receives the consignee, so it knows which
     * entry the chosen action applies to.
     */
    private void showOperationDialog(Consignee consignee, String[] operationItems) {
        operationDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.choose_operation)
                .setItems(operationItems, new ConsigneeMenuListener(this,consignee))
                .create();
        // A touch outside the dialog dismisses the menu without choosing anything.
        operationDialog.setCanceledOnTouchOutside(true);
        operationDialog.show();
    }

    private void showDeleteDialog(Consignee consignee) {
        // The delete button's listener receives the consignee to remove; the neutral button only
        // cancels.
        confirmDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_delete_address)
                .setPositiveButton(R.string.delete, new ConfirmDeleteListener(this,consignee))
                .setNeutralButton(R.string.dialog_btn_cancel, new CancelDialogListener(this)).show();
        operationDialog.show();
    }

    // Static accessors
    public static int getType(ConsigneeList consigneeList) {
        // These static accessors let listener and task classes read and replace the activity's
        // private state. Each setter returns the value it stored.
        return consigneeList.type;
    }

    public static Consignee setSelected(ConsigneeList consigneeList, Consignee consigneeParam) {
        consigneeList.selected = consigneeParam;
        return consigneeParam;
    }

    public static Consignee getInitialConsignee(ConsigneeList consigneeList) {
        return consigneeList.initialConsignee;
    }

    public static ConsigneeAdapter getAdapter(ConsigneeList consigneeList) {
        return consigneeList.adapter;
    }

    public static TextView getEmptyView(ConsigneeList consigneeList) {
        return consigneeList.emptyView;
    }

    public static AddressList setConsigneeBook(ConsigneeList consigneeList, AddressList consigneeBookParam) {
        consigneeList.consigneeBook = consigneeBookParam;
        return consigneeBookParam;
    }

    public static LinearLayout getLoadingLayout(ConsigneeList consigneeList) {
        return consigneeList.loadingLayout;
    }

    public static AddressList getConsigneeBook(ConsigneeList consigneeList) {
        return consigneeList.consigneeBook;
    }

    public static void clearDefaultSelection(ConsigneeList consigneeList) {
        consigneeList.clearDefaultFlag();
    }

    public static Consignee getSelected(ConsigneeList consigneeList) {
        return consigneeList.selected;
    }

    public static AlertDialog getConfirmDialog(ConsigneeList consigneeList) {
        return consigneeList.confirmDialog;
    }

    public static String[] setOperationItems(ConsigneeList consigneeList, String[] operationItemsParam) {
        consigneeList.operationItems = operationItemsParam;
        return operationItemsParam;
    }

    public static String[] getOperationItems(ConsigneeList consigneeList) {
        return consigneeList.operationItems;
    }

    //Static methods
    public static void showOperations(ConsigneeList consigneeList, Consignee consigneeParam, String[] operationItemsParam) {
        // These wrappers let other classes open the private operation and delete dialogs.
        consigneeList.showOperationDialog(consigneeParam,operationItemsParam);
    }

    public static void showDeleteConfirm(ConsigneeList consigneeList, Consignee consignee) {
        consigneeList.showDeleteDialog(consignee);
    }

}
