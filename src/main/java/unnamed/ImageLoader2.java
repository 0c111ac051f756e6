package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import desire.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/*
 *	title: 简单的图片加载器，图片缓存在外部存储的指定目录，
 *	在后台线程加载完成后交给ImageDisplayer显示
 */
public class ImageLoader2 {
	private Context context;

	public ImageLoader2(Context context) {
		this.context = context;
	}

	public void displayImage(final String url, final ImageView imageView, final String cacheDir, Context context,
			final ImageDisplayer displayer) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = loadBitmap(url, cacheDir);
				if (bitmap != null) {
					displayer.display(bitmap, url, imageView);
				}
			}
		}).start();
	}

	private Bitmap loadBitmap(String url, String cacheDir) {
		File file = new File(AppUtils.getExternalStoragePath() + cacheDir, MD5Util.md5(url));
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				InputStream is = new URL(url).openStream();
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}
				fos.close();
				is.close();
			}
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			file.delete();
			e.printStackTrace();
			return null;
		}
	}
}
