/*
 * Turns lifecycle and visibility-hint calls into four callbacks: first visible, visible again,
 * first hidden and hidden again. The hasLoaded flag makes onFirstVisible wait for two calls to
 * lazyLoad, one from onActivityCreated and one from the first visible hint, in either order. The
 * first onResume is skipped, and onPause reports hidden only while the fragment is marked visible.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;

/**
 * Fragment懒加载
 * 1.onFirstVisible 首次可见
 * 2.onVisible 非首次可见
 * 3.onFirstHidden 首次隐藏
 * 4.onHidden 非首次隐藏
 **/
public class LazyFragment extends YSCBaseFragment {
    /**
     * onActivityCreated与首次可见都到达后才调用onFirstVisible
     */
    private boolean hasLoaded;

    /**
     * Each flag is cleared the first time it is used, so the matching first-time path runs at most
     * once.
     */
    private boolean skipFirstResume = true;
    private boolean firstVisibleHint = true;
    private boolean firstHiddenHint = true;

    /**
     * On the first call the method only sets the flag; each later call runs onFirstVisible. For
     * example, a visible hint before onActivityCreated sets the flag, then onActivityCreated fires
     * onFirstVisible.
     */
    public synchronized void lazyLoad() {
        if (hasLoaded) {
            onFirstVisible();
        } else {
            hasLoaded = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only fragments marked visible report onHidden, so a page already hidden by its hint does
        // not report it again.
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    /**
     * 首次onResume不调用onVisible
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    /**
     * 首次可见时进行lazyLoad，之后可见调用onVisible；
     * 首次隐藏调用onFirstHidden，之后隐藏调用onHidden
     * @param isVisibleToUser Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                lazyLoad();
            } else {
                onVisible();
            }
        } else {
            // A hidden hint is counted as first-hidden even if the fragment has never been
            // visible.
            if (firstHiddenHint) {
                firstHiddenHint = false;
                onFirstHidden();
            } else {
                onHidden();
            }
        }
    }

    public void onFirstVisible() {

    }

    public void onFirstHidden() {

    }

    public void onVisible() {

    }

    public void onHidden() {

    }
}
