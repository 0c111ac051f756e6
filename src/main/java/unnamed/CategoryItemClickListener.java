/*
 * Opens a screen for a tapped category on one of the home category grid pages: either the full
 * category list or DealActivity for that single category.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldavio.www.DealActivity;
import com.soldavio.www.function.category.AllCategoryActivity;

import java.io.Serializable;
import java.util.List;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryLoadTask task;

    CategoryItemClickListener(CategoryLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid's tag holds only that page's sublist, set by CategoryLoadTask, so position
        // indexes within the page: position 0 on the second page is overall category 8.
        List<Category> list = (List) parent.getTag();
        Intent intent;
        // Id "0" stands for the entry that opens all categories
        if (((Category) list.get(position)).id.equals("0")) {
            intent = new Intent(this.task.activity, AllCategoryActivity.class);
            this.task.activity.startActivity(intent);
            return;
        }
        intent = new Intent(this.task.activity, DealActivity.class);
        // The Category is passed as a Serializable extra.
        intent.putExtra("com.soldavio.www.intent.extra.EXTRA_CATEGORY", (Serializable) list.get(position));
        this.task.activity.startActivity(intent);
    }
}
