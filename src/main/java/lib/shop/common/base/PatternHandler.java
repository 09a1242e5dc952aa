package lib.shop.common.base;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 链接处理器基类：链接整体匹配 pattern 时交给 handle 处理
 */
public abstract class PatternHandler {

    /**
     * The regular expression a whole link must match; null for handlers that judge links
     * themselves in handleUrl.
     */
    public String pattern;

    /** The link being handled, for handle() to read. */
    public String url;

    public PatternHandler() {
    }

    public PatternHandler(String pattern) {
        this.pattern = pattern;
    }

    /**
     * True when this handler took the link.
     */
    public boolean handleUrl(Context context, String url) {
        if (pattern == null || pattern.isEmpty() || url == null) {
            return false;
        }
        this.url = url;
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        return matcher.matches() && handle(context, matcher);
    }

    /**
     * Called with the match of a link; true when the link was handled.
     */
    public boolean handle(Context context, Matcher matcher) {
        return false;
    }
}
