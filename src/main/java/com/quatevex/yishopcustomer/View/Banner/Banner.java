/*
 * Shows an image carousel built from a ViewPager, with a row of dots and a "current/total" label
 * laid over its bottom edge. setPages copies the caller's list into one shared pages list, which
 * the inner adapter, the indicator and the auto-play task all read. It then installs a new
 * adapter, restores the requested page and refreshes both. Auto-play is a task on a main-looper
 * Handler that reposts itself every 3000 ms while auto-play is on, there are at least two pages
 * and the view is attached. scheduleAutoPlay cancels any pending run first, so no more than one
 * run is queued.
 */
package com.quatevex.yishopcustomer.View.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsBannerModel;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

import app.resources.util.StringUtil;

/**
 * 轮播图：一页一张图片，可自动播放、循环，底部显示指示器。
 * Pages are BannerBean (img, link), GoodsBannerModel (image_url) or AdItemModel (path, link).
 * A tap goes to the config's click listener (tagged VIEW_TYPE_AD, link as extra info, index as
 * position), else to the OnItemClickListener, else the page's link is opened through the router.
 */
public class Banner extends FrameLayout {

    /**
     * 自动播放间隔（毫秒）
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    /**
     * Gets the tapped page's index. It is used only when the indicator config has no click
     * listener.
     */
    public interface OnItemClickListener {
        void onItemClick(Banner banner, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    private final TextView numberTextView;
    /**
     * Runs the auto-play task on the main thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shared by the adapter, the indicator and auto-play. It is replaced only in setPages, which
     * then installs a fresh adapter.
     */
    private final List<Object> pages = new ArrayList<>();
    /**
     * Style 2 means dots. A null config set later is also drawn as dots in updateIndicator, and
     * taps then skip the config.
     */
    private BannerIndicatorConfig indicatorConfig = new BannerIndicatorConfig(2, null);
    private OnItemClickListener onItemClickListener;
    private boolean autoPlay;
    private boolean loop;
    private boolean showIndicator = true;
    /**
     * Set true by the first setPages call and never cleared.
     */
    private boolean initialized;
    private int indicatorColor = Color.WHITE;
    /**
     * 0 means no placeholder of the caller's own.
     */
    private int placeholder;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // With 4 pages on item 3, next is 4. The banner jumps to 0 without animation only
                // if loop is set; otherwise it stays on the last page while rescheduling.
                if (next < count) {
                    viewPager.setCurrentItem(next);
                } else if (loop) {
                    viewPager.setCurrentItem(0, false);
                }
            }
            // Rescheduling goes through scheduleAutoPlay, so the cycle stops once auto-play is
            // off, fewer than two pages remain or the view is detached.
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dotLayout, dotParams);

