/*
 * Connects MultiStoreChoiceFragment's annotated fields to views in its layout and sends clicks on
 * four of them to onViewClicked. The constructor finds each view by id, fails if it is missing,
 * casts it into the fragment field and attaches a debouncing listener, keeping the view so unbind
 * can remove that listener later. unbind clears the fragment fields and the listeners, then the
 * base binding clears its own; a second call throws, because the fragment reference is already
 * gone.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MultiStoreChoiceFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Set to null by unbind, and the check at the top of unbind uses that to detect a second call.
     */
    private MultiStoreChoiceFragment fragment;

    /**
     * These views are kept only so unbind can detach the click listeners set in the constructor.
     */
    private View cityTextViewClick;
    private View commonEditTextClick;
    private View nearTextViewClick;
    private View allTextViewClick;

    public MultiStoreChoiceFragment_ViewBinding(final MultiStoreChoiceFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        // The required-view lookups throw when the id is missing from the layout; the message
        // strings name the field and method in that error.
        fragment.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_store_choice_cityTextView, "field 'fragmentStoreChoiceCityTextView' and method 'onViewClicked'");
        fragment.fragmentStoreChoiceCityTextView = Utils.castView(view, R.id.fragment_store_choice_cityTextView, "field 'fragmentStoreChoiceCityTextView'", TextView.class);
        this.cityTextViewClick = view;
        // DebouncingOnClickListener drops a click that arrives right after another, then passes
        // the clicked view to onViewClicked, where its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_store_choice_commonET, "field 'activityStoreChoiceCommonET' and method 'onViewClicked'");
        fragment.activityStoreChoiceCommonET = Utils.castView(view, R.id.activity_store_choice_commonET, "field 'activityStoreChoiceCommonET'", TextView.class);
        this.commonEditTextClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_store_choice_nearTextView, "field 'fragmentStoreChoiceNearTextView' and method 'onViewClicked'");
        fragment.fragmentStoreChoiceNearTextView = Utils.castView(view, R.id.fragment_store_choice_nearTextView, "field 'fragmentStoreChoiceNearTextView'", TextView.class);
        this.nearTextViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_store_choice_allTextView, "field 'fragmentStoreChoiceAllTextView' and method 'onViewClicked'");
        fragment.fragmentStoreChoiceAllTextView = Utils.castView(view, R.id.fragment_store_choice_allTextView, "field 'fragmentStoreChoiceAllTextView'", TextView.class);
        this.allTextViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MultiStoreChoiceFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before anything else, so a repeated unbind fails the check
        // above.
        this.fragment = null;
        fragment.ivLocation = null;
        fragment.fragmentStoreChoiceCityTextView = null;
        fragment.activityStoreChoiceCommonET = null;
        fragment.fragmentStoreChoiceNearTextView = null;
        fragment.fragmentStoreChoiceAllTextView = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        this.cityTextViewClick.setOnClickListener(null);
        this.cityTextViewClick = null;
        this.commonEditTextClick.setOnClickListener(null);
        this.commonEditTextClick = null;
        this.nearTextViewClick.setOnClickListener(null);
        this.nearTextViewClick = null;
        this.allTextViewClick.setOnClickListener(null);
        this.allTextViewClick = null;

        // The base binding is cleared last.
        super.unbind();
    }
}
