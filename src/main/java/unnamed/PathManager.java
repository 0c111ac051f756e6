package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 本地文件路径：数据缓存与城市数据库
 */
public class PathManager {
	private static PathManager instance;
	private Context context;

	private PathManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static PathManager getInstance(Context context) {
		if (instance == null)
			instance = new PathManager(context);
		return instance;
	}

	/**
	 * 缓存键对应的缓存文件
	 */
	public String getCachePath(String key) {
		File dir = new File(context.getFilesDir(), "data");
		dir.mkdirs();
		return new File(dir, key).getPath();
	}

	/**
	 * 城市数据库文件
	 */
	public String getCityDataPath(String dbName) {
		return new File(context.getFilesDir(), dbName).getPath();
	}
}
