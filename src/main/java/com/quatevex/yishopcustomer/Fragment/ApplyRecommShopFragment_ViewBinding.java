/*
 * Connects the views of an ApplyRecommShopFragment's layout to that fragment's fields and later
 * clears them. The constructor looks up fourteen views in the given source view by resource id,
 * casts each one to its field's type and stores it on the target. unbind reverses this by nulling
 * the same fourteen fields and dropping its own reference to the fragment, so it can succeed only
 * once after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.zhongcizx.www.R;

public class ApplyRecommShopFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ApplyRecommShopFragment target;

    /**
     * Every lookup is required: if source holds no view with that id, or the view is not of the
     * stated class, the call fails with an exception whose message uses the quoted field
     * description. The layout must therefore contain all fourteen ids.
     */
    public ApplyRecommShopFragment_ViewBinding(ApplyRecommShopFragment target, View source) {
        this.target = target;

        target.scrollView_parent = Utils.findRequiredViewAsType(source, R.id.scrollView_parent, "field 'scrollView_parent'", ScrollView.class);
        target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
        target.linearlayout_detailed_address = Utils.findRequiredViewAsType(source, R.id.linearlayout_detailed_address, "field 'linearlayout_detailed_address'", LinearLayout.class);
        target.commonEditText_shop_name = Utils.findRequiredViewAsType(source, R.id.commonEditText_shop_name, "field 'commonEditText_shop_name'", CommonEditText.class);
        target.textView_delivery_address = Utils.findRequiredViewAsType(source, R.id.textView_delivery_address, "field 'textView_delivery_address'", TextView.class);
        target.commonEditText_contact_number = Utils.findRequiredViewAsType(source, R.id.commonEditText_contact_number, "field 'commonEditText_contact_number'", CommonEditText.class);
        target.commonEditText_detailed_address = Utils.findRequiredViewAsType(source, R.id.commonEditText_detailed_address, "field 'commonEditText_detailed_address'", CommonEditText.class);
        target.commonEditText_recommended_reasons = Utils.findRequiredViewAsType(source, R.id.commonEditText_recommended_reasons, "field 'commonEditText_recommended_reasons'", CommonEditText.class);
        target.linearlayout_delivery_address = Utils.findRequiredViewAsType(source, R.id.linearlayout_delivery_address, "field 'linearlayout_delivery_address'", LinearLayout.class);
        // The field name and the layout id differ here: the button is found under submit_button.
        // Renaming that id in the layout means changing this line, not the field.
        target.fragment_apply_shop_confirmButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'fragment_apply_shop_confirmButton'", Button.class);

        target.fragment_address_detail_labelTextView_complete = Utils.findRequiredViewAsType(source, R.id.fragment_address_detail_labelTextView_complete, "field 'fragment_address_detail_labelTextView_complete'", TextView.class);
        target.fragment_address_poi_list_parent = Utils.findRequiredViewAsType(source, R.id.fragment_address_poi_list_parent, "field 'fragment_address_poi_list_parent'", LinearLayout.class);
        target.fragment_address_poi_list = Utils.findRequiredViewAsType(source, R.id.fragment_address_poi_list, "field 'fragment_address_poi_list'", RecyclerView.class);
        target.pictureDisplayView = Utils.findRequiredViewAsType(source, R.id.picture_display_view, "field 'pictureDisplayView'", PictureDisplayView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference into a local before clearing the field, so the fragment's fields
        // can still be nulled below once this.target is gone.
        ApplyRecommShopFragment target = this.target;
        // A second unbind finds this.target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the fragment keeps no references to these
        // views. Any field added to the constructor must also be cleared here.
        target.scrollView_parent = null;
        target.linearlayout_parent = null;
        target.linearlayout_detailed_address = null;
        target.commonEditText_shop_name = null;
        target.textView_delivery_address = null;
        target.commonEditText_contact_number = null;
        target.commonEditText_detailed_address = null;
        target.commonEditText_recommended_reasons = null;
        target.linearlayout_delivery_address = null;
        target.fragment_apply_shop_confirmButton = null;
        target.fragment_address_detail_labelTextView_complete = null;
        target.fragment_address_poi_list_parent = null;
        target.fragment_address_poi_list = null;
        target.pictureDisplayView = null;
    }
}
