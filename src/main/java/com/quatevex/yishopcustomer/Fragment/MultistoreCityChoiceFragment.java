/*
 * Lets the user pick a city for a shop's store list and returns it to the caller as an activity
 * result. initRecyclerView reads the shop id and loads the city list with a POST, and onDataLoaded
 * flattens the grouped reply into one adapter list, with each group key followed by its cities.
 * Tapping a city row sends back the city name and code with result code 0 and closes the screen;
 * the close button closes it without a result.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CityChoiceAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.CityChoiceModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.Map;

public class MultistoreCityChoiceFragment extends CommonSimpleListFragment {
    @BindView(R.id.city_choice_closeImageView)
    ImageView cityChoiceCloseImageView;
    @BindView(R.id.city_choice_allCityTextView)
    TextView cityChoiceAllCityTextView;
    private String shopId;
    private CityChoiceAdapter cityAdapter;

    /**
     * Hosted in ShellActivity by fragment name with the layout flag extra "1"; callers add the
     * shop id.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MultistoreCityChoiceFragment");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        return intent;
    }

    private void onCitySelected(CityChoiceModel.CityModel cityModel){
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_CITY.getValue(), cityModel.city_name);
        intent.putExtra(RequestKey.KEY_REGION_CODE.getValue(), cityModel.city_code);
        // Result code 0 with KEY_CITY and KEY_REGION_CODE is what
        // MultiStoreChoiceFragment.onActivityResult reads; the result is set before finishing so
        // it reaches the caller.
        dispatchActivityResult(0,intent);
        dispatchCallbackFinish();
    }

    @Override
    public boolean isInRootActivity() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging is off, and the whole list comes from the single refresh request.
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        cityAdapter = new CityChoiceAdapter();
        cityAdapter.onClickListener = this;
        return cityAdapter;
    }

    @Override
    public void initRecyclerView(){
        super.initRecyclerView();
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        // Tagging the close button with VIEW_TYPE_CLOSE lets the shared onClick tell it apart from
        // city rows.
        ViewUtils.setViewType(cityChoiceCloseImageView, ViewType.VIEW_TYPE_CLOSE);
        cityChoiceCloseImageView.setOnClickListener(this);
        cityChoiceCloseImageView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_close_red, Color.parseColor("#666666")));
        // Loading starts here because the request needs the shop id read just above.
        refreshData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_choice;
    }

    @Override
    protected void onDataLoaded(String dataJSON) {
        ResponseParser.parse(dataJSON, CityChoiceModel.class, new ResponseParser.ResponseCallback<CityChoiceModel>() {
            @Override
            public void onSuccess(CityChoiceModel cityChoiceModel) {
                // An empty or missing group map leaves the current rows in place.
                if(!StringUtil.isEmpty(cityChoiceModel.data.list)){
                    cityAdapter.getData().clear();

                    //按分组依次加入标题和城市
                    for (Map.Entry entry : cityChoiceModel.data.list.entrySet()){
                        // Group keys and city lists go straight into the adapter's data list, so
                        // the notifyDataSetChanged below is needed to redraw.
                        cityAdapter.getData().add(entry.getKey());
                        cityAdapter.getData().addAll((Collection) entry.getValue());
                    }

                    cityAdapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    @Override
    public void onClick(View view) {
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_CLOSE:
                dispatchCallbackFinish();

                break;
            case VIEW_TYPE_ITEM:
                onCitySelected(ViewUtils.getExtraInfo(view, CityChoiceModel.CityModel.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        // POST with shop_id under the refresh request code, with the loading indicator shown.
        HttpRequest request = new HttpRequest(ApiUrls.MULTISTORE_CITY_LIST_URL, getRefreshRequestCode(), RequestMethod.POST);
        request.add("shop_id", shopId);
        request.showLoading = true;
        addRequest(request);
    }

}
