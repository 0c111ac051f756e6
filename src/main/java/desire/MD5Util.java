package desire;

import java.math.BigInteger;
import java.security.MessageDigest;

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
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			return String.format("%032X", new BigInteger(1, digest));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
}
