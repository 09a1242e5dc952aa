/*
 * Lists the pickup points for one goods item without paging. The list is fetched from "/pickup/"
 * plus the shop id, under the store URL when one is set and otherwise under the app's base URL.
 * initRecyclerView reads the goods id from the activity's Intent, and each request sends it along
 * with the keyword, region, an optional show style and distance, and the user's coordinates from
 * AppState. When the show style is "1", the search group appears and tapping an item selects that
 * pickup. Otherwise tapping an item opens MapActivity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.MapActivity;
import com.quatevex.yishopcustomer.Activity.PickUpListActivity;
import com.quatevex.yishopcustomer.Adapter.PickUpAdapter3;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutPickupModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import app.resources.base.HttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class GoodsPickupListFragment extends CheckoutPickupFragment
{
    /**
     * This stays null until initRecyclerView runs, and loadPickups sends whatever value it holds.
     */
    private String                  goodsId;
    /**
     * Set in createAdapter. openMap, getPickupAt and onClick all read items through it.
     */
    private PickUpAdapter3          adapter;

    @BindView(R.id.group_search)
    Group groupSearch;

    /**
     * Opens MapActivity with a marker for the pickup at position. The user's own latitude and
     * longitude come from AppState's latitude and longitude fields.
     */
    private void openMap(int position)
    {
        PickUpModel model = adapter.getItem(position);

        /**
         * 跳转到 {@link MapActivity}
         */

        Intent intent = new Intent();
        intent.setClass(getActivity(), MapActivity.class);
        intent.putExtra(RequestKey.KEY_MARKER_NAME.getValue(), model.pickup_name);
        intent.putExtra(RequestKey.KEY_MARKER_SNIPPET.getValue(), model.pickup_desc);
        intent.putExtra(RequestKey.KEY_LATITUDE.getValue(), model.address_lat);
        intent.putExtra(RequestKey.KEY_LONGITUDE.getValue(), model.address_lng);
        intent.putExtra(RequestKey.KEY_LATITUDE_ME.getValue(), AppState.getInstance().latitude);
        intent.putExtra(RequestKey.KEY_LONGITUDE_ME.getValue(), AppState.getInstance().longitude);
        startActivity(intent);
    }

    @Override
    public void loadPickups(boolean hasReloaded)
    {
        HttpRequest httpRequest;

        String url;

        // For example, with an empty storeUrl and shopId 12, the request goes to the base URL
        // followed by "/pickup/12".
        if (StringUtil.isEmpty(storeUrl) == false)
        {
            url = storeUrl + "/pickup/"+ shopId;
        }
        else
        {
            url = ViewUtils.getBaseUrl() + "/pickup/"+ shopId;
        }
        httpRequest = new HttpRequest(url, getRefreshRequestCode());
        httpRequest.add("goods_id", goodsId);
        // The same page index is sent under two parameter names.
        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.add("go", pageIndex);
        httpRequest.add("keyword", keyword);
        httpRequest.add("region_code", regionCode);
        // Show style and distance are left out entirely when they are empty, rather than sent as
        // blank values.
        if (StringUtil.isEmpty(this.showStyle) == false)
        {
            httpRequest.add("self_pickup_show_style", this.showStyle);
        }
        if (StringUtil.isEmpty(this.distance) == false)
        {
            httpRequest.add("distance", this.distance);
        }
        // The coordinates are sent twice, once as query parameters and once as cookies.
        httpRequest.add("lng", AppState.getInstance().longitude);
        httpRequest.add("lat", AppState.getInstance().latitude);
        HttpCookie httpCookieLng = new HttpCookie("lng", AppState.getInstance().longitude);
        HttpCookie httpCookieLat = new HttpCookie("lat", AppState.getInstance().latitude);
        httpRequest.addHeader(httpCookieLng);
        httpRequest.addHeader(httpCookieLat);
        // The loading indicator appears only when hasReloaded is true.
        httpRequest.showLoading = hasReloaded;

        addRequest(httpRequest);
    }

    @Override
    protected void applyPickupId()
    {
        // Intentionally left empty.
    }

    @Override
    public void onInfoConfirmBound(TextView textView)
    {
        // INVISIBLE hides the confirm control but keeps its space in the layout, which GONE would
        // not.
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupMapList()
    {
        adapter.paddingEnabled = true;
        mRecyclerView.setBackgroundColor(Color.WHITE);
        int padding = ViewUtils.dpToPx(getContext(), 10.0F);
        // Adds 10 dp of padding above and below the list and none at the sides.
        mRecyclerView.setPadding(0, padding, 0, padding);
    }

    @Override
    public void setShowStyle(String showStyle) {
        super.setShowStyle(showStyle);
        // The cast requires this fragment to be hosted by PickUpListActivity.
        if ("1".equals(showStyle)) {
            groupSearch.setVisibility(View.VISIBLE);
            PickUpListActivity pickUpListActivity = (PickUpListActivity) getActivity();
            pickUpListActivity.showSearchView();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Sets the keyword before reloading so the next request carries it.
        reloadList();
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        adapter = new PickUpAdapter3();
        // Pickup clicks are sent to this fragment's onClick.
        adapter.pickUpClickListener = this;
        return adapter;
    }

    @Override
    protected void initRecyclerView()
    {
        super.initRecyclerView();

        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());

        // The search group stays hidden until setShowStyle receives "1".
        groupSearch.setVisibility(View.GONE);
    }

    @Override
    protected boolean isLoadMoreEnabled()
    {
        return false;
    }

    @Override
    public List<PickUpModel> getPickupList(CheckoutPickupModel checkoutPickupModel)
    {
        // A null or empty pickup list is replaced with a new list, so callers always get a list
        // they can add to.
        if (StringUtil.isEmpty(checkoutPickupModel.data.pickup))
        {
            checkoutPickupModel.data.pickup = new ArrayList<>();
        }

        return checkoutPickupModel.data.pickup;
    }

    @Override
    public PickUpModel getPickupAt(int position)
    {
        return adapter.getItem(position);
    }

    @Override
    public void onClick(View view)
    {
        // Repeated taps that come too quickly are ignored.
        if (ViewUtils.isFastClick()) return;
        ViewType type = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);
        switch (type)
        {
            case VIEW_TYPE_PHONE:
                PickUpModel pickUpModelPhone = adapter.getItem(position);
                ViewUtils.callPhone(getContext(), pickUpModelPhone.pickup_tel);
                break;
            case VIEW_TYPE_ITEM:
                if ("1".equals(showStyle)) {
                    onPickupSelected(position, adapter.getItem(position));
                } else {
                    openMap(position);
                }
                break;
            default:
                // Any other view type is handled by the parent class.
                super.onClick(view);
        }
    }
}
