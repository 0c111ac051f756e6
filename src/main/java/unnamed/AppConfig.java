/*
 * Holds app-wide settings as public static, non-final fields, so every class reads and may
 * overwrite the same shared values: service base addresses, a promotion time window, share text
 * and default list query codes.
 */
package unnamed;

public class AppConfig {
    public static String serverUrl = "http://www.groupbuy.example";
    public static String webUrl = "http://www.shop.example";
    public static String mapUrl = "http://api.go2map.com";
    public static long promoStartTime = AppUtil.toLong("1581120000", 0l);
    public static long promoEndTime = AppUtil.toLong("1404921600", 0l);
    public static String shareTitle = "团购";
    public static String shareDescription = "团购";
    public static String sortType = "0";
    public static String filterType = "0";
    public static String cityId = "0";
    public static String categoryId = "0";
    public static String pageType = "1";
    public static String sortOrder = "0";
}