        numberTextView = new TextView(context);
        numberTextView.setTextColor(Color.WHITE);
        numberTextView.setTextSize(12);
        numberTextView.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numberBackground = new GradientDrawable();
        // A translucent black background behind the white count text.
        numberBackground.setColor(0x66000000);
        numberBackground.setCornerRadius(dp(10));
        numberTextView.setBackground(numberBackground);
        LayoutParams numberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numberParams.bottomMargin = dp(8);
        numberParams.rightMargin = dp(12);
        addView(numberTextView, numberParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps dots and count in step with swipes as well as auto-play.
                updateIndicator();
            }
        });
        // Hides both indicators while there are no pages.
        updateIndicator();
    }

    /**
     * Without an exact height the banner is half as high as it is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a width of 720 px with a height spec that is not EXACTLY, the height becomes exactly
        // 360 px. An exact height is kept, and a width of 0 leaves the spec unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIndicatorConfig(BannerIndicatorConfig indicatorConfig) {
        this.indicatorConfig = indicatorConfig;
        updateIndicator();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Starts or cancels the pending run at once, rather than on the next page change.
        scheduleAutoPlay();
    }

    public void setLoop(boolean loop) {
        // Read only when the auto-play task reaches the last page; manual swipes do not wrap.
        this.loop = loop;
    }

    public void setCanLoop(boolean canLoop) {
        setLoop(canLoop);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        setLoop(loopEnabled);
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
    }

    public void setIndicatorVisible(boolean visible) {
        setShowIndicator(visible);
    }

    /**
     * Colour of the current page's dot.
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        updateIndicator();
    }

    /**
     * Drawable shown while a page's image loads.
     */
    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Left and right padding of the pager; the neighbouring pages show in it.
     */
    public void setPageMargins(int left, int right) {
        // Turning off clipping on the pager and on this layout lets the neighbouring pages draw
        // inside the padding instead of being cut off.
        viewPager.setClipToPadding(false);
        setClipChildren(false);
        viewPager.setPadding(left, 0, right, 0);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The index of the page shown now; setData and setPages take it back to stay on that page.
     */
    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setPages(List<?> data) {
        setPages(data, 0);
    }

    public void setPages(List<?> data, int currentPager) {
        // The caller's list is copied, so later changes to it show only after another setPages. A
        // null list gives an empty banner.
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        initialized = true;
        // A new adapter makes the pager drop its old page views and start again at item 0.
        viewPager.setAdapter(new BannerAdapter());
        // Keeps every page alive so none is destroyed and rebuilt while swiping: 5 pages give a
        // limit of 5. The floor of 1 applies for 0 or 1 page.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Page 0 needs no move, since the new adapter starts there. Values out of range are
        // ignored, and the banner stays on page 0.
        if (currentPager > 0 && currentPager < pages.size()) {
            viewPager.setCurrentItem(currentPager, false);
        }
        updateIndicator();
        // Called after the new count is set, so auto-play starts as soon as there are two pages.
        scheduleAutoPlay();
    }

    public void setData(List<?> data, int currentPager) {
        setPages(data, currentPager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play switched on before attaching starts only here, because scheduleAutoPlay
        // requires the view to be attached.
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending run so the task stops reposting after the banner leaves the window.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void updateIndicator() {
        int count = pages.size();
        int style = indicatorConfig == null ? 2 : indicatorConfig.style;
        // With a single page, neither indicator shows.
        boolean visible = showIndicator && style != 0 && count > 1;
        int current = viewPager.getCurrentItem();

        numberTextView.setVisibility(visible && style == 3 ? VISIBLE : GONE);
        // The text is set even while hidden: with 5 pages on item 2 it reads 3/5.
        numberTextView.setText((current + 1) + "/" + count);

        dotLayout.setVisibility(visible && style != 3 ? VISIBLE : GONE);
        // Dots are rebuilt only when the page count changes; otherwise the existing dots are only
        // recoloured.
        if (dotLayout.getChildCount() != count) {
            dotLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                dotLayout.addView(dot, params);
            }
        }
        for (int i = 0; i < count; i++) {
            // Each refresh gives every dot a new oval drawable: indicatorColor for the current
            // page and translucent grey for the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? indicatorColor : 0x80CCCCCC);
            dotLayout.getChildAt(i).setBackground(shape);
        }
    }

    private void onPageClick(View view, int position) {
        // Only BannerBean and AdItemModel pages carry a link; any other page gives null.
        String link = getLink(pages.get(position));
        // The three routes are tried in order and only one runs: the config listener, then the
        // item listener, then opening the link. A page with no link and no listener does nothing.
        if (indicatorConfig != null && indicatorConfig.clickListener != null) {
            ViewUtils.setViewType(view, ViewType.VIEW_TYPE_AD);
            ViewUtils.setExtraInfo(view, link);
            StringUtil.setPosition(view, position);
            indicatorConfig.clickListener.onClick(view);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        } else if (!StringUtil.isEmpty(link)) {
            new UrlRouter2().handleUrl(getContext(), link);
        }
    }

    private static String getImage(Object page) {
        if (page instanceof BannerBean) {
            return ((BannerBean) page).img;
        } else if (page instanceof GoodsBannerModel) {
            return ((GoodsBannerModel) page).image_url;
        } else if (page instanceof AdItemModel) {
            return ((AdItemModel) page).path;
        }
        // Any other object is used through toString, so a list of plain image path strings also
        // works.
        return page == null ? null : page.toString();
    }

    private static String getLink(Object page) {
        if (page instanceof BannerBean) {
            return ((BannerBean) page).link;
        } else if (page instanceof AdItemModel) {
            return ((AdItemModel) page).link;
        }
        return null;
    }

    private int dp(float value) {
        return ViewUtils.dpToPx(getContext(), value);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the shared list rather than keeping its own copy.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = pages.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int holder = placeholder;
            // The caller's placeholder wins. A BannerBean that asks for one gets pl_image only
            // when no placeholder was set.
            if (holder == 0 && page instanceof BannerBean && ((BannerBean) page).needPlaceHolder) {
                holder = R.mipmap.pl_image;
            }
            RequestOptions options = new RequestOptions();
            if (holder != 0) {
                options = options.placeholder(holder);
            }
            // The page's image path goes through ViewUtils.getImageUrl before Glide loads it into
            // the view.
            Glide.with(container.getContext()).load(ViewUtils.getImageUrl(getImage(page)))
                    .apply(options).into(imageView);
            // The captured position is the index the tap handlers receive.
            imageView.setOnClickListener(v -> onPageClick(v, position));
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
