/*
 * Reuses the two-column category screen to browse distribution categories, hiding its title bar
 * and loading its own category endpoint. refreshData is sent from onCreateView. onCategoryResponse
 * turns each first-level category into a CategoryModel and fills the left list, and
 * refreshLevelTwo flattens the current category's children and grandchildren into the right list.
 * Tapping a right-hand item records its id in categoryId and posts an event to open the goods
 * list, so the id must be read through getCategoryId. The level lists, adapters and
 * mCurrentCategory come from CategoryFragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribCategoryModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DistribCategoryFragment extends CategoryFragment {

    /**
     * Set only by a tap in the right list; null until the first tap.
     */
    private String categoryId;

    @BindView(R.id.fragment_category_title)
    RelativeLayout mTitle;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyView;

    @Override
    public void onCategoryResponse(String resultString) {

        ResponseParser.parse(resultString, DistribCategoryModel.class, new ResponseParser.ResponseCallback<DistribCategoryModel>() {
            @Override
            public void onSuccess(DistribCategoryModel result) {
                // A non-empty category list shows both lists and hides the empty view, and an
                // empty one does the reverse.
                if (result.data.category.size() > 0){
                    mLevelOneRecyclerView.setVisibility(View.VISIBLE);
                    mLevelTwoRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);

                    int i = 0;
                    for (DistribCategoryModel.DataBean.CategoryModel catLevelOne : result.data.category) {
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setCatId(catLevelOne.cat_id);
                        categoryModel.setCatName(catLevelOne.cat_name);
                        categoryModel.setCatImage(catLevelOne.cat_image);
                        categoryModel.setCatLevel(catLevelOne.cat_level + "");
                        categoryModel.setCatChr(catLevelOne.chr);
                        categoryModel.setCatLink(catLevelOne.cat_link);
                        categoryModel.setImageLink(catLevelOne.image_link);
                        // Only the first category is marked clicked, which matches
                        // mCurrentCategory always being element 0.
                        if (i++ == 0) {
                            categoryModel.setClick(true);
                        }
                        mLevelOneList.add(categoryModel);
                        mLevelOneAdapter.notifyDataSetChanged();
                        // Each pass resets the current category to the first one and rebuilds
                        // level two, so after the loop the right list shows the first category's
                        // children.
                        mCurrentCategory = mLevelOneList.get(0);
                        refreshLevelTwo();
                    }
                }else {
                    mLevelOneRecyclerView.setVisibility(View.GONE);
                    mLevelTwoRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void refreshLevelTwo() {
        List<DistribCategoryModel.DataBean.CategoryModel.SubcategoryModel> levelTwoDate = mCurrentCategory.getCatChr();
        // Clearing first means each call replaces the right list instead of appending to it.
        mLevelTwoList.clear();
        //第二级列表有一个一级分类的
        mLevelTwoList.add(mCurrentCategory);
        //第二级
        if (levelTwoDate != null) {
            // Children and grandchildren are flattened in order after the parent, with each child
            // followed directly by its own children, for example parent, A, A1, A2, B, B1.
            for (int i = 0; i < levelTwoDate.size(); i++) {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.setCatId(levelTwoDate.get(i).cat_id);
                categoryModel.setCatName(levelTwoDate.get(i).cat_name);
                categoryModel.setCatImage(levelTwoDate.get(i).cat_image);
                categoryModel.setCatLevel(levelTwoDate.get(i).cat_level + "");
                categoryModel.setCatLink(levelTwoDate.get(i).cat_link);
                mLevelTwoList.add(categoryModel);
                if (!StringUtil.isEmpty(levelTwoDate.get(i).chrr)) {
                    for (int j = 0; j < levelTwoDate.get(i).chrr.size(); j++) {
                        CategoryModel childCategoryModel = new CategoryModel();
                        childCategoryModel.setCatId(levelTwoDate.get(i).chrr.get(j).cat_id);
                        childCategoryModel.setCatName(levelTwoDate.get(i).chrr.get(j).cat_name);
                        childCategoryModel.setCatImage(levelTwoDate.get(i).chrr.get(j).cat_image);
                        childCategoryModel.setCatLevel(levelTwoDate.get(i).chrr.get(j).cat_level + "");
                        childCategoryModel.setCatLink(levelTwoDate.get(i).chrr.get(j).cat_link);
                        mLevelTwoList.add(childCategoryModel);
                    }
                }
            }
        }
        mLevelTwoAdapter.setList(mLevelTwoList);
        // Scrolls the right list back to its first position after it is rebuilt.
        mLevelTwoRecyclerView.getLayoutManager().smoothScrollToPosition(mLevelTwoRecyclerView, null,0);
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mTitle.setVisibility(View.GONE);
        mLevelTwoAdapter.setOnItemClickListener((adapter, mChildView, position) -> {
            // The id is stored before posting because the event carries only its type, not the id.
            categoryId = mLevelTwoAdapter.getItem(position).getCatId();
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_DISTRIB_GOODS_LIST.getValue()));
        });
        refreshData();
        return rootView;
    }

    /**
     * Empty, so showing or hiding this fragment runs no code here and does not reach
     * CategoryFragment's version.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void refreshData() {
        // Tagged with the category-list request code and sends no parameters.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DISTRIB_CATEGORY, HttpRequestType.HTTP_CAT_LIST.getCode());
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }
}
