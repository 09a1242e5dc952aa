/*
 * Multi-type adapter for the user-center page. Each CommonItemModel's viewType (0–7) picks a
 * layout in registerItemTypes, and convert sends it to a bind method: 0 and 6 are two header
 * layouts, 1 and 7 asset grids, 2 order entries, 3 a title grid, 4 a single title row, 5 a banner.
 * Nested RecyclerViews get a new TopButtonAdapter, ButtonAdapter or TitleAdapter on each bind. All
 * of them share the inherited onClickListener, which dispatches on the view-type tags set here.
 * The header bind reads customButtonModels by fixed index 0–4, so those five entries must exist
 * and entry 0 must carry SystemConfigModel.
 */
package com.quatevex.yishopcustomer.Adapter.usercenter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.ResponseModel.User.CustomButtonModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.ViewModel.User.CommonItemModel;
import com.quatevex.yishopcustomer.ViewModel.User.TitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdapter extends MultiItemAdapter<CommonItemModel> implements com.chad.library.adapter.base.module.LoadMoreModule {

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Both header layouts start with a spacer, sized once per holder to the status bar height
        // plus 5dp converted to pixels, so header content clears the status bar.
        if (viewType == 0 || viewType == 6) {
            helper.getView(R.id.space_top_line).getLayoutParams().height = ViewUtils.getStatusBarHeight(getContext()) + ViewUtils.dpToPx(getContext(), 5.0f);
        }
    }

    /**
     * Pads the banner 10dp on the left, top and right and 0 at the bottom, shows a white rounded
     * placeholder, auto-plays in a loop and takes its pages from item.models.
     */
    private void setupBanner(BaseViewHolder helper, CommonItemModel item) {
        Banner banner = helper.getView(R.id.banner);
        int padding = ViewUtils.dpToPx(getContext(), 10.0f);
        banner.setPadding(padding, padding, padding, 0);
        banner.setPlaceholder(R.drawable.bg_white_radius_10);
        banner.setAutoPlay(true);
        banner.setLoop(true);
        banner.setIndicatorConfig(new BannerIndicatorConfig(4, null));
        banner.setPages(item.models);
    }

    /**
     * Draws an asset grid with spanCount columns from item.customButtonModels. Null colors are
     * passed on so TopButtonAdapter falls back to its #666666 default.
     */
    private void bindAssets(BaseViewHolder holder,
                            CommonItemModel item,
                            int spanCount,
                            String nameColor,
                            String numColor,
                            int numTextSize,
                            int iconMode) {
        holder.setText(R.id.tv_assets_title, item.title);
        RecyclerView r = holder.getView(R.id.recyclerView);
        r.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        r.setHasFixedSize(true);
        // A fresh child adapter is created on every bind, so the grid always reflects the current
        // item's buttons.
        r.setAdapter(new TopButtonAdapter(item.customButtonModels, nameColor, numColor, numTextSize, iconMode, onClickListener));
        r.setVisibility(View.VISIBLE);
    }

    private void bindTitleItem(BaseViewHolder helper, CommonItemModel item) {
        // Only the first model is used; an empty models list throws IndexOutOfBoundsException.
        TitleModel model = (TitleModel) item.models.get(0);
        StringUtil.setExtraInfo(helper.itemView, model.extraInfo);
        // extraInfo is the row's view type, which the click listener reads with getViewType
        ViewUtils.setViewType(helper.itemView, ViewType.fromOrdinal(model.extraInfo));
        helper.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Sets up a titled order section whose "check all" area is tagged as the all-orders type and
     * shows its arrow, above a five-column ButtonAdapter grid built from item.models.
     */
    private void bindOrderEntries(BaseViewHolder helper, CommonItemModel item) {
        helper.setText(R.id.textViewTitle, item.title);
        StringUtil.setExtraInfo(helper.getView(R.id.layoutCheckAllOrder), ViewType.VIEW_TYPE_ALL_ORDER.ordinal());
        ViewUtils.setViewType(helper.getView(R.id.layoutCheckAllOrder), ViewType.VIEW_TYPE_ALL_ORDER);
        helper.getView(R.id.layoutCheckAllOrder).setOnClickListener(onClickListener);
        helper.setVisible(R.id.linearLayoutRightArrow, true);
        ((RecyclerView) helper.getView(R.id.recyclerViewOrderAbout)).setLayoutManager(new GridLayoutManager(getContext(), 5));
        ((RecyclerView) helper.getView(R.id.recyclerViewOrderAbout)).setAdapter(new ButtonAdapter(item.models, onClickListener));
    }

    /**
     * Same layout as the order entries, but the arrow is removed. The four-column grid uses
     * TitleAdapter, which casts every entry of item.models to TitleModel.
     */
    private void bindOrderGrid(BaseViewHolder helper, CommonItemModel item) {
        helper.setText(R.id.textViewTitle, item.title);
        helper.setGone(R.id.linearLayoutRightArrow, true);
        ((RecyclerView) helper.getView(R.id.recyclerViewOrderAbout)).setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((RecyclerView) helper.getView(R.id.recyclerViewOrderAbout)).setAdapter(new TitleAdapter(item.models, onClickListener));
    }

    /**
     * Fills the profile header: background, optional white shade, avatar, name or login prompt,
     * the settings, message, rank and pay-code controls switched by entries 1–4, then a row of
     * shortcut buttons.
     */
    private void bindTopHeader(BaseViewHolder helper, CommonItemModel item) {

        CustomButtonModel.SystemConfigModel systemConfigModel = item.customButtonModels.get(0).SystemConfigModel;

        // The primary color is set as the background color first, so it shows behind a transparent
        // or still-loading image.
        helper.setBackgroundColor(R.id.fragment_user_top_background, AppState.getInstance().getPrimaryColor());

        // Background priority: a configured image URL (falling back to the default mipmap), then a
        // zero-radius drawable when custom_nav is set, then the default mipmap.
        if (!StringUtil.isEmpty(systemConfigModel.user_bg_img)) {
            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(systemConfigModel.user_bg_img, false), (ImageView) helper.getView(R.id.fragment_user_top_background), R.mipmap.bg_user_top);
        } else if (systemConfigModel.custom_nav) {
            helper.setImageDrawable(R.id.fragment_user_top_background, DrawableManager.getInstance().createRoundedDrawable(0.0f));
        } else {
            helper.setImageResource(R.id.fragment_user_top_background, R.mipmap.bg_user_top);
        }

        if ("1".equals(systemConfigModel.user_bg_shade)) {
            helper.setVisible(R.id.fragment_user_top_background_white, true);
            helper.setImageDrawable(R.id.fragment_user_top_background_white,
                DrawableManager.getInstance().createGradientDrawable(Color.WHITE, 0, 0, GradientDrawable.Orientation.BOTTOM_TOP));

        } else {
            helper.setGone(R.id.fragment_user_top_background_white, true);
        }
        if (!StringUtil.isEmpty(systemConfigModel.headimg)) {
            // A local file path is passed to the loader unchanged; anything else is passed as the
            // resolved image URL.
            if (ViewUtils.isLocalFile(ViewUtils.getImageUrl(systemConfigModel.headimg, false))) {
                ViewUtils.loadAvatar(helper.itemView.getContext(), systemConfigModel.headimg,
                    (ImageView) helper.getView(R.id.fragment_user_top_avatarCircleImageView));
            } else {
                ViewUtils.loadAvatar(helper.itemView.getContext(), ViewUtils.getImageUrl(systemConfigModel.headimg, false),
                    (ImageView) helper.getView(R.id.fragment_user_top_avatarCircleImageView));
            }
            // A real avatar is fully opaque, while the placeholder is dimmed to 30% alpha.
            helper.getView(R.id.fragment_user_top_avatarCircleImageView).setAlpha(1.0f);
        } else {
            helper.setImageResource(R.id.fragment_user_top_avatarCircleImageView, R.mipmap.pl_user_avatar);
            helper.getView(R.id.fragment_user_top_avatarCircleImageView).setAlpha(0.3f);
        }

        ViewUtils.setViewType(helper.getView(R.id.fragment_user_top_avatarCircleImageView), ViewType.VIEW_TYPE_AVATAR);
        helper.getView(R.id.fragment_user_top_avatarCircleImageView).setOnClickListener(onClickListener);

        // When the user is not logged in, the name field shows the login prompt and keeps the text
        // color it already had.
        if (AppState.getInstance().isLoggedIn()) {
            helper.setText(R.id.fragment_user_top_nameTextView, systemConfigModel.user_name);
            // user_text_color must be a valid hex color; Color.parseColor throws on anything else.
            // The rank and pay-code text use it the same way.
            helper.setTextColor(R.id.fragment_user_top_nameTextView, Color.parseColor(systemConfigModel.user_text_color));
        } else {
            helper.setText(R.id.fragment_user_top_nameTextView, R.string.clickToLogin);
        }
        ViewUtils.setViewType(helper.getView(R.id.fragment_user_top_nameTextView), ViewType.VIEW_TYPE_NAME);
        helper.getView(R.id.fragment_user_top_nameTextView).setOnClickListener(onClickListener);

        // Entries 1 to 4 act as on/off switches by fixed position (settings, messages, rank, pay
        // code), and only "1" turns one on.
        if ("1".equals(item.customButtonModels.get(1).is_check)) {
            helper.setVisible(R.id.fragment_user_top_settingImageButton, true);
            ViewUtils.setViewType(helper.getView(R.id.fragment_user_top_settingImageButton), ViewType.VIEW_TYPE_SETTING);
            helper.getView(R.id.fragment_user_top_settingImageButton).setOnClickListener(onClickListener);
        } else {
            helper.setGone(R.id.fragment_user_top_settingImageButton, true);
        }
        if ("1".equals(item.customButtonModels.get(2).is_check)) {
            helper.setVisible(R.id.fragment_user_top_messageImageButton, true);
            ViewUtils.setViewType(helper.getView(R.id.fragment_user_top_messageImageButton), ViewType.VIEW_TYPE_MESSAGE);
            helper.getView(R.id.fragment_user_top_messageImageButton).setOnClickListener(onClickListener);
            helper.setTextColor(R.id.fragment_user_top_badgeTextView, AppState.getInstance().getPrimaryColor());
            // The unread count is parsed as an integer, so a non-numeric value throws
            // NumberFormatException. For example, "5" shows 5, "150" shows 99+, and "0" hides the
            // badge.
            if (!ViewUtils.isNull(systemConfigModel.no_read_count) && Integer.valueOf(systemConfigModel.no_read_count) > 0) {
                helper.setText(R.id.fragment_user_top_badgeTextView, Integer.valueOf(systemConfigModel.no_read_count) > 99 ? "99+" : systemConfigModel.no_read_count + "");
                helper.setVisible(R.id.fragment_user_top_badgeTextView, true);
            } else {
                helper.setGone(R.id.fragment_user_top_badgeTextView, true);
            }
        } else {
            helper.setGone(R.id.fragment_user_top_messageImageButton, true);
            // When messages are off, the badge is hidden too, so a count from an earlier bind
            // cannot linger.
            helper.setGone(R.id.fragment_user_top_badgeTextView, true);
        }
        // The rank shows only when its switch is on and a rank name exists.
        if ("1".equals(item.customButtonModels.get(3).is_check) && !StringUtil.isEmpty(systemConfigModel.rank_name)) {
            helper.setVisible(R.id.fragment_user_top_rankTextView, true);
            helper.setText(R.id.fragment_user_top_rankTextView, systemConfigModel.rank_name);
            helper.setTextColor(R.id.fragment_user_top_rankTextView, Color.parseColor(systemConfigModel.user_text_color));
        } else {
            helper.setGone(R.id.fragment_user_top_rankTextView, true);
        }
        if ("1".equals(item.customButtonModels.get(4).is_check)) {
            helper.setVisible(R.id.iv_pay_code, true);
            helper.setVisible(R.id.tv_user_code, true);
            helper.setTextColor(R.id.tv_user_code, Color.parseColor(systemConfigModel.user_text_color));
            ViewUtils.setViewType(helper.getView(R.id.tv_user_code), ViewType.VIEW_TYPE_TOOL_PAYMENT);
            helper.getView(R.id.tv_user_code).setOnClickListener(onClickListener);
        } else {
            helper.setGone(R.id.tv_user_code, true);
            helper.setGone(R.id.iv_pay_code, true);
        }

        List<CustomButtonModel> customButtons = new ArrayList<>();
        for (CustomButtonModel customButtonModel : item.customButtonModels) {
            // Skips null entries, entries with no URL, entries switched off with "0", and the
            // message shortcut, which has its own button above. Entries 0–4 also reach the grid if
            // they carry a URL.
            if (ViewUtils.isNull(customButtonModel) || StringUtil.isEmpty(customButtonModel.url) || "0".equals(customButtonModel.is_check) || "coll_message".equals(customButtonModel.code)) {
                continue;
            }
            customButtons.add(customButtonModel);
        }

        RecyclerView r = helper.getView(R.id.recyclerView);
        // The span count equals the number of buttons, so they fill one row; for example, 4
        // buttons give 4 columns. The empty case is hidden instead, since GridLayoutManager
        // rejects a span count below 1.
        if (!StringUtil.isEmpty(customButtons)) {
            r.setLayoutManager(new GridLayoutManager(getContext(), customButtons.size()));
            r.setHasFixedSize(true);
            // Name and count both use user_text_color, with 12dp counts. Mode 6 means the
            // scan_code icon uses the name-color tint, not the mode-1 tint.
            r.setAdapter(new TopButtonAdapter(customButtons, systemConfigModel.user_text_color, systemConfigModel.user_text_color, 12, 6, onClickListener));
            r.setVisibility(View.VISIBLE);
        } else {
            r.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemType(CommonItemModel item) {
        // A null viewType maps to -1, which registerItemTypes does not register.
        if (!ViewUtils.isNull(item.viewType)) {
            return item.viewType;
        } else {
            return -1;
        }
    }

    @Override
    public com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate registerItemTypes(com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate helper) {
        // Types 2 and 3 share one layout and differ only in how they are bound. Types 1 and 7
        // share the assets layout in the same way.
        helper.addItemType(0, R.layout.fragment_user_top_left);
        helper.addItemType(1, R.layout.fragment_user_item_assets);
        helper.addItemType(2, R.layout.fragment_user_item_layout);
        helper.addItemType(3, R.layout.fragment_user_item_layout);
        helper.addItemType(4, R.layout.fragment_user_item_logoff);
        helper.addItemType(5, R.layout.layout_banner);
        helper.addItemType(6, R.layout.fragment_user_top_center);
        helper.addItemType(7, R.layout.fragment_user_item_assets);
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonItemModel item) {
        // Dispatch uses the holder's view type, which comes from getItemType. A type not listed
        // here leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 5:
                setupBanner(helper, item);
                break;
            case 4:
                bindTitleItem(helper, item);
                break;
            case 1:
                // Type 1 uses 4 columns, the default name color, the secondary color for counts,
                // 14dp counts and mode 1, which gives the scan_code icon its special tint.
                bindAssets(helper, item, 4, null, AppState.getInstance().getSecondaryColorHex(), 14, 1);
                break;
            case 7:
                // Type 7 uses 5 columns, default colors for both texts and 14dp counts. Its mode 7
                // does not trigger the scan_code tint.
                bindAssets(helper, item, 5, null, null, 14, 7);
                break;
            case 2:
                bindOrderEntries(helper, item);
                break;
            case 3:
                bindOrderGrid(helper, item);
                break;
            case 0:
            case 6:
                bindTopHeader(helper, item);
                break;
        }
    }
}
