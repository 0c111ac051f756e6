package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 分享平台(图标、显示名称、ShareSDK平台名)
 */
public class SharePlatform {
	private Drawable icon;
	private String name;
	private String platformName;

	public SharePlatform(int id, Drawable icon, String name, String platformName) {
		this.icon = icon;
		this.name = name;
		this.platformName = platformName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPlatformName() {
		return platformName;
	}
}
