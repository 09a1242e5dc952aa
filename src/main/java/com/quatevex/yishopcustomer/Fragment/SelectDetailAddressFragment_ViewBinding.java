/*
 * Fills the nearby-place list, detail-address box and finish button fields of a
 * SelectDetailAddressFragment with views looked up by id under the source view, and sets them back
 * to null on unbind. Utils.findRequiredViewAsType looks up each id and casts the view to the given
 * class, using the quoted field name when it reports a missing view.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class SelectDetailAddressFragment_ViewBinding implements Unbinder {
    private SelectDetailAddressFragment target;

    public SelectDetailAddressFragment_ViewBinding(SelectDetailAddressFragment target, View source) {
        this.target = target;

        target.mPoiNearResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_poiNearResult, "field 'mPoiNearResultRecyclerView'", RecyclerView.class);
        target.mAddressDetailEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_commonEditText, "field 'mAddressDetailEdittext'", CommonEditText.class);
        target.mFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mFinishButton'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectDetailAddressFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPoiNearResultRecyclerView = null;
        target.mAddressDetailEdittext = null;
        target.mFinishButton = null;
    }
}
