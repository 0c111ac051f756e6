/*
 * Caches serializable objects in files named per key, and gives each key a lifetime in seconds.
 * put and get find the file through PathManager and hand the work to FileCache. isExpired compares
 * the file's age with the key's lifetime, and get returns the stored object only while isExpired
 * is true.
 */
package unnamed;

import android.content.Context;

import desire.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DataCache
{
  private Context context;
  private static DataCache instance;
  /**
   * Lifetimes in seconds per key: 86400 is one day and 172800 two days. Keys not listed get 3600.
   */
  private Map<String, Integer> expirations;

  private DataCache(Context context)
  {
    this.context = context;
    
    this.expirations = new HashMap();
    this.expirations.put("DataCache.deal_detail", Integer.valueOf(86400));
    this.expirations.put("DataCache.deals", Integer.valueOf(172800));
    this.expirations.put("DataCache.hotrecommend", Integer.valueOf(172800));
    this.expirations.put("DataCache.advert", Integer.valueOf(172800));
    this.expirations.put("DataCache.hot.category", Integer.valueOf(172800));
    this.expirations.put("DataCache.first.special", Integer.valueOf(172800));
  }

  public static DataCache getInstance(Context context)
  {
    // The first caller's context is kept and used for every later call.
    if (instance == null)
      instance = new DataCache(context);
    return instance;
  }

  public void put(String key, Object data, boolean forced)
  {
    String path = PathManager.getInstance(this.context).getCachePath(key);
    if (forced)
    {
      FileCache.writeObject(data, path);
    }
    else
    {
      // Without forcing, a file still within its lifetime is left unchanged; only a missing or
      // older file is written.
      if (isExpired(key))
        return;
      FileCache.writeObject(data, path);
    }
  }

  // true while the cached file is younger than its lifetime in seconds (one hour by default)
  public boolean isExpired(String key) {
    long time = 3600L;
    if (this.expirations.containsKey(key))
      time = ((Integer)this.expirations.get(key)).intValue();
    return FileCache.isFresh(PathManager.getInstance(this.context).getCachePath(key), time);
  }

  public Object get(String key)
  {
    String path = PathManager.getInstance(this.context).getCachePath(key);
    if (isExpired(key))
      return FileCache.readObject(path);
    return null;
  }

  public void clear(String key)
  {
    String path = PathManager.getInstance(this.context).getCachePath(key);
    FileUtil.deleteFile(new File(path));
  }
}
