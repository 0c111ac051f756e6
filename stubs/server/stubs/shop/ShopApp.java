package stubs.shop;

import java.lang.reflect.Field;

import unnamed.AppConfig;

/**
 * Points the app at the shop stand-in for a start or a test: starts ShopServer (once), puts its state back to the
 * seed, sets the app's host settings (AppConfig.serverUrl, webUrl, mapUrl) to it, and forgets the app's singletons
 * that hold a Context (Robolectric gives every test a new Application).
 */
public class ShopApp {

    public static String use() {
        String base = ShopServer.start();
        ShopServer.reset();
        AppConfig.serverUrl = base;
        AppConfig.webUrl = base;
        AppConfig.mapUrl = base;
        for (String name : new String[] {"ApiManager", "ApiClient", "ApiUrls", "PathManager", "DataCache"})
            clear("unnamed." + name, "instance");
        unnamed.AppInstanceHolder.clearInstance();
        unnamed.CouponTask.enabled = unnamed.SortLoader.enabled = unnamed.InvoiceSaveTask.enabled = true; // a task cut off by the last test
        return base;
    }

    private static void clear(String className, String field) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
