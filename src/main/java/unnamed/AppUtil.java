package unnamed;

import android.content.Context;

import com.soldavio.www.TTtuangouApplication;

/**
 * 数据转换工具：服务器返回的值可能是字符串也可能是数字，统一宽松转换，失败时返回默认值
 */
public class AppUtil {

	/**
	 * 获取应用程序实例
	 */
	public static TTtuangouApplication getTuangouApplication(Context context) {
		return (TTtuangouApplication) context.getApplicationContext();
	}

	public static String asString(Object value, String defaultValue) {
		if (value == null)
			return defaultValue;
		return String.valueOf(value);
	}

	public static Integer toInteger(Object value, Integer defaultValue) {
		Double d = toDouble(value, null);
		return d == null ? defaultValue : Integer.valueOf(d.intValue());
	}

	public static Long toLong(Object value, Long defaultValue) {
		Double d = toDouble(value, null);
		return d == null ? defaultValue : Long.valueOf(d.longValue());
	}

	public static Double toDouble(Object value, Double defaultValue) {
		if (value instanceof Number)
			return Double.valueOf(((Number) value).doubleValue());
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		return defaultValue;
	}

	public static Float toFloat(Object value, Float defaultValue) {
		Double d = toDouble(value, null);
		return d == null ? defaultValue : Float.valueOf(d.floatValue());
	}

	public static Boolean toBoolean(Object value, Boolean defaultValue) {
		if (value instanceof Boolean)
			return (Boolean) value;
		if (value instanceof Number)
			return Boolean.valueOf(((Number) value).doubleValue() != 0);
		if (value instanceof String) {
			String s = ((String) value).trim();
			if (s.equals("1") || s.equalsIgnoreCase("true"))
				return Boolean.TRUE;
			if (s.equals("0") || s.equalsIgnoreCase("false"))
				return Boolean.FALSE;
		}
		return defaultValue;
	}
}
