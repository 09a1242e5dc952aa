/*
 * Connects the goods list fragment to its layout. The constructor first lets the base list binding
 * run, then finds each view by id and stores it on the fragment. These views cover the category
 * RecyclerView, the sort and filter header, two cart wrappers with the checkout button and count,
 * and the content container. unbind clears the same fields and then lets the base binding clear
 * its own, so the fragment holds no views after it.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ReachbuyFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private ReachbuyFragment target;

    public ReachbuyFragment_ViewBinding(ReachbuyFragment target, View source) {
        // The base binding is built first and this class then adds its fields; unbind mirrors that
        // order in reverse.
        super(target, source);
        this.target = target;

        target.mCategoryListRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_category_categoryRecyclerView, "field 'mCategoryListRecyclerView'", RecyclerView.class);
        // Views bound with findRequiredView keep the plain View type, while the others are cast to
        // the stated class, and a type mismatch throws at bind time.
        target.mCompositeWrapperRelativeLayout = Utils.findRequiredView(source, R.id.fragment_goods_list_compositeWrapperRelativeLayout, "field 'mCompositeWrapperRelativeLayout'");
        target.mCompositeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeTextView, "field 'mCompositeTextView'", TextView.class);
        target.mSalesRelativeLayout = Utils.findRequiredView(source, R.id.fragment_goods_list_salesRelativeLayout, "field 'mSalesRelativeLayout'");
        target.mSalesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesTextView, "field 'mSalesTextView'", TextView.class);
        target.mSortWrapperRelativeLayout = Utils.findRequiredView(source, R.id.fragment_goods_list_sortWrapperRelativeLayout, "field 'mSortWrapperRelativeLayout'");
        target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortTextView, "field 'mSortTextView'", TextView.class);
        target.mSortImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortImageView, "field 'mSortImageView'", ImageView.class);
        target.mSortImageViewTop = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortImageView_top, "field 'mSortImageViewTop'", ImageView.class);
        target.mEvaluateFilterWrapperRelativeLayout = Utils.findRequiredView(source, R.id.fragment_goods_list_evaluateWrapperRelativeLayout, "field 'mEvaluateFilterWrapperRelativeLayout'");
        target.mEvaluateTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_evaluateTextView, "field 'mEvaluateTextView'", TextView.class);
        // Two separate cart wrapper ids are bound, and both are required, so the layout must
        // contain each of them.
        target.mCartWrapperOne = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperOne, "field 'mCartWrapperOne'");
        target.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_checkoutButton, "field 'mCheckoutButton'", Button.class);
        target.mCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartNumberTextView, "field 'mCartNumberTextView'", TextView.class);
        target.mCartWrapperTwo = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperTwo, "field 'mCartWrapperTwo'");
        target.imageView_empty_cart = Utils.findRequiredViewAsType(source, R.id.imageView_empty_cart, "field 'imageView_empty_cart'", ImageView.class);
        target.textView_info = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textView_info'", TextView.class);
        // mContentView is bound as a generic ViewGroup, so any container type in the layout
        // satisfies it.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.activity_contentView, "field 'mContentView'", ViewGroup.class);
        target.fragment_shop_goods_list_cartImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartImageView, "field 'fragment_shop_goods_list_cartImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReachbuyFragment target = this.target;
        // The target is nulled before the fields, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a new field needs a line in both
        // places, or the fragment keeps that view after unbind.
        target.mCategoryListRecyclerView = null;
        target.mCompositeWrapperRelativeLayout = null;
        target.mCompositeTextView = null;
        target.mSalesRelativeLayout = null;
        target.mSalesTextView = null;
        target.mSortWrapperRelativeLayout = null;
        target.mSortTextView = null;
        target.mSortImageView = null;
        target.mSortImageViewTop = null;
        target.mEvaluateFilterWrapperRelativeLayout = null;
        target.mEvaluateTextView = null;
        target.mCartWrapperOne = null;
        target.mCheckoutButton = null;
        target.mCartNumberTextView = null;
        target.mCartWrapperTwo = null;
        target.imageView_empty_cart = null;
        target.textView_info = null;
        target.mContentView = null;
        target.fragment_shop_goods_list_cartImageView = null;

        // super.unbind comes last, after this class's own fields are cleared.
        super.unbind();
    }
}
