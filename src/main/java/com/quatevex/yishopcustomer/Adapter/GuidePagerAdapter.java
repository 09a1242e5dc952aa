/*
 * Shows one full-page image per entry in imageUrls. It inflates an ImageView for each page the
 * pager asks for and removes it from the container when the pager discards that page.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Must be set before the pager calls getCount, which reads its size.
     */
    public List<String> imageUrls;

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so a page belongs to a
        // view only when the two are the same object.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent and then added to the container, so the container's default
        // layout params apply.
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_guide_item, null);
        ViewUtils.loadImage(
                container.getContext(),
                ViewUtils.getImageUrl(imageUrls.get(position)),
                imageView
        );
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
