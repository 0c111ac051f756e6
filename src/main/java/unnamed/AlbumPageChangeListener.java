/*
 * Updates the album's page counter text each time a page is selected; the scroll callbacks are
 * left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.soldavio.www.function.album.DealAlbumActivity;

public class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {
    final DealAlbumActivity activity;

    public AlbumPageChangeListener(DealAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so selecting position 2 of 5 images shows "3/5".
        DealAlbumActivity.getPageIndicator(this.activity).setText((position + 1) + "/" + DealAlbumActivity.getImageUrls(this.activity).size());
    }
}
