/*
 * Searches goods or brands for a short-video tag, chosen by the type argument, and hands the
 * picked row back to the host activity. The host calls setKeyword and then reload. refreshData
 * sends the keyword to the goods or brand search endpoint. onDataLoaded puts a custom row holding
 * the raw keyword in front of the first page of parsed results. Tapping any row writes into the
 * activity's shared tagInfo and finishes the activity with it, so initRecyclerView must have
 * captured the activity and tagInfo before any tap.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.os.Bundle;

import com.quatevex.yishopcustomer.Activity.ShortVideo.TagChoiceActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.TagSelectAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.TagBrandBean;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.TagGoodsBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CustomTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagBrandModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagGoodsModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagChoiceFragment extends CommonSimpleListFragment {

    /**
     * Set only through setKeyword. It is sent as the search term and shown as the custom first
     * row, and reload does nothing while it is empty.
     */
    String keyword;

    private int type;//1 商品，其他 品牌
    /**
     * The activity's own instance, changed in place, so the object the activity returns is this
     * same instance.
     */
    TagInfoBean tagInfo;
    TagSelectAdapter adapter;
    TagChoiceActivity activity;

    public static TagChoiceFragment newInstance(int type) {
        TagChoiceFragment fragment = new TagChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RequestKey.KEY_TYPE.getValue(), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new TagSelectAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            // Row view types map to tag types as follows. A brand row (1) gives tag type 2 with
            // the brand id as url. A goods row (2) gives type 3 with the goods id. The custom
            // keyword row (0) copies its own type and leaves url untouched. Any other view type
            // changes nothing but still finishes.
            switch (adapter.getItemViewType(position)) {
                case 1:
                    TagBrandModel brandModel = (TagBrandModel) adapter.getItem(position);
                    tagInfo.setNotesTagType(2);
                    tagInfo.setName(brandModel.brand_name);
                    tagInfo.setUrl(brandModel.brand_id);
                    break;
                case 2:
                    TagGoodsModel goodsModel = (TagGoodsModel) adapter.getItem(position);
                    tagInfo.setNotesTagType(3);
                    tagInfo.setName(goodsModel.goods_name);
                    tagInfo.setUrl(goodsModel.goods_id);
                    break;
                case 0:
                    CustomTagModel customTagModel = (CustomTagModel) adapter.getItem(position);
                    tagInfo.setNotesTagType(customTagModel.type);
                    tagInfo.setName(customTagModel.name);
                    break;
            }
            activity.finishWithResult(tagInfo);
        });
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Reads the argument written by newInstance; a fragment created any other way has no
        // arguments bundle here.
        type = getArguments().getInt(RequestKey.KEY_TYPE.getValue());
        activity = (TagChoiceActivity) getActivity();
        tagInfo = activity.tagInfo;

        // Only a type of exactly 0, not every non-goods type, posts the show-keywords event.
        if (type == 0) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHOW_KEYWORDS.getValue()));
        }
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onDataLoaded(String response) {

        List items = new ArrayList();
        // The custom row is added on page 1 only, so later pages appended to the list do not
        // repeat it.
        if (pageIndex == 1) {
            CustomTagModel customTagModel = new CustomTagModel();
            customTagModel.name = keyword;
            // The custom row's type matches what a real result row of the same search would set.
            // For example, typing "abc" in a goods search (type 1) gives a custom row named "abc"
            // with type 3, the same as a tapped goods row.
            if (type == 1) {
                customTagModel.type = 3;
            } else {
                customTagModel.type = 2;
            }
            items.add(customTagModel);
        }

        if (type == 1) {
            ResponseParser.parse(response, TagGoodsBean.class, new ResponseParser.ResponseCallback<TagGoodsBean>() {
                @Override
                public void onSuccess(TagGoodsBean responseModel) {
                    // Records the page count so the base list knows when paging stops. An empty
                    // result leaves page 1 with only the custom row.
                    totalPages = responseModel.data.page.page_count;
                    if (!StringUtil.isEmpty(responseModel.data.list)) {
                        items.addAll(responseModel.data.list);
                    }
                }
            });
        } else {
            ResponseParser.parse(response, TagBrandBean.class, new ResponseParser.ResponseCallback<TagBrandBean>() {
                @Override
                public void onSuccess(TagBrandBean responseModel) {
                    totalPages = responseModel.data.page.page_count;
                    if (!StringUtil.isEmpty(responseModel.data.list)) {
                        items.addAll(responseModel.data.list);
                    }
                }
            });
        }

        // Runs whether or not parsing succeeded, so the custom row still appears on page 1 after a
        // failed parse.
        setListData(items);
    }


    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    /**
     * 重新加载
     */
    public void reload() {
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // Resets paging so the next request asks for page 1 again, and flags this request to show
        // the loading indicator.
        pageIndex = 1;
        totalPages = 1;
        needReload = true;
        refreshData();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequestForPageList;

        if (type == 1) {
            httpRequestForPageList = new HttpRequest(ApiUrls.GOODS_TAG_SEARCH, getRefreshRequestCode());
            httpRequestForPageList.add("goods_name", keyword);
        } else {
            httpRequestForPageList = new HttpRequest(ApiUrls.BRAND_TAG_SEARCH, getRefreshRequestCode());
            httpRequestForPageList.add("brand_name", keyword);
        }

        httpRequestForPageList.add("page[cur_page]", pageIndex);
        // The loading indicator is shown only for a request flagged by reload. The flag is cleared
        // at once, so later page requests load silently.
        httpRequestForPageList.showLoading = needReload;
        needReload = false;
        addRequest(httpRequestForPageList);
    }
}
