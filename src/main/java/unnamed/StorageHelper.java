package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片存储：分享时使用已缓存的产品图片
 */
public class StorageHelper {

	/**
	 * 产品图片缓存目录
	 */
	public String getStoragePath() {
		return ImageLoader.getInstance().getDiskCache().getDirectory().getPath();
	}
}
