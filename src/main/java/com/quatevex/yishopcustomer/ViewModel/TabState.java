/*
 * Models one bottom-navigation tab: it binds the tab's views, tracks whether the tab is selected,
 * picks its icon, text colour and cart badge, and links the tab to a fragment. Each constructor
 * ends in initTab() or initTabTwo(), and these end in refreshTabView(). click() and unclick()
 * change the selection and then redraw the tab. A selected tab whose nav_class is "index-icon"
 * shows a second layout with a home icon that switches between two scroll states. That state is
 * static and shared by every instance. Clicking such a tab again scrolls its fragment to the
 * bottom or back to the top.
 */
package com.quatevex.yishopcustomer.ViewModel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Fragment.CartFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.util.Map;

public class TabState {
  /**
   * select is the current choice; lastSelect becomes true only after click() has redrawn the tab,
   * so it is true from the second click onward on a tab that is already selected.
   */
  private boolean select = false;          //是否被选中
  private boolean lastSelect = false;      //是否上次被选中
  private TabViewHolder holder;
  private Activity mContext;

  /**
   * Compared by contains(). It is set from the fragment's simple class name, or by
   * setFragmentName() when no fragment is attached.
   */
  private String mFragmentName;           // 唯一标识
  private YSCBaseFragment fragment;
  private DataModel.SiteNavListBean site_nav_list;
  private Map<String, String> params;
  /**
   * -1 means no style colour, so the app's primary colour and the plain icons are used.
   */
  private int styleColor = -1;            //手动针对风格
  public static final int STATE_TOP = 0;              //天猫等风格的首页滚动到顶部状态
  public static final int STATE_RECOMMEND = 1;        //天猫等风格的首页滚动到底部状态
  /**
   * Static, so every TabState instance shares one scroll state. Changing it from one tab changes
   * what the others read in refreshTabView().
   */
  private static int state = STATE_TOP;  //滚动的为顶部还是底部
  private Resources mResources;
  private boolean isCart;
  private ColorManager colorManager;
  private UrlRouter2 browserUrlManager;
  private String ruleurl;

  /**
   * Builds a tab with no fragment and no params: the text gets the default colours and the
   * circular background is turned gray. mFragmentName stays null, so contains() returns false
   * until setFragment() or setFragmentName() is called.
   */
  public TabState(Activity mContext, View view, DataModel.SiteNavListBean site_nav_list) {
    this.mContext = mContext;
    this.site_nav_list = site_nav_list;
    // With a null view, the holder, colorManager and mResources all stay null, and
    // refreshTabView() then leaves the tab alone.
    if (view != null) {
      this.holder = new TabState.TabViewHolder(view);
      colorManager = new ColorManager(holder.view.getContext());
      mResources = holder.view.getContext().getResources();
    }
    this.fragment = null;
    this.params = null;
    browserUrlManager = new UrlRouter2();
    initTabTwo();
  }

  public TabState(Activity context, View view, DataModel.SiteNavListBean site_nav_list, YSCBaseFragment fragment, Map<String, String> params, int styleColor) {
    // styleColor must be set before initTabState(), because initTab() reads it when tinting the
    // views.
    this.styleColor = styleColor;
    initTabState(context, view, site_nav_list, fragment, params);
  }

  public TabState(Activity context, View view, DataModel.SiteNavListBean site_nav_list, YSCBaseFragment fragment, Map<String, String> params) {
    initTabState(context, view, site_nav_list, fragment, params);
  }

  private void initTabState(Activity context, View view, DataModel.SiteNavListBean site_nav_list, YSCBaseFragment fragment, Map<String, String> params) {
    this.mContext = context;
    this.site_nav_list = site_nav_list;

    if (view != null) {
      this.holder = new TabState.TabViewHolder(view);
      colorManager = new ColorManager(holder.view.getContext());
      mResources = holder.view.getContext().getResources();
    }
    this.fragment = fragment;
    this.params = params;
    if (fragment != null) {
      this.mFragmentName = fragment.getClass().getSimpleName();
      // Gives the fragment a link back to this tab, which it can use to reach the tab later.
      this.fragment.setTabState(this);
    }
    browserUrlManager = new UrlRouter2();
    initTab();
  }


