package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Every login-gated job rests on this rule of the backend stand-in: without a session a gated
 * path answers code 99 (the app then opens login); the cookie that login sets opens it, under a
 * store prefix too, and logout closes it again.
 */
public class ShopServerTest {

    private ShopServer server;
    private String cookie;

    @Before
    public void setUp() {
        server = ShopServer.start();
        server.reset();
    }

    @Test
    public void aGatedPathAnswers99WithoutSessionAnd0AfterLogin() throws IOException {
        assertEquals(99, call("GET", "/user.html", null).getIntValue("code"));
        assertEquals(1, call("POST", "/login", "user_name=buyer&password=wrong").getIntValue("code"));
        assertEquals(99, call("GET", "/user.html", null).getIntValue("code"));

        JSONObject login = call("POST", "/login", "user_name=buyer&password=123456");
        assertEquals(0, login.getIntValue("code"));
        assertEquals("1", login.getJSONObject("data").getString("user_id"));
        assertEquals("123456", server.last("/login").param("password"));

        JSONObject center = call("GET", "/user.html", null);
        assertEquals(0, center.getIntValue("code"));
        assertEquals("buyer", center.getJSONObject("data").getJSONObject("info").getJSONObject("user_info").getString("user_name"));
        assertEquals(0, call("GET", "/store1/user.html", null).getIntValue("code"));
        assertEquals("store1", server.last("/user.html").storeTag);

        assertEquals(0, call("POST", "/user/sign-off", "").getIntValue("code"));
        assertEquals(99, call("GET", "/user.html", null).getIntValue("code"));
    }

    /** Sends a request with the session cookie, keeps the cookie the reply sets, returns the reply. */
    private JSONObject call(String method, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            cookie = setCookie.split(";")[0];
        }
        try (InputStream in = connection.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertNotNull(reply);
            return reply;
        }
    }
}
