package com.quatevex.yishopcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.util.JsonUtil;

import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

import server.ShopServer;

/**
 * What tests of many screens share: the stand-in with a fresh
 * state, a signed-in buyer, and waiting for the replies of the NoHttp worker threads.
 */
public final class SocialTestSupport {

    private SocialTestSupport() {
    }

    public static ShopServer startServer() {
        ShopServer server = ShopServer.start();
        server.reset();
        NoHttp.getInitializeConfig().getCookieManager().getCookieStore().removeAll();
        // As the launcher leaves the app once started: screens no longer restart it, and the
        // bottom tabs come from the app info's site_nav_list.
        AppState.getInstance().appInfoLoaded = true;
        AppState.getInstance().setLoggedIn(false);
        AppState.getInstance().buildNavList(JsonUtil.parseList(
                server.data.catalogue.getJSONObject("app_info").getString("site_nav_list"), DataModel.SiteNavListBean.class));
        return server;
    }

    /**
     * Signs the buyer in as the login screen leaves the app: the stand-in's session cookie in the
     * app's cookie store, and the signed-in flag set.
     */
    public static void signIn(ShopServer server) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("user_name=buyer&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        // Stored the way the app's requests store a reply's cookies (the domain defaults to the host).
        NoHttp.getInitializeConfig().getCookieManager().put(URI.create(server.baseUrl() + "/login"), connection.getHeaderFields());
        connection.getInputStream().close();
        AppState.getInstance().setLoggedIn(true);
    }

    /** Runs the main looper until the condition holds (the replies came), for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The intent a screen's own start helper sends, given an activity to start from. */
    public static Intent intentOf(Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lays a view tree out on a 1000 x 4000 screen, so that the rows of its lists exist. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 4000);
    }

    /** The first text view under root that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
