/*
 * Connects PlatBargainFragment's annotated view fields and its tab click handler to a view
 * hierarchy, and disconnects them again. The constructor binds the parent class's views first,
 * then looks up each required view by id, assigns it to the fragment, and wires both tab
 * containers to onViewClicked. unbind clears the fragment's fields and the tab listeners, then
 * calls the parent's unbind last.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

public class PlatBargainFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private PlatBargainFragment target;

    private View llTabOneView;
    private View llTabTwoView;

    public PlatBargainFragment_ViewBinding(final PlatBargainFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.ll_bargaing = Utils.findRequiredView(source, R.id.ll_bargaing, "field 'll_bargaing'");
        target.ll_bargaing_title = Utils.findRequiredView(source, R.id.ll_bargaing_title, "field 'll_bargaing_title'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.own_bargain_recyclerView = Utils.findRequiredViewAsType(source, R.id.own_bargain_recyclerView, "field 'own_bargain_recyclerView'", RecyclerView.class);
        target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
        target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_tab_one, "method 'onViewClicked'");
        llTabOneView = view;
        // The debouncing listener filters rapid repeat clicks before it calls doClick, which
        // passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_tab_two, "method 'onViewClicked'");
        llTabTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PlatBargainFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.ll_bargaing = null;
        target.ll_bargaing_title = null;
        target.banner = null;
        target.own_bargain_recyclerView = null;
        target.tv_tab_one = null;
        target.tv_tab_two = null;

        // Removing the listeners and dropping the view references means the binding no longer
        // holds the views, or the fragment through the listeners.
        this.llTabOneView.setOnClickListener(null);
        this.llTabOneView = null;
        this.llTabTwoView.setOnClickListener(null);
        this.llTabTwoView = null;
        super.unbind();
    }
}
