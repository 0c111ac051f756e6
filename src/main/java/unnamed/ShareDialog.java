/*
 * Dialog that shows the platforms registered with ShareSDK in a grid and, when one is tapped,
 * shares the current product through OnekeyShare. onCreate sizes the window and then builds the
 * platform list before the grid. This order matters because the grid adapter reads getPlatforms,
 * and the click listener maps grid positions to the same list. share depends on storage, which
 * initGrid creates, so it can only run after onCreate.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.soldavio.www.R;
import com.soldavio.www.TTtuangouApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 *	title: 自定义分享对话框
 */
public class ShareDialog extends Dialog {
	
	private GridView shareGrid;
	private SharePlatformAdapter adapter;
	private ProductInfo content;
	private StorageHelper storage;
	/**
	 * Filled once in initPlatforms; it is package-visible so the click listener can index it by
	 * grid position.
	 */
	List<SharePlatform> platforms;
	private Context context;
	
	public ShareDialog(Context context, ProductInfo content) {
		super(context);
		this.context = context;
		this.content = content;
	}
	
	/**
	 * Picks a local icon for each platform id handled by a case. Any other id returns null, and
	 * that cell then shows no image.
	 */
	private Drawable getPlatformIcon(int platformId)
	{
		Drawable icon = null;
		
		switch(platformId)
		{
			case 10:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_email);
				break;
			case 20:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_sms);
				break;
			case 30:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_qq);
				break;
			case 40:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_qq_zone);
				break;
			case 80:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_weixin);
				break;
			case 50:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_sina);
				break;
			case 70:
				icon = context.getResources().getDrawable(
						R.drawable.ic_base_share_weixin_friends);
				break;
		}
		return icon;
	}
	
	/**
	 * Builds a OnekeyShare request in dialog mode with the product name as the title. The product
	 * link is webUrl plus "/?view=" plus the product id, and it is used as the title URL, URL and
	 * site URL. silent and any non-null platform name are passed on unchanged.
	 */
	final void share(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();

		oks.setNotification(R.drawable.android_icon, context.getString(R.string.app_name));
		oks.setAddress("");
		oks.setTitle(content.name);
		oks.setTitleUrl(AppConfig.webUrl + "/?view=" + content.id);
		// The fixed sentence embeds the app name and shareTitle, followed by the product name and
		// the link with no separator between them.
		oks.setText("我在"+context.getString(R.string.app_name)+"发现一个不错的"+AppConfig.shareTitle+"哦，你也来看看吧。"+content.name+AppConfig.webUrl + "/?view="+content.id);
		oks.setImageUrl(ApiUrls.getInstance(context).getImageUrl(content.img));
		oks.setUrl(AppConfig.webUrl + "/?view=" + content.id);
		// The local image path is the storage directory, then a separator, then content.img.
		oks.setFilePath(storage.getStoragePath() + File.separator + content.img);
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(AppConfig.webUrl + "/?view=" + content.id);

		oks.setTheme(OnekeyShareTheme.SKYBLUE);

		oks.setDialogMode();
		
		// Each coordinate is converted to float through its string form, and is set only when the
		// application holds a value.
		if(((TTtuangouApplication) context.getApplicationContext()).getLongitude() != null)
		{
			oks.setLongitude(Float.parseFloat(
					String.valueOf(((TTtuangouApplication) context.getApplicationContext()).getLongitude())));
		}
		if(((TTtuangouApplication) context.getApplicationContext()).getLatitude() != null)
		{
			oks.setLatitude(Float.parseFloat(
					String.valueOf(((TTtuangouApplication) context.getApplicationContext()).getLatitude())));
		}
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.show(context);
	}
	
	private void initGrid()
	{
		storage = new StorageHelper();
		
		shareGrid = (GridView) findViewById(R.id.share_grid);
		shareGrid.setAdapter(adapter);
		shareGrid.setOnItemClickListener(new ShareDialogItemClickListener(this));
	}
	
	private void initPlatforms()
	{
		platforms = new ArrayList<SharePlatform>();
		for(Platform platform : ShareSDK.getPlatformList(context)){
			platforms.add(new SharePlatform(platform.getId(), 
					getPlatformIcon(platform.getId()), context.getString(
					cn.sharesdk.framework.utils.R.getStringRes(getContext(), 
					platform.getName())), platform.getName()));
		}
		
		// The adapter is created after the list is filled because its count and items come from
		// getPlatforms.
		adapter = new SharePlatformAdapter(this);
	}
	
	public List<SharePlatform> getPlatforms()
	{
		return platforms;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The window takes 90% of screen width and 51% of height; for example, a 1080x1920 display
        // gives 972x979.
        params.width = (int)(display.getWidth()*0.9);
        params.height= (int)(display.getHeight()*0.51);
        this.getWindow().setAttributes(params);
        
        // initPlatforms must come first, because initGrid attaches the adapter that it creates.
        initPlatforms();
        initGrid();
	}
}
