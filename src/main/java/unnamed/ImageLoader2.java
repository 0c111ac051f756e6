package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/*
 *	title: 图片加载器，由universal-image-loader加载并缓存，
 *	加载完成后交给ImageDisplayer显示
 */
public class ImageLoader2 {

	public ImageLoader2(Context context) {
	}

	public void displayImage(final String url, final ImageView imageView, String cacheDir, Context context,
			final ImageDisplayer displayer) {
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				displayer.display(loadedImage, url, imageView);
			}
		});
	}
}
