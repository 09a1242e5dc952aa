/*
 * Category screen. The left list holds top-level categories, and the right list shows the selected
 * one followed by its level-two and level-three categories, flattened into a single list.
 * Categories load once, either when the view is created while visible or on the first time the
 * fragment is shown. The reply rebuilds the left list and selects its first entry, which fills the
 * right list. Tapping a category opens its link if it has one, and otherwise opens the goods list
 * for its id. The title bar searches by keyword, opens the scanner after a camera permission
 * check, and shows an unread-message badge that follows unread-count events.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.Adapter.CategoryAdapter;
import com.quatevex.yishopcustomer.Adapter.CategoryTabAdapter;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.CategoryListModel;
import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.CategoryResponseModel;
import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.SubcategoryModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分类页（默认风格）：左边一级分类，右边当前一级分类的二、三级分类；点分类进入该分类的商品列表，
 * 分类带链接时按链接打开。标题栏有搜索框、扫码和消息。
 */
public class CategoryFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_category_level_one_listView)
    CommonRecyclerView mLevelOneRecyclerView;
    @BindView(R.id.fragment_category_level_two_recycler_view)
    RecyclerView mLevelTwoRecyclerView;
    @BindView(R.id.fragment_category_title_input)
    CommonEditText mSearch;
    @BindView(R.id.fragment_category_title_scanButton)
    ImageView mScanning;
    @BindView(R.id.fragment_category_title_messageButton)
    ImageView mMessage;
    @BindView(R.id.textView_cart_badge)
    TextView mBadgeCircle;

    /**
     * The adapter holds this same list instance, so it is changed in place and then
     * notifyDataSetChanged is called; replacing the list would detach it from the adapter.
     */
    protected List<CategoryModel> mLevelOneList = new ArrayList<>();
    /**
     * The right-hand rows; they are rebuilt in refreshLevelTwo and passed to the adapter with
     * setList.
     */
    protected List<CategoryModel> mLevelTwoList = new ArrayList<>();
    /**
     * The selected top-level category; refreshLevelTwo reads its children, so a selection must
     * happen before that method runs.
     */
    protected CategoryModel mCurrentCategory;
    protected CategoryTabAdapter mLevelOneAdapter;
    protected CategoryAdapter mLevelTwoAdapter;

    /**
     * Set when the request is sent, not when its reply arrives, so onHiddenChanged does not send
     * it again even if the first load failed.
     */
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set in onCreate so that it is in place before onCreateView runs.
        layoutResId = R.layout.fragment_category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mLevelOneAdapter = new CategoryTabAdapter(mLevelOneList);
        // The position comes from the tapped view; selectLevelOne checks its range.
        mLevelOneAdapter.itemClickListener = v -> selectLevelOne(StringUtil.getPosition(v));
        mLevelOneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLevelOneRecyclerView.setAdapter(mLevelOneAdapter);

        mLevelTwoAdapter = new CategoryAdapter();
        mLevelTwoAdapter.setOnItemClickListener((adapter, v, position) -> openCategory(mLevelTwoAdapter.getItem(position)));
        mLevelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLevelTwoRecyclerView.setAdapter(mLevelTwoAdapter);

        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Soft-keyboard search or done actions arrive with a null event, while a hardware
            // Enter key arrives as IME_NULL with a key event. Only ACTION_DOWN searches, so one
            // key press searches once. The action is consumed either way, and an empty keyword
            // still opens the goods list.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search(mSearch.getText().toString());
                }
                return true;
            }
            return false;
        });
        // The scanner starts only from the granted callback; the rationale text is shown when the
        // camera permission needs explaining.
        mScanning.setOnClickListener(v -> permissionCallbacks.requestPermissionsFromFragment(this,
                new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能"),
                () -> startActivity(new Intent(getContext(), ScanActivity.class)),
                permissionCallbacks.getCameraPermissions()));
        mMessage.setOnClickListener(v -> startActivity(MessageCenterFragment.createIntent(getContext())));
        // The badge is set from AppState when the view is created, and is updated afterwards by
        // onEvent.
        refreshBadge();
        // A fragment created while hidden leaves loading to onHiddenChanged, so no request is sent
        // for a tab that has not been shown.
        if (!isHidden()) {
            refreshData();
        }
        return view;
    }

    /**
     * 第一次显示时加载分类
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after the first load does not reload the categories.
        if (!hidden && !loaded) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        loaded = true;
        addRequest(new HttpRequest(ApiUrls.CATEGORY_LIST, HttpRequestType.HTTP_CAT_LIST.getCode()));
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        if (HttpRequestType.fromCode(what) == HttpRequestType.HTTP_CAT_LIST) {
            onCategoryResponse(result);
        } else {
            super.handleResponseSucceed(what, result);
        }
    }

    /**
     * 分类数据：一级分类放左边，选中第一个
     */
    public void onCategoryResponse(String resultString) {
        ResponseParser.parse(resultString, CategoryResponseModel.class, new ResponseParser.ResponseCallback<CategoryResponseModel>() {
            @Override
            public void onSuccess(CategoryResponseModel model) {
                // The left list is rebuilt from scratch. Every item is marked level "1" and keeps
                // its subcategories in catChr, which refreshLevelTwo reads later.
                mLevelOneList.clear();
                if (model.data != null && model.data.category != null) {
                    for (CategoryListModel item : model.data.category) {
                        CategoryModel category = new CategoryModel();
                        category.setCatId(item.cat_id);
                        category.setCatName(item.cat_name);
                        category.setCatImage(item.cat_image);
                        category.setCatLink(item.cat_link);
                        category.setImageLink(item.image_link);
                        category.setCatLevel("1");
                        category.setCatChr(item.items);
                        mLevelOneList.add(category);
                    }
                }
                mLevelOneAdapter.notifyDataSetChanged();
                // The first category is always selected after a load; when the reply had no
                // categories, index 0 is out of range and the right side is emptied.
                selectLevelOne(0);
            }
        });
    }

    private void selectLevelOne(int position) {
        // An out-of-range position, such as -1 or any index into an empty list, only empties the
        // right side; the left highlight and mCurrentCategory stay as they were.
        if (position < 0 || position >= mLevelOneList.size()) {
            mLevelTwoList.clear();
            mLevelTwoAdapter.setList(mLevelTwoList);
            return;
        }
        // Exactly one item is marked as clicked, so the highlight moves rather than adding up.
        for (int i = 0; i < mLevelOneList.size(); i++) {
            mLevelOneList.get(i).setClick(i == position);
        }
        mLevelOneAdapter.notifyDataSetChanged();
        mCurrentCategory = mLevelOneList.get(position);
        refreshLevelTwo();
    }

    /**
     * 右边：当前一级分类（频道图），然后每个二级分类和它的三级分类
     */
    public void refreshLevelTwo() {
        // Rows are ordered as the category itself, then each child followed by that child's own
        // children. For example, two children with two grandchildren each give 1 + 2 + 4 = 7 rows.
        mLevelTwoList.clear();
        // The first row is the top-level category itself, shown with its own image.
        mLevelTwoList.add(mCurrentCategory);
        List<SubcategoryModel> children = mCurrentCategory.getCatChr();
        if (children != null) {
            for (SubcategoryModel child : children) {
                mLevelTwoList.add(toModel(child, "2"));
                if (child.items != null) {
                    for (SubcategoryModel grandChild : child.items) {
                        mLevelTwoList.add(toModel(grandChild, "3"));
                    }
                }
            }
        }
        mLevelTwoAdapter.setList(mLevelTwoList);
    }

    /**
     * Only the id, name, image, link and the given level are copied; image_link and children are
     * not, because the right list is already flattened.
     */
    private CategoryModel toModel(SubcategoryModel item, String level) {
        CategoryModel category = new CategoryModel();
        category.setCatId(item.cat_id);
        category.setCatName(item.cat_name);
        category.setCatImage(item.cat_image);
        category.setCatLink(item.cat_link);
        category.setCatLevel(level);
        return category;
    }

    /**
     * 分类带链接时打开链接，否则打开分类的商品列表
     */
    private void openCategory(CategoryModel category) {
        // A non-empty link takes precedence, and the category id is not used in that case.
        if (!StringUtil.isEmpty(category.getCatLink())) {
            new UrlRouter2().handleUrl(getContext(), category.getCatLink());
            return;
        }
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_CATEGORY.getValue(), category.getCatId());
        startActivity(intent);
    }

    private void search(String keyword) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_KEYWORD.getValue(), keyword);
        startActivity(intent);
    }

    private void refreshBadge() {
        int count = AppState.getInstance().getUnreadMessageCount();
        // A count of zero or less hides the badge; counts above 99 are capped, e.g. 150 shows
        // "99+".
        if (count <= 0) {
            mBadgeCircle.setVisibility(View.GONE);
        } else {
            mBadgeCircle.setText(count > 99 ? "99+" : String.valueOf(count));
            mBadgeCircle.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        // Only unread-count events refresh the badge; every event, including this one, is still
        // passed to the base class.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_UNREAD_MESSAGE_COUNT) {
            refreshBadge();
        }
        super.onEvent(message);
    }
}
