/*
 * Drives a tabbed section: tab titles sit in tabContainer, and fragmentViewContainer holds one
 * content LinearLayout per tab at the same index. selectTab stores the chosen index in the shared
 * template's tabInfo and calls refreshTabs. refreshTabs styles the titles, shows only the chosen
 * content and decides from that content's blocks whether pull-up loading is allowed. The
 * constructor never sets template or tabContainer, so callers must assign both before either
 * method runs. getCachedHolder hands back cached child holders for reuse.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class IndexTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.scrollViewTab)
    public        HorizontalScrollView      scrollViewTab;
    @BindView(R.id.flowLayoutTab)
    public        FlowLayout                flowLayoutTab;
    @BindView(R.id.activity_linearlayout_tab)
    public        LinearLayout              activity_linearlayout_tab;
    @BindView(R.id.fragmentViewContainer)
    public        FrameLayout               fragmentViewContainer;
    public        LinearLayout.LayoutParams tabParams;
    public        LinearLayout.LayoutParams firstTabParams;
    public        TemplateModel             template;
    public        ViewGroup                 tabContainer;
    public        Map<String, RecyclerView.ViewHolder> viewHolders;

    public IndexTabViewHolder(View itemView, androidx.fragment.app.FragmentActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        int maxWidth = ViewUtils.getScreenWidth(itemView.getContext());

        firstTabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the first tab gets a 10dp left margin, converted to pixels, and it fills the
        // parent's height.
        firstTabParams.leftMargin = ViewUtils.dpToPx(itemView.getContext(), 10.0F);
        // Each other tab is a quarter of the screen wide, so four fit across; for example a 1080px
        // screen gives 270px tabs.
        tabParams = new LinearLayout.LayoutParams(maxWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        viewHolders = new HashMap<>();
    }

    /**
     * Returns a cached holder only for types "custom" and "category". Any other type, or an id not
     * in the cache, gives null.
     */
    public RecyclerView.ViewHolder getCachedHolder(String type, String viewId) {
        RecyclerView.ViewHolder holder = null;
        if ("custom".equals(type) || "category".equals(type)) {
            holder = viewHolders.get(viewId);
            if (holder != null) {
                // A view that still has a parent cannot be added to another one, so the old parent
                // is emptied first. removeAllViews detaches every child of that parent, not only
                // this item view.
                if (holder.itemView.getParent() != null && holder.itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView.getParent()).removeAllViews();
                }
            }
        }
        return holder;
    }

    //刷新tab
    public void refreshTabs() {
        // Clamps an out-of-range index. For example, current 5 with 3 tabs becomes 0; with no tabs
        // it also becomes 0 and the loop below does nothing.
        if (template.tabInfo.current >= tabContainer.getChildCount()) {//实际tab数少于返回，则充值当前tab
            template.tabInfo.current = 0;
        }
        // A non-empty extra value on the container selects the size, bold and underline style. If
        // it is empty, the title's selected state is used instead.
        String tabType = ViewUtils.getExtraInfo(tabContainer, String.class);
        TextView textView;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            textView = tabContainer.getChildAt(i).findViewById(R.id.item_tab_title_textView);
            if (i == template.tabInfo.current) {

                if (!StringUtil.isEmpty(tabType)) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabContainer.getChildAt(i).findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                } else {
                    textView.setSelected(true);
                }

                // Assumes fragmentViewContainer has a LinearLayout child at every tab index, in
                // the same order as the titles.
                fragmentViewContainer.getChildAt(i).setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) fragmentViewContainer.getChildAt(i);
                // onPullUp is overwritten on each pass, so only the last child decides: it is true
                // when that child's tag is "1-2" and the tag before it starts with "5-". For
                // example, tags x, "5-3", "1-2" give true, while x, "1-2", "5-3" give false. With
                // fewer than two children the loop does not run and onPullUp keeps its earlier
                // value.
                for (int j = 1; j < linearLayout.getChildCount(); j++) {
                    //根据最后一个区块，设置是否可以上拉加载更多
                    String blockType = (String) linearLayout.getChildAt(j).getTag(R.id.type);
                    template.tabInfo.onPullUp = j == linearLayout.getChildCount() - 1 && "1-2".equals(blockType) && linearLayout.getChildAt(j - 1).getTag(R.id.type).toString().startsWith("5-");
                }
            } else {

                if (!StringUtil.isEmpty(tabType)) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tabContainer.getChildAt(i).findViewById(R.id.view_line).setVisibility(View.GONE);
                } else {
                    textView.setSelected(false);
                }
                fragmentViewContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tab切换
     *
     * @param index
     */
    public void selectTab(int index) {
        // The index is not checked here; refreshTabs resets it to 0 when it is not below the tab
        // count.
        template.tabInfo.current = index;
        refreshTabs();
    }
}
