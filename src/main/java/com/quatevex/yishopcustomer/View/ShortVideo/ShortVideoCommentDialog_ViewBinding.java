/*
 * Finds the dialog's four views under source by id and assigns them to its fields. Clicks on the
 * send view and the emoji view are routed to onViewClicked through debouncing listeners. Each
 * lookup is required and throws IllegalStateException when the id is absent. unbind undoes this
 * once: it clears the fields, detaches the listeners and forgets the target.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class ShortVideoCommentDialog_ViewBinding implements Unbinder {
    private ShortVideoCommentDialog target;
    /**
     * Kept so unbind can remove the click listeners after the dialog's fields have been cleared.
     */
    private View viewEmoj;
    private View viewActionSend;

    public ShortVideoCommentDialog_ViewBinding(ShortVideoCommentDialog target, View source) {
        this.target = target;

        View view;
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_action_send, "field 'tvActionSend' and method 'onViewClicked'");
        target.tvActionSend = Utils.castView(view, R.id.tv_action_send, "field 'tvActionSend'", TextView.class);
        viewActionSend = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoj, "field 'ivEmoj' and method 'onViewClicked'");
        target.ivEmoj = Utils.castView(view, R.id.iv_emoj, "field 'ivEmoj'", ImageView.class);
        viewEmoj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rootView gets no listener, so unbind only nulls it.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override
    public void unbind() {
        ShortVideoCommentDialog target = this.target;
        // A null target marks the bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.tvActionSend = null;
        target.ivEmoj = null;
        target.rootView = null;

        // Removing the listeners stops these views from holding the dialog through their click
        // callbacks.
        viewActionSend.setOnClickListener(null);
        viewActionSend = null;
        viewEmoj.setOnClickListener(null);
        viewEmoj = null;
    }
}
