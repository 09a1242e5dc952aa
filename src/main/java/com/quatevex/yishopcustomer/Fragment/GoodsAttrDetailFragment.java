/*
 * Shows a product's specification pairs in a two-line list. The data is not requested here; it
 * arrives as an EVENT_UPDATE_GOODS_DESC message carrying goods description JSON. It is used only
 * when the host is a GoodsActivity whose request id equals the message's sender, so events for
 * other products are ignored. Other event types go to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.Model;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import android.widget.ListView;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品的“规格参数”：商品描述里的属性名和值，随 EVENT_UPDATE_GOODS_DESC 更新。
 */
public class GoodsAttrDetailFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_goods_attr_listView)
    ListView mListView;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyLayout;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_goods_attr_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The empty text is set once; onEvent decides whether it shows.
        mEmptyTitle.setText("暂无规格参数");
        return view;
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_GOODS_DESC) {
            // Outside a GoodsActivity the id is null and every such event is dropped.
            String id = getActivity() instanceof GoodsActivity ? ((GoodsActivity) getActivity()).getRequestId() : null;
            if (id != null && id.equals(message.getSender())) {
                Model model = JsonUtils.fromJson(message.getMessage(), Model.class);
                // A missing goods_attr is treated as an empty list, which shows the empty view.
                List<Map<String, String>> rows = model.goods_attr == null ? new ArrayList<>() : model.goods_attr;
                // Each map fills one row, with its "attr_name" value on the first line and
                // "attr_value" on the second, e.g. {attr_name: Color, attr_value: Red}.
                mListView.setAdapter(new SimpleAdapter(getContext(), rows,
                        android.R.layout.simple_list_item_2, new String[]{"attr_name", "attr_value"},
                        new int[]{android.R.id.text1, android.R.id.text2}));
                // A new adapter is built on each update, so a later event with no attributes shows
                // the empty view again.
                mEmptyLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                mEmptyTitle.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else {
            super.onEvent(message);
        }
    }
}
