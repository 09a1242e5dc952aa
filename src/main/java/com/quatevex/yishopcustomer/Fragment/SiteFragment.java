/*
 * Shows the sites the backend returns, grouped by first letter, with a tappable letter index, and
 * posts the chosen site before leaving. onCreateView wires the list click and calls refreshData,
 * which queues the site-list request. handleResponseSucceed sends the list reply to showSites,
 * which fills the header text, the sites field, the adapter and the index. It sends the select
 * reply to the activity's goBack. The sites field is shared by the click listener and showSites,
 * so a tapped position is looked up in whatever list showSites last stored.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.SiteListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Site.SiteListModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.View.SiteHeaderListView;
import com.quatevex.yishopcustomer.ViewModel.SiteEntity;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择站点：按首字母分组的站点列表，右侧字母索引跳到该组；选中后告诉后台，再离开（SiteActivity.goBack：从启动页来时进入首页）
 */
public class SiteFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_site_count)
    TextView mCity;
    @BindView(R.id.layout)
    LinearLayout layoutIndex;
    @BindView(R.id.tv)
    TextView tv_show;
    @BindView(R.id.listView)
    SiteHeaderListView mListView;

    /**
     * Replaced as a whole by showSites. showSites builds the adapter entities from this list in
     * the same order, so a list position maps one to one onto a site here.
     */
    private List<SiteListModel.SiteModel> sites = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the base onCreateView runs, because the bound views are used right after that
        // call returns.
        layoutResId = R.layout.fragment_site;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle("选择站点");
        tv_show.setVisibility(View.GONE);
        // Reads the field at click time rather than a captured list, so it follows each reload
        // that showSites performs.
        mListView.setOnItemClickListener((parent, v, position, id) -> selectSite(sites.get(position)));
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // Only queues the request; the reply comes back through handleResponseSucceed under the
        // HTTP_GET_SITE code.
        addRequest(new HttpRequest(ApiUrls.URL_SITE_LIST, HttpRequestType.HTTP_GET_SITE.getCode()));
    }

    private void selectSite(SiteListModel.SiteModel site) {
        // The reply to this POST is also parsed as SiteListModel, but only its success matters:
        // handleResponseSucceed then calls goBack.
        HttpRequest request = new HttpRequest(ApiUrls.URL_SITE_SELECT, HttpRequestType.HTTP_GET_SITE_SELECT.getCode(), RequestMethod.POST);
        request.add("site_id", site.site_id);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_GET_SITE:
                ResponseParser.parse(result, SiteListModel.class, new ResponseParser.ResponseCallback<SiteListModel>() {
                    @Override
                    public void onSuccess(SiteListModel model) {
                        showSites(model.data);
                    }
                });
                break;
            case HTTP_GET_SITE_SELECT:
                ResponseParser.parse(result, SiteListModel.class, new ResponseParser.ResponseCallback<SiteListModel>() {
                    @Override
                    public void onSuccess(SiteListModel model) {
                        ((YSCBaseActivity) getActivity()).goBack();
                    }
                });
                break;
            // Codes this fragment did not issue fall through to the base handler.
            default:
                super.handleResponseSucceed(what, result);
        }
    }

    private void showSites(SiteListModel.DataModel data) {
        // With no current site the header asks the user to choose; otherwise it names the current
        // site.
        mCity.setText(data.current == null ? "请选择站点" : "当前站点：" + data.current.site_name);
        // A null list becomes empty, so the loop adds no rows and no index letters.
        sites = data.list == null ? new ArrayList<>() : data.list;
        List<SiteEntity> entities = new ArrayList<>();
        // Cleared first so that a repeated load does not stack a second set of letters.
        layoutIndex.removeAllViews();
        for (int i = 0; i < sites.size(); i++) {
            SiteEntity entity = new SiteEntity();
            entity.setTitle(sites.get(i).letter);
            entity.setContent(sites.get(i).site_name);
            entities.add(entity);
            // 每组首字母一个索引
            if (i == 0 || !sites.get(i).letter.equals(sites.get(i - 1).letter)) {
                // A letter is added only at the first row of each run of equal letters: letters A,
                // A, B give index entries A→0 and B→2. A letter that reappears after a different
                // one gets a second entry. The loop counter is copied to a final local because the
                // lambda cannot capture it.
                final int position = i;
                TextView letter = new TextView(getContext());
                letter.setText(sites.get(i).letter);
                letter.setPadding(12, 4, 12, 4);
                letter.setOnClickListener(v -> mListView.setSelection(position));
                layoutIndex.addView(letter);
            }
        }
        SiteListAdapter adapter = new SiteListAdapter(getContext(), entities);
        mListView.setAdapter(adapter);
        // The adapter doubles as the scroll listener, so it is the same instance just set on the
        // list.
        mListView.setOnScrollListener(adapter);
    }
}
