package app.resources.base;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.Collection;
import java.util.Map;

/**
 * 网络请求：NoHttp 字符串请求，带请求码（what）和发送方读取的标志
 */
public class HttpRequest extends StringRequest {

    private final int what;
    /**
     * The sending screen keeps its progress dialog up while a request with this flag runs.
     */
    public boolean showLoading;
    /**
     * Cleared by callers whose reply must not come from the cache.
     */
    public boolean useCache = true;
    /**
     * Cleared by callers that handle a failed reply on their own screen.
     */
    public boolean alertOnError = true;
    public boolean needLogin;

    public HttpRequest(String url, int what) {
        this(url, what, RequestMethod.GET);
    }

    /**
     * The request code is also the cancel sign, so a queue can cancel all requests of one code.
     */
    public HttpRequest(String url, int what, RequestMethod method) {
        super(url, method);
        this.what = what;
        setCancelSign(what);
    }

    public int getWhat() {
        return what;
    }

    /**
     * A collection or array value is sent as one parameter per element under the same key (the
     * key then ends in "[]", like "id[]"); other values as their text.
     */
    @Override
    public void add(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    add(entry.getKey(), String.valueOf(item));
                }
            } else if (value instanceof Object[]) {
                for (Object item : (Object[]) value) {
                    add(entry.getKey(), String.valueOf(item));
                }
            } else {
                super.add(java.util.Collections.singletonMap(entry.getKey(), value));
            }
        }
    }

    /**
     * Marks the request as the site's own ajax call (X-Requested-With), so the backend answers
     * with JSON instead of a page.
     */
    public void setAjax(boolean ajax) {
        if (ajax) {
            setHeader("X-Requested-With", "XMLHttpRequest");
        }
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }
}
