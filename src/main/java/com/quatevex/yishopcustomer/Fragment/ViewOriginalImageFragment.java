/*
 * Full-screen image viewer for a list of image addresses. onCreate reads the list and the start
 * index from the activity's intent. onCreateView gives the pager an adapter that builds one
 * ImageView per page, jumps to the start index when it is in range and keeps an "n/total" label in
 * step with the current page. Tapping any image finishes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HackyViewPager;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import java.util.ArrayList;

/**
 * 大图浏览：ImageUtils.startImagePreviewList 经 ShellActivity 打开，图片列表在
 * KEY_GOODS_IMAGE_LIST，从 KEY_GOODS_IMAGE_SELECTED_INDEX 那一张开始；点图片关闭。
 */
public class ViewOriginalImageFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_goods_original_thumb)
    HackyViewPager mGoodsThumbViewPager;
    @BindView(R.id.textView_position_tag)
    TextView textView_position_tag;

    /**
     * Starts empty, so a missing extra gives a pager with no pages and an empty label.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_view_original_image;

        ArrayList<String> images = getActivity().getIntent().getStringArrayListExtra(RequestKey.KEY_GOODS_IMAGE_LIST.getValue());
        if (images != null) {
            imageList = images;
        }
        // The index comes as a string; null or text that is not a number both mean the first
        // image.
        String index = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_IMAGE_SELECTED_INDEX.getValue());
        try {
            selectedIndex = index == null ? 0 : Integer.parseInt(index);
        } catch (NumberFormatException e) {
            selectedIndex = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each page is a new ImageView that instantiateItem adds and returns itself, which is why
        // isViewFromObject compares by identity and destroyItem removes that same view.
        mGoodsThumbViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> getActivity().finish());
                ViewUtils.loadImage(container.getContext(), ViewUtils.getImageUrl(imageList.get(position)), imageView);
                // The image fills the page and FIT_CENTER keeps its whole picture visible.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mGoodsThumbViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // An index outside the list, e.g. 5 with three images or -1, is ignored and the pager
        // stays on the first page.
        if (selectedIndex >= 0 && selectedIndex < imageList.size()) {
            mGoodsThumbViewPager.setCurrentItem(selectedIndex, false);
        }
        // The label is set from the current item directly, which covers the case where no page
        // change happens.
        showPosition(mGoodsThumbViewPager.getCurrentItem());
        return view;
    }

    /**
     * 显示“第几张/共几张”
     */
    private void showPosition(int position) {
        // Pages are counted from one: position 0 of three images reads "1/3"; an empty list shows
        // no text.
        textView_position_tag.setText(imageList.isEmpty() ? "" : (position + 1) + "/" + imageList.size());
    }
}
