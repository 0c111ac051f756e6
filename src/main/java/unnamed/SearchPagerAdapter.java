/*
 * Supplies the two search tabs. Position 0 is a SearchResultFragment, which shows product results,
 * and position 1 is a SearchResultFragment2, which shows seller results. Each fragment gets the
 * activity's keywords under the "arg" key. The tab count is the number of titles the activity
 * returns.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldavio.www.function.search.SearchListTabActivity;

public class SearchPagerAdapter extends FragmentPagerAdapter {
	final SearchListTabActivity activity;

    public SearchPagerAdapter(SearchListTabActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return SearchListTabActivity.getTitles(activity).length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment contenido = null;
        Bundle args = new Bundle();
        switch (position) {
        case 0:
        	contenido = new SearchResultFragment();
            break;
        case 1:
        	contenido = new SearchResultFragment2();
            break;
        }
        // The fragments read this key in onCreateView to build their query.
        args.putString("arg", SearchListTabActivity.getKeywords(activity));
        contenido.setArguments(args);
        return contenido;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title. For 0 and 1 the title is taken modulo
        // the title count, e.g. position 1 with 2 titles gives index 1.
        String titulo = "";
        switch (position) {
        case 0:
            titulo = SearchListTabActivity.getTitles(activity)[position % SearchListTabActivity.getTitles(activity).length];
            break;
        case 1:
            titulo = SearchListTabActivity.getTitles(activity)[position % SearchListTabActivity.getTitles(activity).length];
            break;
        }

        return titulo;
    }
}
