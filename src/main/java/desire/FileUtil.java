package desire;

import java.io.File;
import java.io.IOException;

/**
 * 文件操作工具
 */
public class FileUtil
{
	/**
	 * 删除文件或目录(含子目录)
	 */
	public static void deleteFile(File file)
	{
		if (file == null || !file.exists())
			return;
		if (file.isDirectory())
		{
			File[] children = file.listFiles();
			if (children != null)
				for (File child : children)
					deleteFile(child);
		}
		file.delete();
	}

	/**
	 * 取文件或目录的总字节数
	 */
	public static long getDirSize(File file)
	{
		if (file == null || !file.exists())
			return 0;
		if (!file.isDirectory())
			return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				size += getDirSize(child);
		return size;
	}

	/**
	 * 准备写入的文件：建立上级目录，并以空文件替换旧文件
	 */
	public static void prepareFile(String path)
	{
		File file = new File(path);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		try
		{
			if (file.exists())
				file.delete();
			file.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
