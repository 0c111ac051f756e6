package unnamed;

import android.content.Context;

/**
 * 描述：底层的数据实例，非单例模式。
 *
 */
public class DbContextBase
{
	//应用程序上下文
	public Context context;
	
	//数据库助理器
	protected TuangouDbHelper dbHelper;
	
	/**
	 * 描述：底层的数据实例
	 * 
	 * @param context 应用程序实例
	 */
	public DbContextBase(Context context)
	{
		//保存应用程序上下文
		this.context = context;
		//创建数据库助理器
		this.dbHelper = new TuangouDbHelper(this.context);
	}
}
