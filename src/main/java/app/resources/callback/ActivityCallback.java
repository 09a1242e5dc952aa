package app.resources.callback;

/**
 * 加载状态回调：空页面、离线页面的按钮通过它通知所在页面
 */
public interface ActivityCallback {

    /**
     * The secondary action of a loading state view; pages that have none leave it empty.
     */
    void onLoadStart();

    /**
     * The primary action of a loading state view (reload).
     */
    void onLoadEnd();
}
