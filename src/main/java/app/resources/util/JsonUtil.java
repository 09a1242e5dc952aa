package app.resources.util;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Set;

/**
 * JSON 工具类（fastjson）
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> classz) {
        return JSON.parseObject(json, classz);
    }

    /**
     * A JSON array as a list of classz; null for null or empty text.
     */
    public static <T> List<T> parseList(String json, Class<T> classz) {
        return JSON.parseArray(json, classz);
    }

    /**
     * Parses json into classz. The type names are for subclasses that post-process the result;
     * here they are not used.
     */
    public <T> T parseWithIgnoredTypes(String json, Class<T> classz, Set<String> ignoredTypes) {
        return JSON.parseObject(json, classz);
    }
}
