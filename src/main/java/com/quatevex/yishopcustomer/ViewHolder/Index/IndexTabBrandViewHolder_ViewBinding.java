/*
 * Finds the logo and name views by id in the given item view and stores them in an
 * IndexTabBrandViewHolder. unbind() sets both back to null, and it may run only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class IndexTabBrandViewHolder_ViewBinding implements Unbinder {

    private IndexTabBrandViewHolder target;

    public IndexTabBrandViewHolder_ViewBinding(IndexTabBrandViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RoundedImageView, and names the field in the
        // message.
        target.iamgeViewBrandLogo = Utils.findRequiredViewAsType(source, R.id.iamgeViewBrandLogo, "field 'iamgeViewBrandLogo'", RoundedImageView.class);
        target.tetxViewBrandName = Utils.findRequiredViewAsType(source, R.id.tetxViewBrandName, "field 'tetxViewBrandName'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexTabBrandViewHolder target = this.target;
        // Null here means this binding was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.iamgeViewBrandLogo = null;
        target.tetxViewBrandName = null;
    }
}
