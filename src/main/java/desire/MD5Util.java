package desire;

import java.security.MessageDigest;

/**
 * MD5摘要工具
 */
public class MD5Util
{
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * 取字符串(UTF-8)的MD5摘要，返回32位十六进制字符串
	 */
	public static String md5(String str)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++)
			{
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
				out[i * 2 + 1] = HEX[digest[i] & 0x0F];
			}
			return new String(out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
}
