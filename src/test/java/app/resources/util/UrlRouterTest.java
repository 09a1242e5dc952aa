package app.resources.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import lib.shop.common.base.PatternHandler;

/**
 * Links from templates, banners and web pages open screens through the routers: the first
 * handler whose pattern matches the whole link takes it, with the pattern's groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlRouterTest {
    private final List<String> opened = new ArrayList<>();

    private PatternHandler handler(String name, String pattern) {
        return new PatternHandler(pattern) {
            @Override
            public boolean handle(Context context, Matcher matcher) {
                opened.add(name + (matcher.groupCount() > 0 ? ":" + matcher.group(1) : ""));
                return true;
            }
        };
    }

    @Test
    public void theFirstHandlerMatchingTheWholeLinkTakesIt() {
        UrlRouter router = new UrlRouter() {
        };
        router.addUrlHandler(handler("goods", "^goods/(\\d+)$"));
        router.addUrlHandler(handler("any-goods", "^goods/(.*)$"));
        router.externalHandler = handler("web", "^(.*)$");
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(router.handleUrl(context, "goods/12"));
        assertTrue(router.handleUrl(context, "goods/12x"));
        assertTrue(router.handleUrl(context, "/help.html"));
        assertFalse(router.handleUrl(context, " "));
        assertEquals("[goods:12, any-goods:12x, web:/help.html]", opened.toString());
    }
}
