// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: request and
// response headers.
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP headers: names are matched without regard to case, each name may hold several values.
 */
public class Headers {
    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public void add(String key, String value) {
        List<String> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }

    public void set(String key, String value) {
        values.remove(key);
        add(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public List<String> getValues(String key) {
        return values.get(key);
    }

    public String getValue(String key) {
        List<String> list = values.get(key);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * One line per name: several cookies are joined with "; ", other repeated values with ", ".
     */
    public Map<String, String> toRequestHeaders() {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            String separator = "Cookie".equalsIgnoreCase(entry.getKey()) ? "; " : ", ";
            result.put(entry.getKey(), String.join(separator, entry.getValue()));
        }
        return result;
    }

    /**
     * The headers of a response; the status line (null name) is left out.
     */
    public static Headers fromResponse(Map<String, List<String>> responseHeaders) {
        Headers headers = new Headers();
        if (responseHeaders != null) {
            for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                if (entry.getKey() == null) continue;
                for (String value : entry.getValue()) headers.add(entry.getKey(), value);
            }
        }
        return headers;
    }
}
