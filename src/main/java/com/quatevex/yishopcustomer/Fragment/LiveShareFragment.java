/*
 * Shows a share pop-up with two share targets and two ways to close, using the share methods
 * inherited from ShareFragment. onCreateView inflates the layout itself, and bindViews makes this
 * fragment the click listener of all four views. onClick then acts by view id, and each share is
 * followed by dispatchCallbackFinish so the pop-up closes once it has shared.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhongcizx.www.R;

public class LiveShareFragment extends ShareFragment {

    private View viewTopView;
    private View cancelTextView;
    private View weixinItem;
    private View weixinCircleItem;

    private void bindViews(View view) {
        this.viewTopView = view.findViewById(R.id.viewTop);
        this.cancelTextView = view.findViewById(R.id.dialog_share_cancelTextView);
        this.weixinItem = view.findViewById(R.id.item_share_weixin);
        this.weixinCircleItem = view.findViewById(R.id.item_share_weixin_circle);
        // All four views share this one listener, so onClick must tell them apart by id.
        this.viewTopView.setOnClickListener( this);
        this.cancelTextView.setOnClickListener( this);
        this.weixinItem.setOnClickListener( this);
        this.weixinCircleItem.setOnClickListener( this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both views only close the pop-up without sharing.
            case R.id.viewTop:
            case R.id.dialog_share_cancelTextView:
                dispatchCallbackFinish();
                return;
            case R.id.item_share_weixin:
                shareToWeixin();
                dispatchCallbackFinish();
                return;
            case R.id.item_share_weixin_circle:
                shareToWeixinCircle();
                dispatchCallbackFinish();
                return;
            default:
                return;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here rather than by the base class, so the lookups in bindViews
        // must run right after it.
        View view = inflater.inflate(R.layout.layout_live_share, container, false);
        bindViews(view);
        return view;
    }
}
