/*
 * Makes a bundled SQLite city database available on device storage. On the first open() the raw
 * resource is copied byte for byte to a path from PathManager, and the copy is then opened. open()
 * must run before getDatabase(), which returns null until then. close() releases the handle. When
 * opening fails, the database field stays null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.soldavio.www.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {

	private SQLiteDatabase database;
	public final String databaseName = "city_cn.s3db";
	private File file = null;
	private Context context;

	public CityDatabase(Context context) {
		this.context = context;
	}

	/**
	 * Returns null when the copy or the open throws. A file that already exists at dbfile is
	 * reused without copying it again.
	 */
	private SQLiteDatabase openDatabase(String dbfile) {
		try {
			SQLiteDatabase db = null;
			file = new File(dbfile);
			if (!file.exists()) {
				// 欲导入的数据库
				InputStream is = this.context.getResources().openRawResource(R.raw.city);
				FileOutputStream fos = new FileOutputStream(dbfile);

				byte[] buffer = new byte[1024];
				int count = 0;
				// 开始复制数据库
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				fos.close();
				is.close();
			}
			db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			return db;

		} catch (FileNotFoundException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		} catch (Exception e) {

		}

		return null;
	}

	/***
	 * 方法：打开SQLite数据库
	 * */
	public void open() {
		this.database = this.openDatabase(PathManager.getInstance(this.context).getCityDataPath(databaseName));
	}

	/**
	 * 获取数据库
	 */
	public SQLiteDatabase getDatabase() {
		return this.database;
	}

	/***
	 * 方法：关闭SQLite数据库
	 * */
	public void close() {
		if (this.database != null)
			this.database.close();
	}

}
