// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// the pull listener (disguised as app.widget.pull.PullListener).
package me.zongren.pullablelayout.Main;

/**
 * Hears a pull: while it is dragged (with its offset in pixels), when it is released far enough to
 * refresh, and when it is released too early.
 */
public interface PullListener {
    void onRefresh(PullableComponent component);

    void onPullStateChanged(PullableComponent component, int offset);

    void onPullCancel(PullableComponent component);
}
