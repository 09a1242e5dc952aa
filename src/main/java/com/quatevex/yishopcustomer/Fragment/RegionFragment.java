/*
 * A bottom-dialog picker that walks a region tree one level per request. selected holds the chosen
 * path and regions holds the children of its last entry; both adapters read these lists directly,
 * so each reply notifies both. Picking a region whose has_child is "1" appends it and loads its
 * children. Any other pick appends it, joins the path's names with spaces and returns them,
 * together with that region's code, as the activity result. Tapping a tab in the top row trims the
 * path back to that level and reloads its parent's children.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.resources.base.HttpRequest;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Region.RegionListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.holder.RegionViewHolder;
import app.ui.holder.SelectedRegionViewHolder;

/**
 * Picks a region level by level (province, city, district...): the levels chosen so far on top,
 * the regions under the last one below. A region without regions under it ends the pick; its code
 * and the names of the path go back to the caller (KEY_REGION_CODE, KEY_REGION).
 */
public class RegionFragment extends YSCBaseFragment {
    @BindView(R.id.closeView)
    View closeView;
    @BindView(R.id.fragment_region_closeImageView)
    ImageView mCloseImageView;
    @BindView(R.id.fragment_region_regionRecyclerView)
    RecyclerView mRegionRecyclerView;
    @BindView(R.id.fragment_region_selectedRecyclerView)
    RecyclerView mSelectedRecyclerView;
    @BindView(R.id.fragment_region_titleWrapper)
    RelativeLayout mTitleWrapper;

    /**
     * The chosen path; the last entry is the level whose regions are listed.
     */
    private final List<RegionListModel.RegionModel> selected = new ArrayList<>();
    /**
     * Replaced as a whole on each reply; null data becomes an empty list, so the adapter never
     * reads null.
     */
    private List<RegionListModel.RegionModel> regions = new ArrayList<>();

    /**
     * Opens as a bottom dialog carrying the given code as KEY_REGION_CODE; the picked code and
     * names come back in the result set by onRegionPicked.
     */
    public static Intent createIntent(Context context, String regionCode) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RegionFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_REGION_CODE.getValue(), regionCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place before onCreateView runs the base view
        // creation.
        layoutResId = R.layout.fragment_region;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both the area outside the dialog and the close icon leave without setting a result.
        closeView.setOnClickListener(v -> getActivity().finish());
        mCloseImageView.setOnClickListener(v -> getActivity().finish());
        // The chosen path runs horizontally as tabs, and the candidate regions run vertically
        // below it.
        mSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSelectedRecyclerView.setAdapter(new SelectedAdapter());
        mRegionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRegionRecyclerView.setAdapter(new RegionAdapter());
        // A null parent loads the top level.
        loadRegions(null);
        return view;
    }

    private void loadRegions(String parentCode) {
        HttpRequest request = new HttpRequest(ApiUrls.API_REGION_LIST, HttpRequestType.HTTP_REGION_NAME.getCode());
        // The top level is requested with an empty parent_code.
        request.add("parent_code", parentCode == null ? "" : parentCode);
        // ONLY_REQUEST_NETWORK makes NoHttp go to the network every time instead of reading its
        // cache.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_REGION_NAME) {
            ResponseParser.parse(responseString, RegionListModel.class, new ResponseParser.ResponseCallback<RegionListModel>() {
                @Override
                public void onSuccess(RegionListModel model) {
                    regions = model.data == null ? new ArrayList<>() : model.data;
                    mRegionRecyclerView.getAdapter().notifyDataSetChanged();
                    // The tabs are refreshed here, when the new level arrives, because their count
                    // and labels depend on selected, which was changed before the request went
                    // out.
                    mSelectedRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }

    private void onRegionPicked(RegionListModel.RegionModel region) {
        // The region joins the path before the check, so a final pick includes its own name in the
        // returned names.
        selected.add(region);
        // Any has_child other than "1", including null, is treated as a final pick.
        if ("1".equals(region.has_child)) {
            loadRegions(region.region_code);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (RegionListModel.RegionModel each : selected) {
            // The names are joined with single spaces: a path of province, city and district gives
            // "province city district" in those regions' own names.
            names.append(names.length() == 0 ? "" : " ").append(each.region_name);
        }
        Intent data = new Intent();
        // Only the last region's code is returned, while the names cover the whole path.
        data.putExtra(RequestKey.KEY_REGION_CODE.getValue(), region.region_code);
        data.putExtra(RequestKey.KEY_REGION.getValue(), names.toString());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * A tap on a chosen level goes back to choosing at that level.
     */
    private void onLevelPicked(int level) {
        // Keeps the first level entries. Tapping tab 1 on a three-entry path leaves one entry,
        // whose code becomes the parent of the reload; tab 0 clears the path and reloads the top
        // level. Tapping the 请选择 tab removes nothing and reloads the same level.
        while (selected.size() > level) {
            selected.remove(selected.size() - 1);
        }
        loadRegions(level == 0 ? null : selected.get(level - 1).region_code);
    }

    /**
     * Lists the candidate regions of the current level; tapping a row picks it.
     */
    private class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {
        @NonNull
        @Override
        public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_region_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
            RegionListModel.RegionModel region = regions.get(position);
            holder.nameText.setText(region.region_name);
            // The click handler captures the bound region itself rather than its position.
            holder.itemView.setOnClickListener(v -> onRegionPicked(region));
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }
    }

    private class SelectedAdapter extends RecyclerView.Adapter<SelectedRegionViewHolder> {
        @NonNull
        @Override
        public SelectedRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectedRegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_region_selected_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedRegionViewHolder holder, int position) {
            // The last tab is the level being chosen ("请选择").
            boolean current = position == selected.size();
            // Earlier tabs show the chosen names, and only the current tab is marked selected.
            holder.textView.setText(current ? "请选择" : selected.get(position).region_name);
            holder.textView.setSelected(current);
            // The tapped position is the number of levels onLevelPicked keeps.
            holder.itemView.setOnClickListener(v -> onLevelPicked(position));
        }

        @Override
        public int getItemCount() {
            // One tab per chosen level plus the 请选择 tab, so an empty path shows only that tab.
            return selected.size() + 1;
        }
    }
}
