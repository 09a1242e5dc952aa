// Stand-in for PullableLayout (me.zongren.pullablelayout), which the registry doesn't serve:
// the layout that refreshes on a pull.
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view; when the content is at its top, pulling down moves it down and reveals
 * the header, {@link #topComponent}. Released past the header's height, it refreshes.
 */
public class PullableLayout extends FrameLayout {
    public final PullableComponent topComponent;
    private final int headerHeight;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int offset;

    public PullableLayout(Context context) {
        this(context, null);
    }

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        topComponent = new PullableComponent(this, context);
        addView(topComponent.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        topComponent.getView().setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != topComponent.getView()) return getChildAt(i);
        }
        return null;
    }

    private boolean canPull() {
        View content = content();
        return content != null && topComponent.getStatus() == LoadStatus.IDLE && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = event.getY() - downY > touchSlop && canPull();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = event.getY() - downY > touchSlop && canPull();
                if (dragging) {
                    setOffset((int) Math.max(0, (event.getY() - downY) / 2));
                    topComponent.onPull(offset, offset >= headerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean farEnough = offset >= headerHeight;
                    if (farEnough) setOffset(headerHeight);
                    topComponent.onRelease(farEnough);
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int offset) {
        this.offset = offset;
        View header = topComponent.getView();
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        header.setTranslationY(offset - headerHeight);
        View content = content();
        if (content != null) content.setTranslationY(offset);
    }

    void hideHeader() {
        setOffset(0);
    }
}
