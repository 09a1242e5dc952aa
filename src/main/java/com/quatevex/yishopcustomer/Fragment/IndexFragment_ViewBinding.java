/*
 * Binds the home screen's title bar views onto an IndexFragment: the badge, scan and message
 * buttons, search box, site selector, service button, background and status bar. These are added
 * to the views already bound by CommonTemplateFragment_ViewBinding. The parent constructor runs
 * first, so inherited fields are set before these. Unbind reverses that order, clearing this
 * class's fields and then letting the parent clear its own. A second unbind throws because target
 * is already null.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IndexFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
    private IndexFragment target;

    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mBadgeCircle = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_message_badge, "field 'mBadgeCircle'", TextView.class);
        target.mScanButton = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_scan_topImageButton, "field 'mScanButton'", LinearLayout.class);
        target.mMessageButton = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_message_topImageButton, "field 'mMessageButton'", RelativeLayout.class);
        target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_input_relative_layout, "field 'searchRelativeLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_index_title, "field 'mTitle'", LinearLayout.class);
        // Bound as an untyped View, but still required, so a layout without this id throws.
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_root_bg, "field 'viewTitleBg'");
        target.titleRootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_root_layout, "field 'titleRootLayout'", FrameLayout.class);
        target.mSiteLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_site, "field 'mSiteLayout'", RelativeLayout.class);
        target.mSiteTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_site_text, "field 'mSiteTextView'", TextView.class);
        target.mServiceImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_index_serviceImageButton, "field 'mServiceImageButton'", ImageView.class);
        // Unlike the others this is a plain lookup, so a layout without the status bar view leaves
        // statusBarView null instead of throwing, and code using it must allow for null.
        target.statusBarView = source.findViewById(R.id.statusBarView);
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBadgeCircle = null;
        target.mScanButton = null;
        target.mMessageButton = null;
        target.searchRelativeLayout = null;
        target.mTitle = null;
        target.viewTitleBg = null;
        target.titleRootLayout = null;
        target.mSiteLayout = null;
        target.mSiteTextView = null;
        target.mServiceImageButton = null;
        target.statusBarView = null;

        // Called last so this class's fields are released before the parent clears its own fields
        // and target reference.
        super.unbind();
    }
}
