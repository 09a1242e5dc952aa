/*
 * Entry screen for choosing media to publish: three titled tabs over two fragments, a multi-image
 * picker and a camera. Tab 0 shows the picker, and tabs 1 and 2 both show the camera, first set to
 * video or picture capture. onCreate configures the picker and its result callback, builds the
 * indicator, then selects tab 0. onTabSelected moves the indicator and calls switchFragment, which
 * adds each fragment the first time it is shown and afterwards only toggles visibility. Picked
 * videos go on to PublishEditActivity and picked photos to the photo-tagging screen.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.CameraFragment;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.PhotoTagFragment;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.ShortVideoPickerConfig;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import app.resources.util.StringUtil;

/**
 * 相册、拍视频、拍照的统一入口
 */
public class ShortVideoPublishActivity extends YSCBaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;

    /**
     * Also checked by onBackPressed, so the picker gets the first chance to handle back.
     */
    MultiImagePickerFragment imagePickerFragment;
    CameraFragment cameraFragment;

    /**
     * Index 0 is the picker and 1 the camera; switchFragment takes this position, not the tab
     * index.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * One title per indicator tab; the three titles map onto the two fragments.
     */
    List<String> titles = Arrays.asList("相册", "拍视频", "拍照");

    /**
     * Keeps the indicator's highlighted tab in step with the calls made from onCreate and
     * onTabSelected.
     */
    FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_short_video_publish;
        // The no-title feature has to be requested before the window content is set, so it comes
        // before super.onCreate, just as layoutId does.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Black status and navigation bars with light navigation icons, matching the black
        // indicator background.
        applyStatusBarColor(0xFF000000);
        immersionBar.navigationBarColor(R.color.black);
        immersionBar.navigationBarDarkIcon(false);
        immersionBar.init();

        // Picker limits: at most 9 items in 4 columns and no camera cell. Every media type except
        // GIF is allowed, preview is on, videos must run between 2 and 60 seconds (2000 and 60000
        // ms), and original files are kept.
        MultiPickerBuilder option = ImagePicker.withMulti(new ShortVideoPickerConfig());
        option.setMaxCount(9);
        option.setShowCamera(false);
        option.setColumnCount(4);
        option.mimeTypes(MimeType.ofAll());
        option.filterMimeTypes(MimeType.GIF);
        option.setPreview(true);
        option.setMaxVideoDuration(60000L);
        option.setMinVideoDuration(2000L);
        option.setOriginal(true);
        imagePickerFragment = option.pickWithFragment(items -> {
            // get(0) assumes the callback never delivers an empty list. When the first item's
            // isVideo() is true, only that item's path goes to PublishEditActivity, with no list
            // and type 0. The other items are not passed on.
            if (items.get(0).isVideo()) {
                hideKeyboard();
                PublishEditActivity.launchWithImages(ShortVideoPublishActivity.this, items.get(0).path, null, 0);
                return;
            }

            // Each photo becomes a PhotoTagModel holding its path and size; the Pair from
            // ImageUtils.getImageSize is stored with first as width and second as height, both
            // cast to Integer.
            ArrayList<PhotoTagModel> photoTagModels = new ArrayList<>();
            for (ImageItem imageItem : items) {
                PhotoTagModel photoTagModel = new PhotoTagModel();
                photoTagModel.imagePath = imageItem.path;
                Pair imageSize = ImageUtils.getImageSize(photoTagModel.imagePath);
                photoTagModel.width = (Integer) imageSize.first;
                photoTagModel.height = (Integer) imageSize.second;
                photoTagModels.add(photoTagModel);
            }

            hideKeyboard();
            // The whole list goes to the tagging screen through PhotoTagFragment.createIntent.
            startActivity(PhotoTagFragment.createIntent(ShortVideoPublishActivity.this, photoTagModels));
        });

        fragments.add(imagePickerFragment);

        // The camera fragment is shared by tabs 1 and 2; only its capture mode differs.
        cameraFragment = new CameraFragment();
        fragments.add(cameraFragment);

        initIndicator();

        StringUtil.setTranslucentStatus(this);

        // Tab 0 is marked without animation and the picker is added as the first fragment; the
        // camera is not added until a camera tab is chosen.
        indicatorHelper.handlePageSelected(0, false);
        switchFragment(0);
    }

    /**
     * Builds a tab strip with one title per entry in titles, spread across the width by adjust
     * mode and underlined by a white rounded line sized to the title. Clicking a title calls
     * onTabSelected with its index. Attaching the strip to indicatorHelper lets handlePageSelected
     * drive the highlight.
     */
    private void initIndicator() {
        hideKeyboard();

        CommonNavigator commonNavigator = new CommonNavigator(this);
        mIndicator.setBackgroundColor(Color.BLACK);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                indicator.setRoundRadius(10);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#B8B8B8"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    onTabSelected(index);
                });
                return colorTransitionPagerTitleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(mIndicator);
    }

    /**
     * Sets the camera mode before the fragment is shown, and tab 0 leaves the camera mode as it
     * was. Example: tab 2 sets MODE_PICTURE, highlights tab 2 and shows fragment 1.
     */
    private void onTabSelected(int index) {
        if (index == 2) {
            cameraFragment.setCaptureMode(CameraFragment.MODE_PICTURE);
        } else if (index == 1) {
            cameraFragment.setCaptureMode(CameraFragment.MODE_VIDEO);
        }
        indicatorHelper.handlePageSelected(index);
        switchFragment(index == 2 ? 1 : index);
    }

    /**
     * In one transaction, hides every other fragment that is already added, then shows the target
     * or, on first use, adds it to the container. commitAllowingStateLoss avoids an exception if
     * this runs after state is saved.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // When the picker consumes the press the activity stays open.
        if (imagePickerFragment != null && imagePickerFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the content around it does not
     * shift.
     */
    public void setIndicatorVisible(boolean visible) {
        if (visible) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
