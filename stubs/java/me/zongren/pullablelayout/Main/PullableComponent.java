// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// the pull-to-refresh header of a PullableLayout (shipped minified as Main.a).
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header that a pull reveals above the content: it tells the state in words, hears the
 * listener's refresh, and shows the result the app reports through {@link #finish}.
 */
public class PullableComponent {
    private final PullableLayout layout;
    private final TextView statusView;
    private LoadStatus status = LoadStatus.IDLE;
    private PullListener onPullListener;

    PullableComponent(PullableLayout layout, Context context) {
        this.layout = layout;
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Color.GRAY);
    }

    TextView getView() {
        return statusView;
    }

    public LoadStatus getStatus() {
        return status;
    }

    public void setOnPullListener(PullListener onPullListener) {
        this.onPullListener = onPullListener;
    }

    void onPull(int offset, boolean farEnough) {
        status = LoadStatus.PULL;
        statusView.setText(farEnough ? "释放立即刷新" : "下拉刷新");
        if (onPullListener != null) onPullListener.onPullStateChanged(this, offset);
    }

    void onRelease(boolean farEnough) {
        if (farEnough) {
            status = LoadStatus.LOAD;
            statusView.setText("正在刷新...");
            if (onPullListener != null) onPullListener.onRefresh(this);
        } else {
            status = LoadStatus.IDLE;
            layout.hideHeader();
            if (onPullListener != null) onPullListener.onPullCancel(this);
        }
    }

    /**
     * Ends the refresh: the result shows for a moment, then the header closes.
     */
    public void finish(RefreshResult result) {
        if (status != LoadStatus.LOAD) return;
        status = LoadStatus.RESULT;
        statusView.setText(result == RefreshResult.SUCCEED ? "刷新成功" : "刷新失败");
        layout.postDelayed(() -> {
            status = LoadStatus.IDLE;
            layout.hideHeader();
        }, 500);
    }
}
