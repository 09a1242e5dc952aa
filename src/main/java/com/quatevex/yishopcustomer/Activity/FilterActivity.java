/*
 * Hosts FilterFragment in an activity that slides in from the right and back out to the right. Its
 * close view is tagged with a view type, so the shared onClick handler can recognise it and
 * finish.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.FilterFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

public class FilterActivity extends YSCBaseActivity {

    @BindView(R.id.activity_filter_closeView)
    View mCloseView;

    @Override
    public void finish() {
        super.finish();
        // Mirrors the entry animation in onCreate, so every exit, including the close view, slides
        // back out.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);

        switch (viewType) {
            case VIEW_TYPE_CLOSE:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_filter;

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // The tag is what lets ViewUtils.getViewType in onClick map this view to the close case.
        ViewUtils.setViewType(mCloseView, ViewType.VIEW_TYPE_CLOSE);
        mCloseView.setOnClickListener(this);
    }

    @Override
    protected CommonFragment createFragment() {
        return new FilterFragment();
    }
}
