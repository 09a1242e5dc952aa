/*
 * Takes the image list and the optional button image from the launching activity's intent in
 * onCreate, treating a missing list as empty. A page-change listener checks on every page
 * selection which enter control to show, and the same check runs once for page 0 when the view is
 * built. The skip text and both enter controls route to this fragment's onClick.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Adapter.GuidePagerAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;

/**
 * 引导页：后台配置的图片逐页显示，最后一页显示进入按钮（有按钮图片时用图片），右上角可跳过。
 * 进入或跳过后记下已经看过（KEY_IS_USED），返回启动页。
 */
public class GuideFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_guide_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_guide_enterImageButton)
    ImageButton mEnterImageButton;
    @BindView(R.id.fragment_guide_enterButton)
    Button mEnterButton;
    @BindView(R.id.fragment_guide_enter_text_view)
    TextView mEnterTextView;

    private ArrayList<String> images;
    private String enterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_guide;
        images = getActivity().getIntent().getStringArrayListExtra(RequestKey.KEY_GUIDE_IMAGES.getValue());
        // A missing extra becomes an empty list, so the size check below never sees null.
        if (images == null) {
            images = new ArrayList<>();
        }
        enterButton = getActivity().getIntent().getStringExtra(RequestKey.KEY_GUIDE_BUTTON.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        adapter.imageUrls = images;
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterButton(position);
            }
        });
        mEnterTextView.setText("跳过");
        mEnterTextView.setOnClickListener(this);
        mEnterButton.setOnClickListener(this);
        mEnterImageButton.setOnClickListener(this);
        if (!StringUtil.isEmpty(enterButton)) {
            // The image is loaded only when a path is given; showEnterButton uses the same
            // emptiness test to pick which control appears.
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(enterButton), mEnterImageButton);
        }
        // The listener fires only on page changes, so the first page is checked here; with one
        // image the enter control shows at once.
        showEnterButton(0);
        return view;
    }

    /**
     * 最后一页显示进入按钮
     */
    private void showEnterButton(int position) {
        // With 3 images, positions 0 and 1 hide both controls and position 2 shows one; with 0
        // images, 0 >= -1 is true, so page 0 already counts as last.
        boolean last = position >= images.size() - 1;
        boolean image = !StringUtil.isEmpty(enterButton);
        mEnterImageButton.setVisibility(last && image ? View.VISIBLE : View.GONE);
        mEnterButton.setVisibility(last && !image ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Skip and both enter controls end the guide the same way: the seen flag is stored,
        // RESULT_OK is set and the activity closes.
        StringUtil.putBoolean(getContext(), RequestKey.KEY_IS_USED.toString(), true);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
