/*
 * Binds a ReviewFragment's view fields to views found by id under a given root view, and later
 * clears them. The constructor looks up each of the twelve views and writes it straight into the
 * fragment's fields. unbind nulls those same fields and drops its fragment reference, so each
 * binding can be cleared only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.View.RatingBar;
import com.zhongcizx.www.R;

public class ReviewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks this binding as already cleared.
     */
    private ReviewFragment target;

    /**
     * Every id below must exist under source: the lookup throws as soon as one is missing or has
     * an incompatible type, and the quoted text names the field in that error.
     */
    public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
        this.target = target;

        target.mEvaluateShareOrderEditText = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_share_order_edit_editText, "field 'mEvaluateShareOrderEditText'", EditText.class);
        target.mEditCountTextView = Utils.findRequiredViewAsType(source, R.id.fragement_edit_count_textView, "field 'mEditCountTextView'", TextView.class);
        target.mEvaluateShareOrderRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluate_share_order_ratingBar, "field 'mEvaluateShareOrderRatingBar'", RatingBar.class);
        target.mAnonymousEvaluateImageView = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mAnonymousEvaluateImageView'", ImageView.class);
        target.mGoodsImgImageView = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_share_order_goods_img_imageView, "field 'mGoodsImgImageView'", ImageView.class);
        target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.fragment_score_textView, "field 'mScoreTextView'", TextView.class);
        target.mAnonymousRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_review_anonymous_relativeLayout, "field 'mAnonymousRelativeLayout'", LinearLayout.class);
        target.mPublishReviewTextView = Utils.findRequiredViewAsType(source, R.id.fragment_review_publish_review_textView, "field 'mPublishReviewTextView'", TextView.class);
        target.mAnonymousTextView = Utils.findRequiredViewAsType(source, R.id.frgment_review_anonymous_evaluate_textView, "field 'mAnonymousTextView'", TextView.class);
        // Bound as a plain View, so no type check or cast is applied, unlike the typed lookups
        // above.
        target.mLineView = Utils.findRequiredView(source, R.id.fragment_review_line_View, "field 'mLineView'");
        target.pictureDisplayView = Utils.findRequiredViewAsType(source, R.id.picture_display_view, "field 'pictureDisplayView'", PictureDisplayView.class);
        target.linearlayoutAnonymous = Utils.findRequiredView(source, R.id.linearlayoutAnonymous,"field 'linearlayoutAnonymous'");
    }

    @Override
    public void unbind() {
        ReviewFragment target = this.target;
        // A second call stops here instead of clearing an already-cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is reset, so the fragment keeps no references to
        // this layout's views after unbinding.
        target.mEvaluateShareOrderEditText = null;
        target.mEditCountTextView = null;
        target.mEvaluateShareOrderRatingBar = null;
        target.mAnonymousEvaluateImageView = null;
        target.mGoodsImgImageView = null;
        target.mScoreTextView = null;
        target.mAnonymousRelativeLayout = null;
        target.mPublishReviewTextView = null;
        target.mAnonymousTextView = null;
        target.mLineView = null;
        target.pictureDisplayView = null;
        target.linearlayoutAnonymous = null;
    }
}
