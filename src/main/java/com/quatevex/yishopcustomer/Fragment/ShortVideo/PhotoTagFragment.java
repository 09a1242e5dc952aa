/*
 * Lets the user swipe through a list of photos and pin tags on them before publishing. onCreate
 * reads the photo list, the start index and a type value from the hosting activity's intent, and
 * onCreateView then builds a horizontal ViewPager2 over that list. Adding a tag opens
 * TagChoiceActivity with a TagInfoBean sized to the screen. The returned tag is appended to that
 * photo's tagList, using the position carried in the bean. The next-step button fills in missing
 * crop paths and passes the list and the type on to PublishEditActivity.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.PublishEditActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.TagChoiceActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.TagImageAdapter;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;

public class PhotoTagFragment extends YSCBaseFragment
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.vp_content)
    ViewPager2 vp_content;

    /**
     * Photo list read from the intent's KEY_URL extra and handed to the adapter; the next step
     * publishes the adapter's getData().
     */
    private ArrayList<PhotoTagModel> models;
    /**
     * Width-to-height ratio of the area left for a photo. It is set in initViewPager and used both
     * by createTagInfo and as the adapter's minAspectRatio.
     */
    private float picRatio;
    /**
     * Page shown first, read from KEY_POINTS. It is 0 when that extra is absent, and createIntent
     * does not set it.
     */
    private int currentIndex;
    private TagImageAdapter adapter;
    /**
     * Passed through unchanged to PublishEditActivity; it is 0 unless the intent carries KEY_TYPE.
     */
    private int tagType;

    /**
     * 创建出入标签界面的值
     *
     * @param photoTagModel 图片模型
     * @param position 图片对应的索引，方便进行打标签等操作
     */
    private TagInfoBean createTagInfo(PhotoTagModel photoTagModel, int position) {
        TagInfoBean tagInfoBean = new TagInfoBean();
        tagInfoBean.setCanMove(true);
        tagInfoBean.setLeft(true);
        // The position travels to TagChoiceActivity and back, so that onActivityResult knows which
        // photo receives the tag.
        tagInfoBean.setPosition(position);
        tagInfoBean.setPicWidth(photoTagModel.width);
        // A photo at least as wide for its height as picRatio keeps its real height; a taller one
        // is cut to width / picRatio. With picRatio 0.6, a 1000x1200 photo (ratio 0.83) keeps
        // 1200, while a 600x2000 photo (ratio 0.3) gets 600 / 0.6 = 1000.
        if (photoTagModel.width / (float) photoTagModel.height >= picRatio) {//如果这张图片宽高比比较大
            tagInfoBean.setPicHeight(photoTagModel.height);
        } else {
            tagInfoBean.setPicHeight((float) photoTagModel.width / picRatio);
        }
        //bitmap按宽适配屏幕
        tagInfoBean.setWidth(ViewUtils.getScreenWidth(getContext()));
        //按比例得到的bitmap的高度
        int bitmapHeight = (int) (tagInfoBean.getWidth() * tagInfoBean.getPicHeight() / tagInfoBean.getPicWidth());
        // A new tag starts at the centre, given as fractions 0.5 of the width and the height.
        tagInfoBean.setX(0.5);
        tagInfoBean.setY(0.5);
        // Continuing the 600x2000 example on a screen 1080 px wide, the height is 1080 * 1000 /
        // 600 = 1800.
        tagInfoBean.setHeight(bitmapHeight);
        return tagInfoBean;
    }

    private void initViewPager() {
        tvNextStep.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.colorPrimary, 50.0F));
        tvNum.setText(String.format("%d/%d", currentIndex + 1, models.size()));
        vp_content.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Screen width divided by the height left after 150dp and the status bar. For example,
        // 1080 / (2340 - 450 - 90) = 0.6 on a screen where 150dp is 450 px.
        picRatio = 1f * ViewUtils.getScreenWidth(getContext()) / (ViewUtils.getScreenHeight(getContext())
                - ViewUtils.dpToPx(getContext(), 150.0F) - ViewUtils.getStatusBarHeight(getContext()));
        adapter = new TagImageAdapter(models);
        adapter.minAspectRatio = picRatio;
        adapter.addTagCallback = (text, position) -> {
            // Quick repeated taps are ignored, so only one tag screen opens.
            if (ViewUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(getContext(), TagChoiceActivity.class);
            TagInfoBean tagInfoBean = createTagInfo(adapter.getItem(position), position);
            intent.putExtra(RequestKey.KEY_DATA.getValue(), tagInfoBean);

            startActivityForResult(intent, RequestCode.REQUEST_CODE_FOR_TAG.getValue());
        };
        vp_content.setAdapter(adapter);
        // Keeps up to models.size() pages on each side of the current one, so every photo page
        // stays created while swiping.
        vp_content.setOffscreenPageLimit(models.size());
        vp_content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based; position 0 of 3 photos shows 1/3.
                tvNum.setText(String.format("%d/%d", position + 1, models.size()));
            }
        });
        // Jumps to the start page without animation; the counter was already set for currentIndex
        // above.
        vp_content.setCurrentItem(currentIndex, false);
    }

    public static Intent createIntent(Context context, ArrayList<PhotoTagModel> models) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.PhotoTagFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_STATUS_DARK.getValue(), "true");
        intent.putExtra(RequestKey.KEY_URL.getValue(), models);
        intent.setClass(context, ShellActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_FOR_TAG:
                // A cancelled or empty result leaves the photos unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    TagInfoBean tagInfo = (TagInfoBean)
                            data.getSerializableExtra(RequestKey.KEY_DATA.getValue());
                    if (tagInfo == null) {
                        return;
                    }
                    // The tag is appended to the photo at the position that createTagInfo stored,
                    // and then only that page is redrawn.
                    adapter.getItem(tagInfo.getPosition()).tagList.add(tagInfo);
                    adapter.notifyItemChanged(tagInfo.getPosition());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen here, before onCreateView runs.
        layoutResId = R.layout.fragment_short_video_photo_tag;
        models = (ArrayList<PhotoTagModel>) getActivity().getIntent().getSerializableExtra(RequestKey.KEY_URL.getValue());
        currentIndex = getActivity().getIntent().getIntExtra(RequestKey.KEY_POINTS.getValue(), 0);
        tagType = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super returns the view, because initViewPager uses the bound views.
        initViewPager();
        return view;
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // Quick repeated taps are ignored, so publishing cannot start twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_next_step:
                // The dialog wraps the path fill-in and the launch call, and is dismissed as soon
                // as launchWithImages returns.
                progressDialog.show();
                for (PhotoTagModel photoTagModel : adapter.getData()) {
                    //没有裁剪路径时，使用原图路径
                    if (StringUtil.isEmpty(photoTagModel.imageUrl) && photoTagModel.cropPath == null) {
                        photoTagModel.cropPath = photoTagModel.imagePath;
                    }
                }
                PublishEditActivity.launchWithImages(getContext(), null, (ArrayList<PhotoTagModel>) adapter.getData(), tagType);
                progressDialog.dismiss();
                // Runs only after the publish screen has been launched.
                dispatchCallbackFinish();
                break;
        }
    }
}
