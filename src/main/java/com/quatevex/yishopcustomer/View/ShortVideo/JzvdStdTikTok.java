package com.quatevex.yishopcustomer.View.ShortVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zhongcizx.www.R;

/**
 * Subclass that hides bottomContainer and topContainer again after each superclass call that runs before them, so those two
 * never stay visible in this player.
 */
public class JzvdStdTikTok extends JzvdStd {
    private LoadingLineView loadingLineView;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        loadingLineView = findViewById(R.id.loading_line_view);
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // SAVE_PROGRESS is a static field of Jzvd, so setting it here changes it for every Jzvd instance, not
        // just this one.
        Jzvd.SAVE_PROGRESS = false;
        loadingProgressBar.setVisibility(GONE);
        loadingLineView.setVisible(GONE);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }


    @Override
    public void dissmissControlView() {
        // Nothing happens when state is 0, 8 or 7. The hiding is posted to the UI thread's queue, so
        // it runs after the current call returns.
        if (state != 0 && state != 8 && state != 7) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) clarityPopWindow.dismiss();
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void updateStartImage() {
        // Every branch except state == 8 sets the same image on startButton; only startButton's visibility and replayTextView's
        // visibility differ.
        if (state == 5) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(GONE);
        } else if (state == 8) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == 7) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.tiktok_play_tiktok);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    protected void touchActionMove(float x, float y) {
        super.touchActionMove(x, y);
        float deltaX = x - mDownX;
        float deltaY = y - mDownY;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
            // Movement past 80 on either axis calls cancelProgressTimer(). Only horizontal movement of at least 80
            // starts seeking, and not when state is 8. mGestureDownPosition keeps the position at that moment.
            if (absDeltaX > 80.0F || absDeltaY > 80.0F) {
                cancelProgressTimer();
                if (absDeltaX >= 80.0F) {
                    if (state != 8) {
                        mChangePosition = true;
                        mGestureDownPosition = getCurrentPositionWhenPlaying();
                    }
                }
            }
        }
        if (mChangePosition) {
            // Stops an enclosing view group from taking over the rest of this drag.
            requestDisallowInterceptTouchEvent(true);
            long duration = getDuration();
            // Example: mGestureDownPosition 10000, duration 60000, deltaX 100, mScreenWidth 1000 gives 10000 + 6000 = 16000.
            // The cap below only limits it from above.
            mSeekTimePosition = (int) (mGestureDownPosition + duration * deltaX / mScreenWidth);
            if (mSeekTimePosition > duration) mSeekTimePosition = duration;
            String seekTime = cn.jzvd.JZUtils.stringForTime(mSeekTimePosition);
            String totalTime = cn.jzvd.JZUtils.stringForTime(duration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topState, int bottomState, int startButtonState, int loadingState, int posterState, int progressState, int extraState) {
        // the two containers stay hidden whatever is asked for
        topContainer.setVisibility(View.INVISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
        // setVisible starts the line's animation when it shows and cancels it when it hides.
        startButton.setVisibility(startButtonState);
        loadingLineView.setVisible(loadingState);
        posterImageView.setVisibility(posterState);
        bottomProgressBar.setVisibility(progressState);
        mRetryLayout.setVisibility(extraState);
    }
}
