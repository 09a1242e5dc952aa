// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// the state of a pull (disguised as widget.pull.refresh.state.LoadStatus).
package me.zongren.pullablelayout.Main;

/**
 * Where a pull stands: nothing shown, being pulled, refreshing, or showing the result.
 */
public enum LoadStatus {
    IDLE,
    PULL,
    LOAD,
    RESULT
}
