/*
 * Binds LiveFinishFragment's view fields to the views with matching ids under the given root, and
 * clears them again on unbind. The constructor fills every field at once. findRequiredView and
 * findRequiredViewAsType throw when an id is missing, and the description string names the field
 * in that error. unbind nulls each field and may be called only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LiveFinishFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it to mark the binding as released.
     */
    private LiveFinishFragment target;

    public LiveFinishFragment_ViewBinding(LiveFinishFragment target, View source) {
        this.target = target;

        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.imageView_back = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageView_back'");
        target.imageView_close = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageView_close'");
        target.imageView_share = Utils.findRequiredView(source, R.id.imageView_share, "field 'imageView_share'");
        // The typed lookups cast to TextView or ImageView, while the untyped ones leave the field
        // as a plain View.
        target.textViewCollectionShop = Utils.findRequiredViewAsType(source, R.id.textViewCollectionShop, "field 'textViewCollectionShop'", TextView.class);
        target.imageViewFollow = Utils.findRequiredViewAsType(source, R.id.imageViewFollow, "field 'imageViewFollow'", ImageView.class);
        target.linearLayoutCollectionShop = Utils.findRequiredView(source, R.id.linearLayoutCollectionShop, "field 'linearLayoutCollectionShop'");
        target.linearlayoutShop = Utils.findRequiredView(source, R.id.linearlayoutShop, "field 'linearlayoutShop'");
        target.circle_image_view_logo = Utils.findRequiredViewAsType(source, R.id.circle_image_view_logo, "field 'circle_image_view_logo'", ImageView.class);
        target.activity_shop_name = Utils.findRequiredViewAsType(source, R.id.activity_shop_name, "field 'activity_shop_name'", TextView.class);
        target.linearlayoutFinishOne = Utils.findRequiredView(source, R.id.linearlayoutFinishOne, "field 'linearlayoutFinishOne'");
        target.linearlayoutFinishTwo = Utils.findRequiredView(source, R.id.linearlayoutFinishTwo, "field 'linearlayoutFinishTwo'");
        target.liveRecommendOne = Utils.findRequiredView(source, R.id.liveRecommendOne, "field 'liveRecommendOne'");
        target.liveRecommendTwo = Utils.findRequiredView(source, R.id.liveRecommendTwo, "field 'liveRecommendTwo'");
        target.liveRecommendThree = Utils.findRequiredView(source, R.id.liveRecommendThree, "field 'liveRecommendThree'");
        target.liveRecommendFour = Utils.findRequiredView(source, R.id.liveRecommendFour, "field 'liveRecommendFour'");
    }

    @Override
    public void unbind() {
        LiveFinishFragment target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled so the fragment no longer holds its views; any later use of
        // these fields in the fragment sees null.
        target.statusBarView = null;
        target.imageView_back = null;
        target.imageView_close = null;
        target.imageView_share = null;
        target.textViewCollectionShop = null;
        target.imageViewFollow = null;
        target.linearLayoutCollectionShop = null;
        target.linearlayoutShop = null;
        target.circle_image_view_logo = null;
        target.activity_shop_name = null;
        target.linearlayoutFinishOne = null;
        target.linearlayoutFinishTwo = null;
        target.liveRecommendOne = null;
        target.liveRecommendTwo = null;
        target.liveRecommendThree = null;
        target.liveRecommendFour = null;
    }
}
