package com.quatevex.yishopcustomer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * What tests of many screens share: waiting for the stand-in's replies, a session for the app, the
 * screens the app opens by intent.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (the NoHttp workers answer meanwhile), at most
     * 10 s; the looper's clock moves on too, so delayed work (menus, timers) runs.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for the screen");
    }

    /** The text of the last toast: the app's toasts show it in their own view (ToastUtils). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_tv_message)).getText().toString();
    }

    /**
     * A test is a new start of the app: the screens that earlier tests left open (Robolectric
     * destroys none) leave the event bus, where they would still answer this test's events.
     */
    public static void leaveEarlierScreens() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** A new start against the stand-in: its data as shipped, no session, the launcher passed. */
    public static ShopServer newStart() {
        ShopServer server = ShopServer.start();
        server.reset();
        logout();
        AppState.getInstance().appInfoLoaded = true;
        return server;
    }

    /** Logs the app in as this user (the stand-in's session cookie in the app's cookie store). */
    public static void login(ShopServer server, String userName, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("user_name=" + userName + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        connection.getInputStream().close();
        String setCookie = connection.getHeaderField("Set-Cookie");
        List<HttpCookie> cookies = HttpCookie.parse(setCookie);
        for (HttpCookie cookie : cookies) {
            NoHttp.getInitializeConfig().getCookieManager().getCookieStore().add(URI.create(server.baseUrl()), cookie);
        }
        AppState.getInstance().setLoggedIn(true);
    }

    /** A form post to the stand-in with the app's session cookie, answered as JSON. */
    public static JSONObject call(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ShopServer.start().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        for (HttpCookie cookie : NoHttp.getInitializeConfig().getCookieManager().getCookieStore().getCookies()) {
            connection.addRequestProperty("Cookie", cookie.toString());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JSONObject.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Forgets the app's session. */
    public static void logout() {
        NoHttp.getInitializeConfig().getCookieManager().getCookieStore().removeAll();
        AppState.getInstance().setLoggedIn(false);
    }

    /** ShellActivity showing the fragment of this name, as the fragments' start helpers open it. */
    public static Intent shell(String fragmentName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), fragmentName);
        return intent;
    }

    /** A screen of the app's to start others from (their start helpers take an activity). */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // As the launcher leaves the app once started: screens no longer restart it.
        AppState.getInstance().appInfoLoaded = true;
        // A frame or two, so the action bar's menu is made as on a device, before replies come:
        // the stand-in answers under the lock of its data, so holding it holds the replies back
        // (the looper's clock stands still while the screen starts, a local reply would come first).
        synchronized (ShopServer.start().data) {
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        }
    }

    /** The screen's fragment now shown (the last of the app's own; image loading adds others). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof CommonFragment) {
                return (T) fragments.get(i);
            }
        }
        throw new AssertionError("no screen fragment in " + activity);
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /** Lays the list out and taps the row at this position. */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
