/*
 * Turns the filter groups from the activity's intent into one list of rows, shown in a
 * RecyclerView through the inner FilterAdapter. Each group gives a title row, then either one
 * price-input row, for type FILTER_TYPE_PRICE, or one row per child. Edits go straight into the
 * FilterChildModel objects held by groups, so confirm only has to return that same list as the
 * result. Clear resets those objects and rebinds every row.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterInputViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterTitleViewHolder;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterChildModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选页（FilterActivity）：列出传入的筛选组（KEY_FILTER），每组一个标题，价格区间组是最低价、最高价输入框，
 * 其它组的项可勾选；"重置"清空，"确定"把筛选组返回给列表页。
 */
public class FilterFragment extends YSCBaseFragment {
    /**
     * View types of FilterAdapter, decided by the row's class: a group, a one-element Object[]
     * wrapping a group, or a child.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_INPUT = 1;
    private static final int TYPE_ITEM = 2;

    @BindView(R.id.fragment_filter_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_filter_clearButton)
    Button mClearButton;
    @BindView(R.id.fragment_filter_confirmButton)
    Button mConfirmButton;

    private ArrayList<FilterGroupModel> groups;
    /** 列表的行：筛选组（标题、价格输入）或筛选项 */
    private final List<Object> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_filter;
        // A missing extra gives an empty list, so no rows show and confirm returns an empty list.
        groups = getActivity().getIntent().getParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue());
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Example: a brand group with two children and a price group give rows [brand, child,
        // child, price, [price]].
        for (FilterGroupModel group : groups) {
            rows.add(group);
            if ("FILTER_TYPE_PRICE".equals(group.type)) {
                // The group is wrapped in an Object[] so getItemViewType can tell this input row
                // from the title row that holds the same group.
                rows.add(new Object[]{group});
            } else {
                rows.addAll(group.children);
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new FilterAdapter());
        mClearButton.setOnClickListener(v -> {
            for (FilterGroupModel group : groups) {
                for (FilterChildModel child : group.children) {
                    child.selected = false;
                    // Price children also lose their typed value; other children keep their value
                    // and only lose selected.
                    if ("FILTER_TYPE_PRICE".equals(group.type)) {
                        child.value = "";
                    }
                }
            }
            // Rebinding fills the price fields from the now empty values and the check marks from
            // selected.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        });
        mConfirmButton.setOnClickListener(v -> {
            Intent data = new Intent();
            // groups holds the same objects that the rows and text watchers edited, so the result
            // carries every change.
            data.putParcelableArrayListExtra(RequestKey.KEY_FILTER.getValue(), groups);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
        return view;
    }

    private class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            if (row instanceof FilterGroupModel) {
                return TYPE_TITLE;
            }
            // Anything that is neither a group nor an array is taken to be a FilterChildModel.
            return row instanceof Object[] ? TYPE_INPUT : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_TITLE:
                    return new FilterTitleViewHolder(inflater.inflate(R.layout.fragment_filter_title, parent, false));
                case TYPE_INPUT:
                    return new FilterInputViewHolder(inflater.inflate(R.layout.fragment_filter_input, parent, false));
                default:
                    return new FilterItemViewHolder(inflater.inflate(R.layout.item_filter_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (holder instanceof FilterTitleViewHolder) {
                FilterTitleViewHolder title = (FilterTitleViewHolder) holder;
                title.textView.setText(((FilterGroupModel) row).title);
                title.imageView.setVisibility(View.GONE);
                title.allTextView.setVisibility(View.GONE);
            } else if (holder instanceof FilterInputViewHolder) {
                // Element 0 of the wrapper is the price group.
                FilterGroupModel group = (FilterGroupModel) ((Object[]) row)[0];
                FilterInputViewHolder input = (FilterInputViewHolder) holder;
                // find adds the minimum and maximum children when the group lacks them, so each
                // input has a child to write to.
                bindPrice(input.minimumEditText, find(group, "FILTER_TYPE_MINIMUM_PRICE"));
                bindPrice(input.maximumEditText, find(group, "FILTER_TYPE_MAXIMUM_PRICE"));
            } else {
                FilterChildModel child = (FilterChildModel) row;
                FilterItemViewHolder item = (FilterItemViewHolder) holder;
                item.textView.setText(child.title);
                item.textView.setChecked(child.selected);
                // The click flips the model first and then the check mark, keeping view and child
                // equal; a later bind replaces this listener with one for that row's child.
                item.textView.setOnClickListener(v -> {
                    child.selected = !child.selected;
                    item.textView.setChecked(child.selected);
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /**
     * Returns the first child with the given type; if there is none, a new one is appended to the
     * group, so the result is never null and is returned with the group on confirm.
     */
    private static FilterChildModel find(FilterGroupModel group, String type) {
        for (FilterChildModel child : group.children) {
            if (type.equals(child.type)) {
                return child;
            }
        }
        FilterChildModel child = new FilterChildModel();
        child.type = type;
        group.children.add(child);
        return child;
    }

    /** 输入框的内容随时写回筛选项 */
    private static void bindPrice(android.widget.EditText editText, FilterChildModel child) {
        // An empty or missing value shows as an empty field.
        editText.setText(StringUtil.isEmpty(child.value) ? "" : child.value);
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Stored trimmed on every change, so typing " 10 " stores "10".
                child.value = s.toString().trim();
            }
        });
    }
}
