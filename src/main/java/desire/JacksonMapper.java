package desire;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

/**
 * Jackson的JSON转换封装：对象为HashMap(嵌套为LinkedHashMap)，数组为ArrayList
 */
public class JacksonMapper
{
	private static final ObjectMapper mapper = new ObjectMapper();

	/**
	 * JSON字符串转HashMap，不是JSON对象时返回null
	 */
	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> json2HashMap(String json)
	{
		try
		{
			return mapper.readValue(json, HashMap.class);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
