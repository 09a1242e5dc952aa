/*
 * Horizontal, centered check item made of an optional check image followed by a one-line label.
 * Text, colors, sizes and the image come from filterCheckBox attributes. setChecked shows or hides
 * the image and, when the state changes, refreshes the drawable state of both this layout and the
 * label. Both report state_checked while checked, so color lists and backgrounds keyed on it
 * follow the checked state. The label reads the outer checked flag to do this.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatevex.yishopcustomer.R;

public class FilterCheckBox extends LinearLayout implements Checkable, View.OnClickListener {

    /**
     * The single extra state merged in while checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public FilterCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public FilterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private ImageView checkImage;
    private LabelTextView labelView;

    private String text;
    private Drawable checkDrawable;
    private ColorStateList textColor = null;
    /**
     * The default text size, image size and image margin are raw pixels, as are attribute values
     * read with getDimensionPixelSize.
     */
    private int textSize = 14;
    private int checkImageSize = 24;
    private int checkImageMargin = 20;
    private boolean checked;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.filterCheckBox);
            text = typedArray.getString(R.styleable.filterCheckBox_fcbText);
            textColor = typedArray.getColorStateList(R.styleable.filterCheckBox_fcbTextColor);
            textSize = typedArray.getDimensionPixelSize(R.styleable.filterCheckBox_fcbTextSize, textSize);
            checkImageMargin = typedArray.getDimensionPixelSize(R.styleable.filterCheckBox_fcbCheckImageMargin, checkImageMargin);
            checkDrawable = typedArray.getDrawable(R.styleable.filterCheckBox_fcbCheckDrawable);
            checkImageSize = typedArray.getDimensionPixelSize(R.styleable.filterCheckBox_fcbCheckImageSize, checkImageSize);
            typedArray.recycle();
        }
        // The image view is created only when a check drawable is given; otherwise checkImage
        // stays null and only the label is added.
        if (checkDrawable != null) {
            LayoutParams layoutParams = new LayoutParams(checkImageSize, checkImageSize);
            layoutParams.setMargins(0, 0, checkImageMargin, 0);
            checkImage = new ImageView(context);
            checkImage.setImageDrawable(checkDrawable);
            checkImage.setLayoutParams(layoutParams);
            // Starts hidden to match the initial unchecked state.
            checkImage.setVisibility(GONE);
            addView(checkImage);
        }
        labelView = new LabelTextView(context);
        labelView.setText(text);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        labelView.setMaxLines(1);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        // Runs after labelView exists, because setTextColor writes to it; a missing color
        // attribute falls back to the default.
        setTextColor(textColor);
        addView(labelView);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
    }

    /**
     * Flips the checked state through setChecked, so the image and the drawable states update
     * together.
     */
    @Override
    public void onClick(View view) {
        if (isChecked()) {
            setChecked(false);
        } else {
            setChecked(true);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so state_checked fits when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setCheckImg(Drawable drawable) {
        checkImage.setImageDrawable(drawable);
    }

    @Override
    public void setChecked(boolean checked) {
        // The image visibility is set on every call, even when the state does not change.
        if (checked) {
            setImageVisibility(VISIBLE);
        } else {
            setImageVisibility(GONE);
        }
        // Drawable states are rebuilt only on a real change; the label needs its own refresh
        // because it builds its state separately.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            labelView.refreshDrawableState();
        }
    }

    void setImageVisibility(int visibility) {
        // Does nothing when no check drawable was given.
        if (checkImage != null) {
            checkImage.setVisibility(visibility);
        }
    }

    public void setText(String text) {
        this.text = text;
        if (labelView != null) {
            labelView.setText(text);
        }
    }

    public void setTextColor(ColorStateList textColor) {
        // A null list becomes a single opaque dark gray color.
        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xFF353535);
        }
        labelView.setTextColor(textColor);
    }

    /**
     * Inner class so it can read the outer isChecked; a text color list with state_checked then
     * switches together with the parent.
     */
    class LabelTextView extends AppCompatTextView {
        public LabelTextView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(drawableState, CHECKED_STATE_SET);
            }
            return drawableState;
        }
    }
}
