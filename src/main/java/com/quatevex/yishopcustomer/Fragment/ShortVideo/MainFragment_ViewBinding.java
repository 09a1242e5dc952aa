package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    private View ivBackClickListener;

    private View ivSearchClickListener;

    /**
     * Both click targets are required views. findRequiredView throws if the layout lacks them, so
     * layout ids and this binding must stay in step.
     */
    public MainFragment_ViewBinding(MainFragment target, View view) {
        this.target = target;
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept so unbind can detach the click listener later.
        ivBackClickListener = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mainIndicator = Utils.findRequiredViewAsType(view, R.id.main_indicator, "field 'mainIndicator'", MagicIndicator.class);
        View searchView = Utils.findRequiredView(view, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(searchView, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickListener = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.main_vp2, "field 'mViewPager'", ViewPager2.class);
        target.layoutUploading = Utils.findRequiredView(view, R.id.layout_uploading, "field 'layoutUploading'");
        target.rivCover = Utils.findRequiredViewAsType(view, R.id.riv_note_cover, "field 'rivCover'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar_upload, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any repeated call hits the check above.
        this.target = null;
        target.ivBack = null;
        target.mainIndicator = null;
        target.ivSearch = null;
        target.mViewPager = null;
        target.layoutUploading = null;
        target.rivCover = null;
        target.progressBar = null;
        target.tvProgress = null;
        // Detaching the listeners stops these views from keeping the fragment reachable through
        // the anonymous click handlers.
        ivBackClickListener.setOnClickListener(null);
        ivBackClickListener = null;
        ivSearchClickListener.setOnClickListener(null);
        ivSearchClickListener = null;
    }
}
