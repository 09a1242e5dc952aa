/*
 * Adds a clear button to an EditText as a left or right compound drawable. The button shows only
 * while the field is focused and holds text. The view registers itself, through super, as its own
 * touch, focus and text-change listener. The public setOnTouchListener and
 * setOnFocusChangeListener only store outside listeners, which run after its own handling. A touch
 * inside the icon's area is consumed, and on release the text is emptied and the ClearListener
 * notified. The icon comes from the drawable already in that slot, or a default resource, and is
 * refreshed whenever compound drawables change through this class.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.resources.DrawableIds;
import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;

public class CommonEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextCallbacks.TextChangeListener {

    /**
     * drawableIndex follows getCompoundDrawables order: left, top, right, bottom.
     */
    public enum IconLocation {
        LEFT(0),
        RIGHT(2);

        /** index in getCompoundDrawables() **/
        final int drawableIndex;

        IconLocation (int drawableIndex) {
            this.drawableIndex = drawableIndex;
        }
    }

    public interface ClearListener {
        void onClear ();
    }

    /**
     * Outside listeners kept here are called only after this view's own handling.
     */
    private View.OnTouchListener touchListener;
    private ClearListener clearListener;

    private View.OnFocusChangeListener focusListener;
    protected TextCallbacks.TextChangeListener textWatcherListener;

    private IconLocation iconLocation = IconLocation.RIGHT;
    private Drawable clearIcon;

    public CommonEditText (Context context) {
        super(context);
        init();
    }

    public CommonEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The super setters are used because the overrides in this class only store listeners.
     */
    private void init () {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        // Routes text changes to onTextChanged below.
        addTextChangedListener(new TextCallbacks(this, this));
        // Runs before hiding, so an XML drawable in the icon slot becomes clearIcon before the
        // slot is cleared.
        refreshClearIcon();
        setClearIconVisible(false);
    }

    private void refreshClearIcon () {
        clearIcon = null;
        if (iconLocation != null) {
            Drawable[] layers = getCompoundDrawables();
            // Takes whatever drawable is in the slot; a hidden icon leaves null there, which falls
            // through to the default.
            clearIcon = layers[iconLocation.drawableIndex];
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(DrawableIds.btn_clear_content_circled);
        }

        int oriWidth = clearIcon.getIntrinsicWidth();
        int oriHeight = clearIcon.getIntrinsicHeight();
        // setCompoundDrawables requires bounds to be set first; e.g. a 48 by 48 drawable is shown
        // at 24 by 24.
        clearIcon.setBounds(0, 0, oriWidth / 2, oriHeight / 2);

        // make sure view height > clear_icon height
        int minHeight = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            this.setMinimumHeight(minHeight);
        }
    }

    /**
     * 获得当前 Drawables
     *
     * @return Drawable
     */
    private Drawable getDisplayedDrawable () {
        // Null when the icon slot is empty, which setClearIconVisible and onTouch treat as the
        // icon being hidden.
        return (iconLocation != null) ? getCompoundDrawables()[iconLocation.drawableIndex] : null;
    }

    @Override
    public void onTextChanged (EditText view, String editStr) {
        // textWatcher
        if (isFocused()) {
            // Checked only while focused, so text set while unfocused does not show the icon.
            setClearIconVisible(StringUtil.isEmpty(editStr) ? false : true);
        }

        if (textWatcherListener != null) {
            textWatcherListener.onTextChanged(view, editStr);
        }
    }

    @Override
    public void onFocusChange (View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(StringUtil.isEmpty(getText().toString()) ? false : true);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch (View v, MotionEvent event) {
        Drawable drawable = getDisplayedDrawable();
        boolean bHandleTrigger = false;

        // No drawable in the slot means no hit test, so touches go to the outside listener.
        if (drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Hit area uses intrinsic width, larger than the drawn icon; e.g. width 400, right
            // padding 16, icon 48 gives x from 336 to 400.
            int left = (iconLocation == IconLocation.LEFT) ? 0 : getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
            int right = (iconLocation == IconLocation.LEFT) ? (getPaddingLeft() + clearIcon.getIntrinsicWidth()) : getWidth();

            // The full view height counts, so any y inside the view matches.
            bHandleTrigger = (x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop()));
        }

        if (bHandleTrigger) {
            // 点击了清空按钮
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
            // DOWN and MOVE are also consumed, so the EditText's own touch handling never sees a
            // tap on the icon.
            return true;
        } else if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }
        // False lets the EditText handle the touch itself.
        return false;
    }

    /**
     * 设置清除Icon是否可见
     *
     * @param visible true or false
     */
    protected void setClearIconVisible (boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Any drawable in the slot counts as visible, so one set by the caller is replaced or
        // removed here.
        boolean wasVisible = (getDisplayedDrawable() != null);
        if (visible != wasVisible) {
            Drawable iconLeft = compoundDrawables[0];
            Drawable iconRight = compoundDrawables[2];
            if (visible) {
                if (iconLocation == IconLocation.LEFT) {
                    iconLeft = clearIcon;
                } else if (iconLocation == IconLocation.RIGHT) {
                    iconRight = clearIcon;
                }
            } else {
                if (iconLocation == IconLocation.LEFT) {
                    iconLeft = null;
                } else if (iconLocation == IconLocation.RIGHT) {
                    iconRight = null;
                }
            }

            // Calls super so the override does not run refreshClearIcon; that would see an empty
            // slot and swap clearIcon for the default.
            super.setCompoundDrawables(iconLeft,
                    compoundDrawables[1],
                    iconRight,
                    compoundDrawables[3]);
        }
    }

    @Override
    public void setCompoundDrawables (Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // A drawable placed in the icon slot this way becomes the new clear icon and gets halved
        // bounds; a null slot restores the default.
        refreshClearIcon();
    }

    /**
     * 设置清空 Icon 位置
     *
     * @param location LEFT or RIGHT
     */
    public void setIconLocation (IconLocation location) {
        // A null location leaves getDisplayedDrawable returning null, so no touch ever hits the
        // icon.
        iconLocation = location;
        refreshClearIcon();
    }

    /**
     * 添加清空监听器
     *
     * @param listener 设置监听器
     */
    public void setListener (ClearListener listener) {
        clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener (OnFocusChangeListener listener) {
        // The internal focus listener stays registered; this one is called after it from
        // onFocusChange.
        focusListener = listener;
    }

    @Override
    public void setOnTouchListener (OnTouchListener listener) {
        // The internal touch listener stays registered; this one gets only touches outside the
        // icon.
        touchListener = listener;
    }

    public void setTextWatcherListener (TextCallbacks.TextChangeListener listener) {
        // Receives each text change after the clear icon's visibility is updated.
        textWatcherListener = listener;
   }
}
