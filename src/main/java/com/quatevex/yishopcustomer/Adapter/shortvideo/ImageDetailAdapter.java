/*
 * Adds two row kinds to the comment list it extends: type 4, a swipeable image banner with a dot
 * indicator, and type 5, the note body with a title, a mixed text-and-tag description and an
 * optional topic. getItemType maps each model class to its type, registerItemTypes ties each type
 * to a layout, and convert binds by the holder's view type. Any other item falls through to the
 * superclass at each of these three points. coverRatio is the one piece of shared state, and each
 * banner bind reads it, so it must be set before the banner row is bound.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.IndicatorCircleNavigator;
import com.quatevex.yishopcustomer.View.span.SpanFactory;
import com.quatevex.yishopcustomer.View.ViewPagerIndicatorBinder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.ImageDetailBannerModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import app.resources.util.StringUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ImageDetailAdapter extends ShortVideoCommentAdapter {

    /**
     * ConstraintLayout ratio string for the banner pager, read as width over height: "0.75" on a
     * 300px-wide pager gives a height of 400px.
     */
    public String coverRatio = "0.75";


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 4:
                ImageDetailBannerModel imageDetailBannerModel = (ImageDetailBannerModel) item;
                MagicIndicator indicator = holder.getView(R.id.indicator);
                ViewPager2 viewPager2 = holder.getView(R.id.viewpager2);
                // The pager's layout params are edited in place, so the ratio follows any change
                // to coverRatio made before this row binds again.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager2.getLayoutParams();
                layoutParams.dimensionRatio = coverRatio;
                // A fresh page adapter is built on every bind, so a recycled holder never shows
                // the previous note's images.
                ImageNoteHeadAdapter adapter = new ImageNoteHeadAdapter(imageDetailBannerModel.list);
                viewPager2.setAdapter(adapter);
                // The indicator is hidden when the image list is empty per StringUtil.isEmpty or
                // holds exactly one image, where there is nothing to swipe between.
                if (StringUtil.isEmpty(imageDetailBannerModel.list) || imageDetailBannerModel.list.size() == 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    // One circle per image, 4dp apart, grey when idle and red when selected; the
                    // binder then keeps the selected circle in step with the pager's page.
                    IndicatorCircleNavigator circleNavigator = new IndicatorCircleNavigator(getContext());
                    circleNavigator.setCircleCount(imageDetailBannerModel.list.size());
                    circleNavigator.setNormalColor(Color.LTGRAY);
                    circleNavigator.setSelectedColor(Color.RED);
                    circleNavigator.setCircleSpacing(ViewUtils.dpToPx(getContext(), 4));
                    indicator.setNavigator(circleNavigator);
                    ViewPagerIndicatorBinder.bindToPager(indicator, viewPager2);
                }

                break;
            case 5:
                CardListModel listModel = (CardListModel) item;
                holder.setText(R.id.tv_note_name, listModel.video_title);

                TextView tvContent = holder.getView(R.id.tv_note_content);
                // The TextView is cleared first because the loop below only appends, and a reused
                // holder would otherwise keep the previous note's text.
                tvContent.setText("");
                for (UploadVideoDesp videoDesp : listModel.video_desc) {
                    // Tag segments become spans built by SpanFactory, while plain segments are
                    // appended as their raw name, in list order.
                    if (videoDesp.is_tag) {
                        CharSequence span = SpanFactory.createTagSpan(getContext(), videoDesp);
                        tvContent.append(span);
                    } else {
                        tvContent.append(videoDesp.name);
                    }

                }

                // LinkMovementMethod lets clickable spans in the description receive taps, and the
                // transparent highlight hides the pressed-span background.
                tvContent.setHighlightColor(Color.TRANSPARENT);
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());

                // The topic group is shown only when catId is non-empty, and its label comes from
                // catName.
                if (!StringUtil.isEmpty(listModel.catId)) {
                    holder.setVisible(R.id.group_topic, true);
                    holder.setText(R.id.tv_topic_name, listModel.catName);
                } else {
                    holder.setGone(R.id.group_topic, true);
                }
                return;
            default:
                super.convert(holder, item);
                break;

        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate lookup) {

        // Types 4 and 5 are registered before the superclass adds its own types, and the same
        // delegate is passed on and returned.
        lookup.addItemType(4, R.layout.item_short_video_image_detail_head);
        lookup.addItemType(5, R.layout.item_short_video_image_detail_content);

        super.registerItemTypes(lookup);
        return lookup;
    }

    @Override
    public int getItemType(Object item) {

        // These class checks run before the superclass mapping, so banner and note models never
        // reach the comment types.
        if (item instanceof ImageDetailBannerModel) {
            return 4;
        }

        if (item instanceof CardListModel) {
            return 5;
        }

        return super.getItemType(item);
    }
}
