/*
 * Supplies ViewPager pages for DealAlbumActivity, one inflated layout per image URL, with each
 * image fetched through the activity's image loader and display options. Each page gets its own
 * AlbumImageLoadingListener, so its progress bar follows that image's load. Pages are not saved or
 * restored across state changes.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soldavio.www.R;
import com.soldavio.www.function.album.DealAlbumActivity;

import java.util.ArrayList;

public class AlbumPagerAdapter extends PagerAdapter {
    final DealAlbumActivity activity;
    private ArrayList<String> imageUrls;
    private LayoutInflater inflater;

    public AlbumPagerAdapter(DealAlbumActivity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the layout is added to the container by hand below.
        View imageLayout = this.inflater.inflate(R.layout.fragment_album, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.progress);
        DealAlbumActivity.getImageLoader(this.activity).displayImage(this.imageUrls.get(position), imageView, DealAlbumActivity.getDisplayOptions(this.activity), new AlbumImageLoadingListener(this, progressBar));
        // The inflated layout itself is returned as the page key, which isViewFromObject compares
        // against and destroyItem removes.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
