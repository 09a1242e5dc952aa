/*
 * Pull-to-refresh header that inflates its own layout and updates it as the refresh layout reports
 * state changes. onStateChanged shows an arrow icon and status text while pulling, and turns the
 * arrow when releasing will refresh. Once refreshing starts, it swaps in a spinning loading image.
 * onFinish stops the spin and hides the content. The refreshing flag links those two calls so the
 * loading setup runs once per refresh.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zhongcizx.www.R;

public class CustomeRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView statusTextView;
    private ImageView iconImageView;
    private ImageView loadingImageView;
    private View rootView;
    private RotateAnimation rotateAnimation;

    /**
     * Set when the loading spin starts and cleared in onFinish, so the setup does not run again
     * when both RefreshReleased and Refreshing arrive.
     */
    private boolean refreshing = false;

    public CustomeRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initAnimation() {
        // One full turn about the image's center every 1500 ms at constant speed, repeating until
        // clearAnimation is called.
        rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // Attaches the inflated layout to this header, so the findViewById calls below search
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_refresh, this, true);
        statusTextView = (TextView) findViewById(R.id.pullablelayout_status_textView);
        iconImageView = (ImageView) findViewById(R.id.pullablelayout_icon_imageView);
        loadingImageView = (ImageView) findViewById(R.id.pullablelayout_loading_imageView);
        rootView = findViewById(R.id.rootView);
        initAnimation();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled, rather than stay
        // fixed.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Made visible again because onFinish leaves the root invisible.
                rootView.setVisibility(View.VISIBLE);
                statusTextView.setText("拉动加载");
                iconImageView.setVisibility(View.VISIBLE);
                loadingImageView.setVisibility(View.GONE);
                // Returns the arrow to its resting angle over 100 ms; ReleaseToRefresh turns it to
                // 180 degrees.
                iconImageView.animate().setDuration(100).rotation(0);
                break;
            case ReleaseToRefresh:
                statusTextView.setText("释放加载");
                iconImageView.animate().rotation(180);
                break;
            case RefreshReleased:
            case Refreshing:
                // Whichever of the two refresh states arrives second returns here, leaving the
                // spin that is already running.
                if (refreshing) {
                    return;
                }

                rootView.setVisibility(View.VISIBLE);
                iconImageView.setVisibility(View.GONE);
                statusTextView.setText("加载中...");
                loadingImageView.startAnimation(rotateAnimation);
                loadingImageView.setVisibility(View.VISIBLE);

                refreshing = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The flag is cleared only when the loading image is showing, which the refresh states
        // ensure while a refresh runs.
        if (loadingImageView != null && loadingImageView.getVisibility() == View.VISIBLE) {
            loadingImageView.clearAnimation();
            refreshing = false;
        }
        rootView.setVisibility(View.INVISIBLE);
        // Tells the refresh layout how many milliseconds the finish takes before the header
        // closes.
        return 100;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
