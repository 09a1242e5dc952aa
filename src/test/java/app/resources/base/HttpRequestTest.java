package app.resources.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Batch actions (mark messages read, delete history) send their ids as an array parameter.
 */
public class HttpRequestTest {
    @Test
    public void aListValueIsSentOncePerElementUnderItsArrayKey() {
        HttpRequest request = new HttpRequest("http://127.0.0.1/user/message/read", 3);
        Map<String, Object> params = new HashMap<>();
        params.put("id[]", Arrays.asList("7", "9"));
        request.add(params);
        assertEquals("http://127.0.0.1/user/message/read?id%5B%5D=7&id%5B%5D=9", request.url());
        assertEquals(3, request.getCancelSign());
    }
}
