package desire;

import com.zenbevio.secure.util.ByteEncoder;

/**
 * MD5摘要工具
 */
public class MD5Util
{
	/**
	 * 取字符串(UTF-8)的MD5摘要，返回32位大写十六进制字符串
	 */
	public static String md5(String str)
	{
		return new ByteEncoder().md5(str).toUpperCase();
	}
}
