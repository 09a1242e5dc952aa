/*
 * Looks up thirteen views in a source view by resource id and stores each into a matching field of
 * a CertificationFragment, then sets those fields back to null on unbind. The constructor must run
 * first, with the view that holds the fragment's layout. unbind may then run once. The target
 * reference held between the two calls is the only state they share.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class CertificationFragment_ViewBinding implements Unbinder {
    /**
     * Refers to the fragment whose fields are written, and is set to null by unbind, which marks
     * this binding as cleared.
     */
    private CertificationFragment target;

    public CertificationFragment_ViewBinding(CertificationFragment target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the quoted field, if the source view has no
        // view with that id or the view is not of the given class. So a layout that drops one of
        // these ids fails here instead of leaving a null field in the fragment.
        target.imageView_upload1 = Utils.findRequiredViewAsType(source, R.id.imageView_upload1, "field 'imageView_upload1'", RoundedImageView.class);
        target.imageView_upload1_close = Utils.findRequiredViewAsType(source, R.id.imageView_upload1_close, "field 'imageView_upload1_close'", ImageView.class);
        target.imageView_upload2 = Utils.findRequiredViewAsType(source, R.id.imageView_upload2, "field 'imageView_upload2'", RoundedImageView.class);
        target.imageView_upload2_close = Utils.findRequiredViewAsType(source, R.id.imageView_upload2_close, "field 'imageView_upload2_close'", ImageView.class);
        target.imageView_upload3 = Utils.findRequiredViewAsType(source, R.id.imageView_upload3, "field 'imageView_upload3'", RoundedImageView.class);
        target.imageView_upload3_close = Utils.findRequiredViewAsType(source, R.id.imageView_upload3_close, "field 'imageView_upload3_close'", ImageView.class);
        target.textView_demo1 = Utils.findRequiredViewAsType(source, R.id.textView_demo1, "field 'textView_demo1'", TextView.class);
        target.textView_demo2 = Utils.findRequiredViewAsType(source, R.id.textView_demo2, "field 'textView_demo2'", TextView.class);
        target.textView_demo3 = Utils.findRequiredViewAsType(source, R.id.textView_demo3, "field 'textView_demo3'", TextView.class);
        target.fragment_name = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragment_name'", EditText.class);
        target.fragment_id_number = Utils.findRequiredViewAsType(source, R.id.fragment_id_number, "field 'fragment_id_number'", EditText.class);
        target.linearlayout_tips = Utils.findRequiredViewAsType(source, R.id.linearlayout_tips, "field 'linearlayout_tips'", LinearLayout.class);
        target.textView_tips = Utils.findRequiredViewAsType(source, R.id.textView_tips, "field 'textView_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificationFragment target = this.target;
        // A second call finds the reference already null and throws, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's hold on the views once its layout is gone. Any
        // fragment code that reads these fields after unbind sees null.
        target.imageView_upload1 = null;
        target.imageView_upload1_close = null;
        target.imageView_upload2 = null;
        target.imageView_upload2_close = null;
        target.imageView_upload3 = null;
        target.imageView_upload3_close = null;
        target.textView_demo1 = null;
        target.textView_demo2 = null;
        target.textView_demo3 = null;
        target.fragment_name = null;
        target.fragment_id_number = null;
        target.linearlayout_tips = null;
        target.textView_tips = null;
    }
}
