/*
 * Binds the comment dialog's views by id and routes clicks on four of them to onViewClicked. The
 * constructor looks up each required view, casts it where a specific type is needed, assigns it to
 * the dialog's field, and keeps each clickable view so its listener can be detached later. unbind
 * reverses all of this exactly once, clearing both the dialog's fields and the listeners.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class BottomCommentListDialog_ViewBinding implements Unbinder {
    private BottomCommentListDialog target;

    /**
     * Held only so that unbind can remove the click listener that was set on each view.
     */
    private View rivUserHeadView;

    private View ivCloseView;

    private View tvActionSendView;

    private View viewBottomBgView;

    public BottomCommentListDialog_ViewBinding(BottomCommentListDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field if the layout lacks the id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg' and method 'onViewClicked'");
        // The field is a plain View, so no cast is needed.
        target.viewBottomBg = view;
        viewBottomBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_user_head, "field 'rivUserHead' and method 'onViewClicked'");
        target.rivUserHead = Utils.castView(view, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
        rivUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_send, "field 'tvActionSend' and method 'onViewClicked'");
        target.tvActionSend = Utils.castView(view, R.id.tv_action_send, "field 'tvActionSend'", TextView.class);
        tvActionSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BottomCommentListDialog target = this.target;
        // A second unbind call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.recyclerView = null;
        target.viewBottomBg = null;
        target.rivUserHead = null;
        target.tvComment = null;
        target.tvActionSend = null;

        // Removing the listeners drops their references to the dialog held by the views.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        viewBottomBgView.setOnClickListener(null);
        viewBottomBgView = null;
        rivUserHeadView.setOnClickListener(null);
        rivUserHeadView = null;
        tvActionSendView.setOnClickListener(null);
        tvActionSendView = null;
    }
}
