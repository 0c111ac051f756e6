/*
 * Stores single objects in files through Java serialization and checks a file's age. readObject
 * returns null when the file is missing or cannot be read or deserialized, and writeObject
 * replaces the file's contents. Errors are printed and swallowed rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class FileCache
{
  public static Object readObject(String path)
  {
    Object object = null;
    File file = new File(path);
    // A missing file skips reading, so null is returned.
    if (file.exists())
    {
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(file);

        ObjectInputStream ois = null;
        try {
          ois = new ObjectInputStream(fis);
          try {
            object = ois.readObject();
          }
          catch (ClassNotFoundException e) {
            e.printStackTrace();
          }
          finally {
            ois.close();
          }
        } catch (StreamCorruptedException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
        return object;
      }
      finally
      {
        try
        {
          if (fis != null)
            fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return object;
  }

  public static void writeObject(Object object, String path)
  {
    File file = new File(path);
    FileOutputStream fos = null;
    try {
      // FileOutputStream truncates an existing file, so the new object replaces the old one.
      fos = new FileOutputStream(file);
      ObjectOutputStream oos = null;
      try {
        oos = new ObjectOutputStream(fos);
        oos.writeObject(object);
        oos.flush();
        oos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
  }

  public static boolean isFresh(String path, long time)
  {
    File file = new File(path);
    long current_time = System.currentTimeMillis();
    // lastModified is 0 for a missing file, so its age equals the whole current time and it counts
    // as stale.
    long modify_time = file.lastModified();
    // Age and lifetime are compared in milliseconds: a 3600-second lifetime allows 3,600,000 ms,
    // so a file written 10 minutes ago (600,000 ms) is fresh.
    return current_time - modify_time < time * 1000L;
  }
}
