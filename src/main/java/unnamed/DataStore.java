/*
 * Sits between the screens and two data sources. Most methods forward straight to the ApiClient
 * instance for appContext and return its response object. The token and account methods read and
 * write the local tg_token and tg_account tables through the dbHelper inherited from
 * DbContextBase. Each save empties its table before inserting, so after a save the table holds
 * that one row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 描述：数据的仓库，
 * 充当模型（model），向控制器（activity）提供数据
 *
 */
public class DataStore extends DbContextBase
{
	/**
	 * Set to the same object as the inherited context field; every ApiClient call here goes
	 * through this one.
	 */
	public Context appContext;

	public DataStore(Context context)
	{
		super(context);
		this.appContext = context;
	}

	/**
	 * 登录
	 * @param username 用户名
	 * @param password 密码
	 */
	public LoginResponse login(String username, String password)
	{
		return ApiClient.getInstance(appContext).login(username, password);
	}


    public LoginResponse tencentLogin(List<NameValuePair> param) {
        return ApiClient.getInstance(appContext).tencentLogin(param);
    }


	public UserIdParser register( String platform,String model,String version,String username,String password ) {
        return ApiClient.getInstance(appContext).register( platform, model, version, username, password );
    }

	public TokenResponse fetchToken() {
		return ApiClient.getInstance(appContext).fetchToken();
	}

	/**
	 * Deleting every row first leaves only the newest token, which is the row loadToken reads
	 * back; the token is bound as a parameter rather than joined into the SQL text.
	 */
	public void saveToken(String token) {
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		final String sql = "DELETE  FROM tg_token";
		db.execSQL(sql);
		String sql2 = "INSERT INTO tg_token(token) VALUES(?)";
		db.execSQL(sql2, new Object[]{token});

	}

	public void saveAccount(UserInfo2 account)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Clears the previous account so that loadAccount, which reads only the first row, sees
		// this one.
		db.delete("tg_account", null, null);

		//写入新纪录
		String sql = "INSERT INTO tg_account(uid,name,email,phone,lotteryphone,qq,money,role_id,role_type) VALUES(?,?,?,?,?,?,?,?,?)";
		// Values bind in the column order listed above, so a new column must be added at the same
		// position in both lists; prizePhone goes to lotteryphone and balance to money.
		db.execSQL( sql,new Object[]{
				account.userId,
				account.userName,
				account.email,
				account.phone,
				account.prizePhone,
				account.qq,
				account.balance,
				account.roleId,
				account.roleType
		} );

	}
	

	public ResultResponse submitFeedback( List<NameValuePair> posts ) {
        return ApiClient.getInstance(appContext).submitFeedback(posts);
    }


	public EmptyResponse3 requestVerifyCode(String paras) {
		return ApiClient.getInstance(appContext).requestVerifyCode(paras);
	}

	/**
	 * Closes the database helper used by every table method in this class; the ApiClient methods
	 * do not use it.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Walks every row and keeps the last token seen; with no rows it returns null.
	 */
	public String loadToken() {
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		String tokenStr = null;
		Cursor c = db.query("tg_token", new String[]{"token"},null,null,null,null,null);
		while (c.moveToNext()) {
			tokenStr = c.getString(c.getColumnIndex("token"));
		}
		c.close();

		return tokenStr;
	}



	public ResultResponse changePassword(List<NameValuePair> list) {
		return ApiClient.getInstance(appContext).changePassword(list);
	}
	
	public ResultResponse submitSignIn( List<NameValuePair> posts ) {
        return ApiClient.getInstance(appContext).submitSignIn(posts);
	}

	public UserInfo2 loadAccount()
	{

		//访问数据库的客户端
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		//读取之前保存的账号信息
		String sql = "SELECT * FROM tg_account";

		Cursor cursor = db.rawQuery( sql,null );

		UserInfo2 profile = null;
		// Only the first row is read; with an empty table, profile stays null and
		// AppInstanceHolder is not updated.
		if( cursor != null && cursor.moveToFirst() )
		{
			profile = new UserInfo2();
			profile.userId = cursor.getString( cursor.getColumnIndex( "uid" ) );
			profile.userName = cursor.getString( cursor.getColumnIndex( "name" ) );
			profile.email = cursor.getString( cursor.getColumnIndex( "email" ) );
			profile.phone = cursor.getString( cursor.getColumnIndex( "phone" ) );
			profile.prizePhone = cursor.getString( cursor.getColumnIndex( "lotteryphone" ) );
			profile.qq = cursor.getString( cursor.getColumnIndex( "qq" ) );
			profile.balance = cursor.getString( cursor.getColumnIndex( "money" ) );
			profile.roleId = cursor.getString( cursor.getColumnIndex( "role_id" ) );
			profile.roleType = cursor.getString( cursor.getColumnIndex( "role_type" ) );

			//设置为当前实例
			AppInstanceHolder.setInstance( profile );
		}

		cursor.close();

		return profile;
	}


	public ProductListResponse fetchFavorites(List<NameValuePair> list) {
		return ApiClient.getInstance(appContext).fetchFavorites(list);
	}

	/**
	 * 清除账号数据表
	 */
	public void clearAccount()
	{
		// After this, loadAccount returns null and leaves AppInstanceHolder untouched.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete( "tg_account", null, null );
	}

	public LogoutResponse logout() {
		return ApiClient.getInstance(appContext).logout();
	}

	public AddressIdResponse saveAddress(List<NameValuePair> nameValuePairs) {
		return ApiClient.getInstance(appContext).saveAddress(nameValuePairs);
	}


	public UserInfoResponse fetchUserInfo()
	{
		return ApiClient.getInstance(this.appContext).fetchUserInfo();
	}

	public AddressResponse fetchAddress(List<NameValuePair> nameValuePairs) {
		return ApiClient.getInstance(appContext).fetchAddress(nameValuePairs);
	}

	public EmptyResponse loginByPhone() {
		return ApiClient.getInstance(appContext).loginByPhone();
	}

	public AddressIdResponse deleteAddress(List<NameValuePair> nameValuePairs) {
		return ApiClient.getInstance(appContext).deleteAddress(nameValuePairs);
	}


}
