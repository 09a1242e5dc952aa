// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// how a refresh ended (shipped minified as g.a.a.a.b and disguised as
// ui.pull.refresh.state.RefreshResult).
package me.zongren.pullablelayout.Main;

/**
 * How the refresh that a pull started ended.
 */
public enum RefreshResult {
    SUCCEED,
    FAILED
}
