/*
 * Shows a two-level shop category picker. onCreateView sets up a vertical list of first-level
 * classes and a three-column grid for the selected class's children, then requests SHOP_CLASS_LIST
 * with the refresh code. The response's data.cls_list refills the shared classes list, which the
 * first-level adapter holds by reference, and selectClass(0) marks the first entry and loads its
 * children. Tapping a first-level row switches the selection. A shop-street tap or a child cell
 * opens the shop listing link filtered by that class id.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Adapter.ShopClassAdapter;
import com.quatevex.yishopcustomer.Adapter.ShopClassAdapter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.quatevex.yishopcustomer.ViewModel.ShopClassModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类（路由 page/shop/class）：左边一级分类，右边所选分类的二级分类；
 * 没有二级分类的一级分类和二级分类打开该分类的店铺街（/shops.html?cls_id=）。
 */
public class ShopClassFragment extends YSCBaseFragment {
    @BindView(R.id.activity_shop_class_backImageButton)
    ImageButton mBackImageButton;
    @BindView(R.id.activity_shop_class_commonEditText)
    CommonEditText mCommonEditText;
    @BindView(R.id.activity_shop_class_moreImageButton)
    ImageButton mMoreImageButton;
    @BindView(R.id.fragment_category_level_one_listView)
    CommonRecyclerView mLevelOneRecyclerView;
    @BindView(R.id.fragment_category_level_two_recycler_view)
    RecyclerView mLevelTwoRecyclerView;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyView;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;

    /**
     * The first-level adapter is built on this same list, so it is cleared and refilled in place,
     * never replaced, and changes show after notifyDataSetChanged.
     */
    private final List<ShopClassModel> classes = new ArrayList<>();
    private ShopClassAdapter2 levelOneAdapter;
    private ShopClassAdapter levelTwoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_shop_class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mBackImageButton.setOnClickListener(v -> getActivity().finish());
        // The search field and more button from the shared header are hidden on this page.
        mMoreImageButton.setVisibility(View.GONE);
        mCommonEditText.setVisibility(View.GONE);

        levelOneAdapter = new ShopClassAdapter2(classes);
        levelOneAdapter.clickListener = this;
        mLevelOneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLevelOneRecyclerView.setAdapter(levelOneAdapter);

        levelTwoAdapter = new ShopClassAdapter();
        // A grid cell opens the shop listing for that second-level class.
        levelTwoAdapter.setOnItemClickListener((adapter, itemView, position) -> openShops(levelTwoAdapter.getItem(position)));
        mLevelTwoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLevelTwoRecyclerView.setAdapter(levelTwoAdapter);

        mEmptyTitle.setText("暂无店铺分类");
        addRequest(new HttpRequest(ApiUrls.SHOP_CLASS_LIST, HttpRequestType.HTTP_REFRESH.getCode()));
        return view;
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Responses other than the class list go to the base handler.
        if (HttpRequestType.fromCode(what) != HttpRequestType.HTTP_REFRESH) {
            super.handleResponseSucceed(what, response);
            return;
        }
        // Parses data.cls_list out of the response. A null result leaves classes empty, which
        // shows the empty view.
        List<ShopClassModel> list = JSON.parseArray(JSON.parseObject(response).getJSONObject("data").getString("cls_list"), ShopClassModel.class);
        classes.clear();
        if (list != null) {
            classes.addAll(list);
        }
        mEmptyView.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        if (!classes.isEmpty()) {
            // The first class is selected automatically, so the right-hand grid is not blank after
            // loading.
            selectClass(0);
        }
        levelOneAdapter.notifyDataSetChanged();
    }

    private void selectClass(int position) {
        // Exactly one class is flagged as clicked; for example, position 2 in a list of 4 leaves
        // only index 2 true.
        for (int i = 0; i < classes.size(); i++) {
            classes.get(i).setClick(i == position);
        }
        List<ShopClassModel> children = new ArrayList<>();
        // Children are copied into a new list with level "2" set on each. A class with no children
        // gives an empty grid.
        if (classes.get(position).getCls_list_2() != null) {
            for (ShopClassModel child : classes.get(position).getCls_list_2()) {
                child.level = "2";
                children.add(child);
            }
        }
        levelTwoAdapter.setList(children);
        levelOneAdapter.notifyDataSetChanged();
    }

    private void openShops(ShopClassModel model) {
        // Builds a relative link with the class id; for example, id 7 gives
        // "/shops.html?cls_id=7".
        ViewUtils.openLink(getContext(), "/shops.html?cls_id=" + model.getCls_id());
    }

    @Override
    public void onClick(View v) {
        int position = StringUtil.getPosition(v);
        // Positions outside classes go to the base handler, which keeps classes.get below in
        // range.
        if (position < 0 || position >= classes.size()) {
            super.onClick(v);
            return;
        }
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_CATEGORY:
                selectClass(position);
                break;
            case VIEW_TYPE_SHOP_STREET:
                openShops(classes.get(position));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
