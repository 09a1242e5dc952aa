/*
 * Fills and clears NoticeViewHolder's three view fields.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.ReadView;
import com.zhongcizx.www.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
    private NoticeViewHolder target;

    public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
        this.target = target;

        // All three lookups are required. A missing id, or a view of another class where
        // MarqueeView or ReadView is expected, throws IllegalStateException naming the quoted
        // field.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.readView = Utils.findRequiredViewAsType(source, R.id.readView, "field 'readView'", ReadView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_notice_imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeViewHolder target = this.target;
        // A second call throws here, before any field is touched, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marqueeView = null;
        target.readView = null;
        target.imageView = null;
    }
}
