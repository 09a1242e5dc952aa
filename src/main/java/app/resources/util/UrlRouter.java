package app.resources.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lib.shop.common.base.PatternHandler;

/**
 * 链接路由：按注册顺序把链接交给各处理器，第一个处理成功的为准
 */
public abstract class UrlRouter {

    protected List<PatternHandler> handlers = new ArrayList<>();
    /**
     * Tried when no registered handler took a link.
     */
    public PatternHandler externalHandler;
    /**
     * Set by the screen that owns the router; the router itself does not call it.
     */
    public Object callback;

    public void addUrlHandler(PatternHandler handler) {
        handlers.add(handler);
    }

    /**
     * Whether this router takes links at all.
     */
    public boolean shouldRoute(Context context, String url) {
        return true;
    }

    /**
     * True when a handler took the link.
     */
    public boolean handleUrl(Context context, String url) {
        if (context == null || url == null || url.trim().length() == 0 || !shouldRoute(context, url)) {
            return false;
        }
        for (PatternHandler handler : handlers) {
            if (handler.handleUrl(context, url)) {
                return true;
            }
        }
        return externalHandler != null && externalHandler.handleUrl(context, url);
    }
}