  private void initTab() {
    // Here the cart flag depends on the fragment's class. initTabTwo() decides it from nav_link
    // instead.
    if (this.fragment != null && this.fragment instanceof CartFragment) {
      this.isCart = true;
    }
    if (holder != null) {
      holder.activity_root_tab_textView.setText(site_nav_list.nav_name);
      int primaryColor = AppState.getInstance().getPrimaryColor();
      // A style colour given to the constructor replaces the app's primary colour for the
      // background tint, the badge and the text colours.
      if (styleColor != -1) {
        primaryColor = styleColor;
      }
      holder.activity_index_bg_circular.setBackground(ViewUtils.tintDrawable(holder.activity_index_bg_circular.getBackground(), primaryColor));
      this.holder.mCartTextView.setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.WHITE, 1, primaryColor, 30));
      this.holder.activity_root_tab_textView.setTextColor(colorManager.getSelectedColors(primaryColor));
    }
    refreshTabView();
  }

  private void initTabTwo() {
    // Only the exact link "page/cart" marks the tab as a cart here, while getCartTab() also
    // accepts the multistore and shopformats cart links.
    if ("page/cart".equals(site_nav_list.nav_link)) {
      this.isCart = true;
    }
    if (holder != null) {
      holder.activity_root_tab_textView.setText(site_nav_list.nav_name);
      holder.activity_root_tab_textView.setTextColor(colorManager.getSelectedDefaultColors());
      this.holder.mCartTextView.setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.WHITE, 1, AppState.getInstance().getPrimaryColor(), 30));
      holder.activity_index_bg_circular.setBackground(ViewUtils.toGrayDrawable(holder.activity_index_bg_circular.getBackground()));
    }
    refreshTabView();
  }

  /**
   * Changes only the shared static state; no view changes until a tab calls changeTabState() or
   * refreshTabView().
   */
  public static void setState(int state) {
    TabState.state = state;
  }

  /**
   * Fills in nav_icon and then nav_icon_active, but only when ViewUtils.isEmptyIcon() reports that
   * the icon is empty. The bean's nav_link is tried first, and the position is used only when no
   * pattern matches. Example: nav_link "/cart.html" gives tab_cart_normal at any position, while
   * "page/goods" at position 1 gives tab_category_normal. A position above 4 leaves the icon
   * empty.
   */
  public static void setTabDefaultIcon(DataModel.SiteNavListBean siteNavListBean, int position) {
    if (ViewUtils.isEmptyIcon(siteNavListBean.nav_icon)) {
      if (siteNavListBean.nav_link.matches("^page/index$|^/index.html$")) {
        siteNavListBean.nav_icon = R.drawable.tab_home_normal;
      } else if (siteNavListBean.nav_link.matches("^page/category$|^/category.html$")) {
        siteNavListBean.nav_icon = R.drawable.tab_category_normal;
      } else if (siteNavListBean.nav_link.matches("^page/shop_street$|^/shop_street.html$")) {
        siteNavListBean.nav_icon = R.drawable.tab_location_normal;
      } else if (siteNavListBean.nav_link.matches("^page/cart$|^/cart.html$")) {
        siteNavListBean.nav_icon = R.drawable.tab_cart_normal;
      } else if (siteNavListBean.nav_link.matches("^page/user$|^/user.html$")) {
        siteNavListBean.nav_icon = R.drawable.tab_user_normal;
      } else {
        switch (position) {
          case 0:
            siteNavListBean.nav_icon = R.drawable.tab_home_normal;
            break;
          case 1:
            siteNavListBean.nav_icon = R.drawable.tab_category_normal;
            break;
          case 2:
            siteNavListBean.nav_icon = R.drawable.tab_location_normal;
            break;
          case 3:
            siteNavListBean.nav_icon = R.drawable.tab_cart_normal;
            break;
          case 4:
            siteNavListBean.nav_icon = R.drawable.tab_user_normal;
            break;
          default:
            break;
        }
      }
    }

    // The active icon uses the same link patterns and position fallback, choosing the *_selected
    // drawables.
    if (ViewUtils.isEmptyIcon(siteNavListBean.nav_icon_active)) {
      if (siteNavListBean.nav_link.matches("^page/index$|^/index.html$")) {
        siteNavListBean.nav_icon_active = R.drawable.tab_home_selected;
      } else if (siteNavListBean.nav_link.matches("^page/category$|^/category.html$")) {
        siteNavListBean.nav_icon_active = R.drawable.tab_category_selected;
      } else if (siteNavListBean.nav_link.matches("^page/shop_street$|^/shop_street.html$")) {
        siteNavListBean.nav_icon_active = R.drawable.tab_location_selected;
      } else if (siteNavListBean.nav_link.matches("^page/cart$|^/cart.html$")) {
        siteNavListBean.nav_icon_active = R.drawable.tab_cart_selected;
      } else if (siteNavListBean.nav_link.matches("^page/user$|^/user.html$")) {
        siteNavListBean.nav_icon_active = R.drawable.tab_user_selected;
      } else {
        switch (position) {
          case 0:
            siteNavListBean.nav_icon_active = R.drawable.tab_home_selected;
            break;
          case 1:
            siteNavListBean.nav_icon_active = R.drawable.tab_category_selected;
            break;
          case 2:
            siteNavListBean.nav_icon_active = R.drawable.tab_location_selected;
            break;
          case 3:
            siteNavListBean.nav_icon_active = R.drawable.tab_cart_selected;
            break;
          case 4:
            siteNavListBean.nav_icon_active = R.drawable.tab_user_selected;
            break;
          default:
            break;
        }
      }
    }
  }


  /**
   * Runs only while the tab shows the index-icon style. The state becomes STATE_TOP only if the
   * fragment reports that it scrolled. Any exception, including the one thrown when fragment is
   * null, is printed and the state is left unchanged.
   */
  private void toTop() {
    if (isTaobaoState()) {
      try {
        if (this.fragment.scrollToTop()) {
          changeTabState(STATE_TOP);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void toRecommend() {
    if (isTaobaoState()) {
      try {
        if (fragment.scrollToBottom()) {
          changeTabState(STATE_RECOMMEND);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * The shared state is written before the holder check, so a tab with no views still changes what
   * every other tab shows. Any value other than the two constants changes the state but keeps the
   * current home icon.
   */
  public void changeTabState(int state) {
    TabState.state = state;
    if (this.holder == null) {
      return;
    }
    switch (state) {
      case STATE_RECOMMEND:
        holder.activity_root_tab_home.setImageResource(R.mipmap.tab_home_backtotop);
        break;
      case STATE_TOP:
        holder.activity_root_tab_home.setImageResource(R.mipmap.tab_home_index);
        break;
      default:
        break;
    }
  }


  /**
   * The redraw happens before lastSelect is set. On the first click the tab only switches layout.
   * On the next click, with the state at STATE_TOP, toRecommend() runs; if the fragment scrolls,
   * the state becomes STATE_RECOMMEND and the back-to-top icon appears. A third click calls
   * toTop().
   */
  public void click() {
    this.select = true;
    refreshTabView();
    this.lastSelect = true;
  }

  /**
   * A tab with no fragment name throws a NullPointerException here, and the catch turns it into
   * false.
   */
  public boolean contains(String fragmentName) {
    try {
      return mFragmentName.equals(fragmentName);
    } catch (NullPointerException e) {
      return false;
    }
  }

  /**
   * Returns this tab for any of the three cart links and null otherwise, so a caller can search a
   * list of tabs for the cart.
   */
  public TabState getCartTab() {
    if ("page/cart".equals(site_nav_list.nav_link)) {
      return this;
    } else if ("page/multistore/cart".equals(site_nav_list.nav_link)) {
      return this;
    } else if ("page/shopformats/cart".equals(site_nav_list.nav_link)) {
      return this;
    }
    return null;
  }

  public YSCBaseFragment getFragment() {
    return fragment;
  }

  public TabViewHolder getHolder() {
    return holder;
  }


  public DataModel.SiteNavListBean getNavBean() {
    return site_nav_list;
  }

  public Map<String, String> getParams() {
    return params;
  }

  public String getRuleurl() {
    return ruleurl;
  }

  /**
   * Passes a non-empty ruleurl to the router and returns true. Otherwise it returns false, so the
   * caller can fall back to its own handling.
   */
  public boolean handleRuleUrl() {
    if (!TextUtils.isEmpty(ruleurl)) {
      browserUrlManager.handleUrl(mContext, ruleurl);
      return true;
    }
    return false;
  }

  void refreshTabView() {
    if (holder != null) {
      // The badge is hidden first and shown again only for a cart tab in the first style, so the
      // index-icon style never shows it.
      holder.mCartTextView.setVisibility(View.GONE);
      if (isTaobaoState()) {
        holder.activity_root_style_two.setVisibility(View.VISIBLE);
        holder.activity_root_style_one.setVisibility(View.GONE);
        // Applies the shared state to this tab's home icon, since another tab may have changed it.
        changeTabState(state);
        if (this.lastSelect) {
          // The current state picks the direction: from the top, the fragment is scrolled to the
          // bottom; from the bottom, back to the top.
          switch (TabState.state) {
            case STATE_TOP:
              toRecommend();
              break;
            case STATE_RECOMMEND:
              toTop();
              break;
            default:
              break;
          }
        }
      } else {
        holder.activity_root_style_one.setVisibility(View.VISIBLE);
        holder.activity_root_style_two.setVisibility(View.GONE);
        // The text's selected state lets the colour list set in the constructor switch between its
        // selected and normal colours.
        holder.activity_root_tab_textView.setSelected(this.select);
        if (this.isCart) {
          holder.mCartTextView.setVisibility(View.VISIBLE);
          updateCartNumber();
        }
        if (this.select) {
          loadIcon(holder.activity_root_tab_imageView, site_nav_list.nav_icon_active);
        } else {
          loadIcon(holder.activity_root_tab_imageView, site_nav_list.nav_icon);
        }
      }
    }
  }

  public boolean isSelected() {
    return select;
  }

  /**
   * Both conditions must hold, so an unselected index-icon tab is drawn with the first style like
   * any other tab.
   */
  public boolean isTaobaoState() {
    return "index-icon".equals(site_nav_list.nav_class) && this.select;
  }

  /**
   * An Integer is treated as a drawable resource. While selected, it is tinted with styleColor, or
   * turned gray when there is no style colour; unselected, it is shown unchanged. Any other object
   * is cast to String, resolved with ViewUtils.getImageUrl() and loaded into the view.
   */
  public void loadIcon(ImageView iv, Object object) {
    if (object instanceof Integer) {
      int resourceID = (int) object;
      if (this.select) {
        if (styleColor != -1) {
          iv.setImageDrawable(ViewUtils.tintDrawable(mResources.getDrawable(resourceID), styleColor));
        } else {
          iv.setImageDrawable(ViewUtils.toGrayDrawable(mResources.getDrawable(resourceID)));
        }
      } else {
        iv.setImageResource(resourceID);
      }
    } else {
      String url = (String) object;
      url = ViewUtils.getImageUrl(url);
      ViewUtils.loadImage(mContext, url, iv);
    }
  }

  public void setCart(boolean cart) {
    isCart = cart;
  }

  /**
   * Also records the fragment's class name and gives the fragment a link back to this tab, as
   * initTabState() does.
   */
  public void setFragment(YSCBaseFragment fragment) {
    this.fragment = fragment;
    this.mFragmentName = fragment.getClass().getSimpleName();
    this.fragment.setTabState(this);
  }

  /**
   * An empty name is ignored, and while a fragment is attached its class name takes precedence.
   */
  public void setFragmentName(String fragmentName) {
    if (!TextUtils.isEmpty(fragmentName) && this.fragment == null) {
      this.mFragmentName = fragmentName;
    }
  }

  public void setHolder(TabViewHolder holder) {
    this.holder = holder;
  }

  public void setParams(Map<String, String> params) {
    this.params = params;
  }

  public void setRuleurl(String ruleurl) {
    this.ruleurl = ruleurl;
  }

  /**
   * Both flags are cleared before the redraw, so the tab returns to the first style and no scroll
   * is started.
   */
  public void unclick() {
    this.select = false;
    this.lastSelect = false;
    refreshTabView();
  }

  /**
   * Shows the general cart count, or the store count for the multistore cart link. For the
   * shopformats cart link it returns before setting any text, so whatever text the badge had
   * stays. It needs a holder.
   */
  public void updateCartNumber() {
    String badgeText = AppState.getCartCountText();
    if ("page/multistore/cart".equals(site_nav_list.nav_link)) {
      badgeText = AppState.getStoreCartCountText();
    }
    if ("page/shopformats/cart".equals(site_nav_list.nav_link)) {
      return;
    }
    this.holder.mCartTextView.setText(badgeText);
  }

  /**
   * Shows the given text as is, bypassing the per-link choice of counts.
   */
  public void updateCartNumber(String count) {
    this.holder.mCartTextView.setText(count);
  }

  /**
   * Non-static inner class. ButterKnife.bind() fills its annotated fields through
   * TabState$TabViewHolder_ViewBinding, and the package-private style views can be reached from
   * that class because it is in the same package.
   */
  public class TabViewHolder {
    public View view;

    @BindView(R.id.activity_root_tab_imageView)
    public ImageView activity_root_tab_imageView;

    @BindView(R.id.activity_root_tab_textView)
    public TextView activity_root_tab_textView;

    @BindView(R.id.activity_root_tab_badgeTextView)
    public TextView mCartTextView;

    @BindView(R.id.activity_root_tab_home)
    public ImageView activity_root_tab_home;

    @BindView(R.id.activity_index_bg_circular)
    public ImageView activity_index_bg_circular;

    @BindView(R.id.activity_root_style_one)
    View activity_root_style_one;

    @BindView(R.id.activity_root_style_two)
    View activity_root_style_two;

    public TabViewHolder(View itemView) {
      this.view = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}
