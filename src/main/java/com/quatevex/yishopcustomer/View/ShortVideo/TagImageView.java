/*
 * Tags are TextViews added as children after the ImageView, which stays child 0. Each tag's
 * position is stored on its TagInfoBean as fractions of this frame's size and turned back into
 * pixels after layout. The image's touch listener records where a finger went down, and its click
 * listener turns that point into a new bean for the add listener, which may hand it back through
 * addTag. setTagList, addTag and a long press each change tagList and the tag views together.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;

import java.util.ArrayList;

/**
 * 笔记图片上的标签：图片之上，每个标签放在它的 x、y（图片宽高的比例）处。A tap on the picture asks
 * the add listener for a new tag there; a tap on a tag goes to the click listener; a long press on
 * a movable tag removes it and tells the delete listener.
 */
public class TagImageView extends FrameLayout {

    public interface AddTagListener {
        /**
         * Receives a bean with only x and y (as fractions) and the frame's width and height set.
         * The view passed is the image.
         */
        void onAddTag(TagImageView tagImageView, View view, TagInfoBean bean);
    }

    public interface ClickTagListener {
        void onClickTag(TagInfoBean bean);
    }

    public interface DeleteTagListener {
        void onDeleteTag(TagImageView tagImageView, TagInfoBean bean);
    }

    private final ImageView imageView;
    /**
     * setTagList stores the caller's list itself, so addTag and long-press removals change that
     * list.
     */
    private ArrayList<TagInfoBean> tagList = new ArrayList<>();
    private AddTagListener addTagListener;
    private ClickTagListener clickTagListener;
    private DeleteTagListener deleteTagListener;
    /**
     * Set on each finger down over the image and read by the click that follows; the touch
     * listener runs before the click is raised.
     */
    private float touchX;
    private float touchY;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            // Returning false leaves the event to the image's own handling, so its click listener
            // still fires.
            return false;
        });
        imageView.setOnClickListener(v -> {
            // A zero size would make the fractions below infinite or NaN, so no tag is offered
            // before layout.
            if (addTagListener != null && getWidth() > 0 && getHeight() > 0) {
                TagInfoBean bean = new TagInfoBean();
                // E.g. a tap at 270 px on a 1080 px wide frame gives x 0.25.
                bean.setX(touchX / getWidth());
                bean.setY(touchY / getHeight());
                bean.setWidth(getWidth());
                bean.setHeight(getHeight());
                addTagListener.onAddTag(this, v, bean);
            }
        });
    }

    public void setPath(String path) {
        Glide.with(getContext()).load(ViewUtils.getImageUrl(path)).into(imageView);
    }

    /**
     * The list the shown tags are kept in; the tags shown before are removed.
     */
    public void setTagList(ArrayList<TagInfoBean> tagList) {
        this.tagList = tagList;
        // Keeps child 0, the image, and drops every tag view; with only the image present the
        // count is 0 and nothing is removed.
        removeViews(1, getChildCount() - 1);
        for (TagInfoBean bean : tagList) {
            showTag(bean);
        }
    }

    public void addTag(TagInfoBean bean) {
        tagList.add(bean);
        showTag(bean);
    }

    private void showTag(final TagInfoBean bean) {
        final TextView tagView = new TextView(getContext());
        tagView.setText(bean.getName());
        tagView.setTextColor(Color.WHITE);
        tagView.setTextSize(12);
        int padding = ViewUtils.dpToPx(getContext(), 4);
        tagView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding * 3);
        tagView.setBackground(background);
        tagView.setOnClickListener(v -> {
            if (clickTagListener != null) {
                clickTagListener.onClickTag(bean);
            }
        });
        tagView.setOnLongClickListener(v -> {
            // Fixed tags leave the long press unhandled.
            if (!bean.isCanMove()) {
                return false;
            }
            // ArrayList.remove drops the first bean equal to this one, while removeView drops this
            // exact view; the delete listener runs only after both.
            tagList.remove(bean);
            removeView(tagView);
            if (deleteTagListener != null) {
                deleteTagListener.onDeleteTag(this, bean);
            }
            return true;
        });
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Placed once the sizes are known: the tag's point is its left middle, or its right middle
        // for a tag that points left.
        post(() -> {
            float x = (float) (bean.getX() * getWidth());
            float y = (float) (bean.getY() * getHeight());
            // E.g. x 0.25 on a 1080 px frame is 270 px, so a left-pointing tag 100 px wide starts
            // at 170 and its right edge meets the point. At y 0.5 of 800 px, a 40 px tall tag
            // starts at 380.
            tagView.setTranslationX(bean.isLeft() ? x - tagView.getWidth() : x);
            tagView.setTranslationY(y - tagView.getHeight() / 2f);
        });
    }

    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;
    }

    public void setClickTagListener(ClickTagListener clickTagListener) {
        this.clickTagListener = clickTagListener;
    }

    public void setDeleteTagListener(DeleteTagListener deleteTagListener) {
        this.deleteTagListener = deleteTagListener;
    }
}
