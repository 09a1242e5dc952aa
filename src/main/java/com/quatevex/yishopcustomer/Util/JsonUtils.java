/*
 * Parses JSON with fastjson, then runs the fields of the result through StringUtil.processFields,
 * skipping field types named in an ignore set. fromJson, parse and parseJson all end in
 * parseWithIgnoredTypes with no extra ignored types; parseJsonObject and parseJsonWithType call
 * fastjson directly and skip that field pass.
 */
package com.quatevex.yishopcustomer.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import app.resources.util.StringUtil;
import app.resources.util.JsonUtil;

import java.util.HashSet;
import java.util.Set;

public class JsonUtils extends JsonUtil {

    public static <T> T fromJson(String json, Class<T> classz) {
        // A new instance is needed because parseWithIgnoredTypes is an instance override.
        return new JsonUtils().parseJson(json, classz);
    }

    /**
     * The name the template code (CommonTemplateFragment) parses with; same as fromJson.
     */
    public static <T> T parse(String json, Class<T> classz) {
        return fromJson(json, classz);
    }

    public static JSONObject parseJsonObject(String text) {
        return JSON.parseObject(text);
    }

    public static final <T> T parseJsonWithType(String text, TypeReference<T> type, Feature... features)  {
        return JSON.parseObject(text, type, features);
    }

    @Override
    public <T> T parseWithIgnoredTypes(String json, Class<T> classz, Set<String> ignoredTypes) {
        T target = JSON.parseObject(json, classz);
        Set<String> ignore = new HashSet<>();
        // ResponseModel and ViewModel are skipped on every call; names from the caller are added
        // on top, and a null set adds none.
        ignore.add("ResponseModel");
        ignore.add("ViewModel");

        if (ignoredTypes != null) {
            for (String s : ignoredTypes) {
                ignore.add(s);
            }
        }

        //对 target 进行处理
        try {
            // Errors from the field pass are swallowed, so the caller still gets the parsed
            // object, possibly with only some of its fields processed.
            StringUtil.processFields(target, ignore, 195);
        } catch (IllegalAccessException | InstantiationException | IllegalArgumentException e) {
            //ignore
        }

        return target;
    }


    public <T> T parseJson(String json, Class<T> classz) {
        return parseWithIgnoredTypes(json, classz, null);
    }

}
