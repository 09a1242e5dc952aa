/*
 * Hosts the search screen, wiring a keyword field and a search button to the SearchFragment that
 * createFragment creates and keeps. Text changes push the current keyword into the fragment, while
 * the search button, the keyboard's search, done or Enter action, and the fragment's own events
 * trigger searching or adjust the hint. A global layout listener on the decor view pads the
 * content view's bottom by the part of the window the soft keyboard covers. All fragment calls go
 * through the stored searchFragment field, so they rely on createFragment having run first.
 */
package com.quatevex.yishopcustomer.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Fragment.SearchFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.base.EventMessage;

public class SearchActivity extends YSCBaseActivity implements TextCallbacks.TextChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.activity_search_search_eidttext)
    public CommonEditText mKeywordEditText;

    @BindView(R.id.activity_search_srearch_button)
    public TextView mSearchTextView;

    /**
     * Set only in createFragment; every handler below uses it without a null check.
     */
    private SearchFragment searchFragment;

    /**
     * Together with keyboardHeight, records on the first layout pass how far the visible frame's
     * bottom lies below the display-metrics height; later passes add that amount back so the
     * difference measures only what the keyboard covers.
     */
    boolean isFirstLayout = true;
    int keyboardHeight = 0;

    /**
     * Builds the listener that sets the content view's bottom padding to the gap between the
     * expected window bottom and the visible frame's bottom, so the content sits above the
     * keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View decorView, View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

                int totalHeight = screenHeight;
                if (!isFirstLayout) {
                    totalHeight = totalHeight + keyboardHeight;
                }
                // Example: heightPixels 1920 and a first frame bottom of 2040 give -120, stored as
                // keyboardHeight 120; later a frame bottom of 1200 gives 2040 - 1200 = 840 of
                // padding, and a bottom of 2040 gives 0.
                int heightDiff = totalHeight - r.bottom;

                // Only the first pass may set keyboardHeight; a non-negative first difference
                // leaves it at 0.
                if (isFirstLayout && heightDiff < 0) {
                    keyboardHeight = Math.abs(heightDiff);
                }

                isFirstLayout = false;

                if (heightDiff != 0) {
                    if (contentView.getPaddingBottom() != heightDiff) {
                        // Left, top and right padding are reset to 0 as well; the guard skips the
                        // call when the bottom padding already matches.
                        contentView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate; the bound views are used only after it returns.
        layoutId = R.layout.activity_search;
        super.onCreate(savedInstanceState);

        // The activity itself handles the click; see onClick.
        mSearchTextView.setOnClickListener(this);

        mKeywordEditText.setTextWatcherListener(this);
        mKeywordEditText.setOnEditorActionListener(this);


        //根据软键盘高度调整内容区底部内边距
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardListener(decorView, contentView));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other views or actions return false so the editor's default handling still runs.
        if (v.getId() == R.id.activity_search_search_eidttext) {
            if (EditorInfo.IME_ACTION_SEARCH == actionId ||
                    EditorInfo.IME_ACTION_DONE == actionId ||
                    EditorInfo.IME_NULL == actionId) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    // Consumed without searching, so the key-up half of a hardware Enter does
                    // nothing.
                    return true;
                }

                searchFragment.search();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEvent(EventMessage e) {
        EventType eventType = EventType.fromValue(e.getType());
        switch (eventType) {
            case EVENT_SEARCH_SELECT_SHOP:
                // Re-sends the field's current text to the fragment and clears the hint.
                searchFragment.updateKeyword(mKeywordEditText.getText().toString());
                mKeywordEditText.setHint("");
                break;
            case EVENT_SEARCH_SELECT_GOODS:
                // The hint comes from the fragment's suggested keyword.
                mKeywordEditText.setHint(searchFragment.getHintKeyword());
                break;
            case EVENT_SHOW_KEYWORDS:
                mKeywordEditText.setHint(searchFragment.getHintKeyword());
                ViewUtils.showKeyboard(this, mKeywordEditText);
                break;
            default:
                // Event types not handled here fall through to the base activity.
                super.onEvent(e);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_search_srearch_button) {
            searchFragment.search();
        }
    }


    /**
     * 当EditText内容变化时的回调
     *
     * @param editText editText
     * @param text     inputText
     */
    @Override
    public void onTextChanged(EditText editText, String text) {
        if (editText.getId() == R.id.activity_search_search_eidttext) {
            // Reads the bound field rather than the text argument; the id check means both refer
            // to the same view.
            searchFragment.updateKeyword(mKeywordEditText.getText().toString());
        }
    }


    /**
     * 赋值搜索关键词
     */
    public void setKeywordText(String keyword) {
        mKeywordEditText.setText(keyword);
    }

    @Override
    protected CommonFragment createFragment() {
        // Kept in a field so the search, text and event handlers can reach it.
        searchFragment = new SearchFragment();
        return searchFragment;
    }

}
