package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：令牌表 tg_token，当前账号表 tg_account
 */
public class TuangouDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "tuangou.db";
	private static final int DB_VERSION = 1;

	public TuangouDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tg_token(token TEXT)");
		db.execSQL("CREATE TABLE tg_account(uid TEXT, name TEXT, email TEXT, phone TEXT, lotteryphone TEXT, qq TEXT, money TEXT, role_id TEXT, role_type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS tg_token");
		db.execSQL("DROP TABLE IF EXISTS tg_account");
		onCreate(db);
	}
}
