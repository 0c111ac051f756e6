/*
 * Ties one album page's progress bar to its image load. The bar is shown when loading starts and
 * hidden when it completes or fails, and a failure also shows a short toast naming its kind.
 * AlbumPagerAdapter creates one of these per page, and the toast uses that adapter's activity as
 * its context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AlbumImageLoadingListener extends SimpleImageLoadingListener {
    final AlbumPagerAdapter adapter;
    final ProgressBar progressBar;

    AlbumImageLoadingListener(AlbumPagerAdapter albumPagerAdapter, ProgressBar progressBar) {
        this.adapter = albumPagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // Each listed FailReason type gets its own fixed English text.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.adapter.activity, message, 0).show();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.progressBar.setVisibility(View.GONE);
    }
}
