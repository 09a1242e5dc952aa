/*
 * Base class for paged lists split into status tabs. A subclass supplies the tab views, and the
 * constructor's statuses are matched to them by index. initRecyclerView wires the tabs and selects
 * the first one. A tap goes through onClick to selectTab, which marks the tab, stores its status
 * and calls reload. reload resets to page one and calls refreshData, which queues a request
 * carrying the status and the page.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import app.resources.base.HttpRequest;

/**
 * 按状态分栏的分页列表：第一栏先选中；点一栏即选中它，按它的状态从第一页重新取。
 * 子类给出各栏（tabs，与构造时的 statuses 一一对应），地址和状态的参数名。
 */
public abstract class StatusTabListFragment extends CommonSimpleListFragment {
    String status;
    private final String url;
    private final String statusKey;
    private final String[] statuses;

    StatusTabListFragment(String url, String statusKey, String... statuses) {
        this.url = url;
        this.statusKey = statusKey;
        this.statuses = statuses;
        // statuses must hold at least one value, or this index throws
        // ArrayIndexOutOfBoundsException.
        this.status = statuses[0];
    }

    protected abstract TextView[] tabs();

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        for (TextView tab : tabs()) {
            tab.setOnClickListener(this);
        }
        selectTab(tabs()[0], statuses[0]);
    }

    private void selectTab(View tab, String newStatus) {
        for (TextView view : tabs()) {
            view.setSelected(view == tab);
        }
        status = newStatus;
        reload();
    }

    /**
     * Shows the list again from its first page.
     */
    public void reload() {
        pageIndex = 1;
        // needReload makes the next request show loading. refreshData clears it, so later page
        // fetches load without the indicator.
        needReload = true;
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Tab i maps to statuses[i], so tabs() must not return more views than there are statuses.
        // A view that is not a tab goes to the base onClick.
        TextView[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                selectTab(v, statuses[i]);
                return;
            }
        }
        super.onClick(v);
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        request.add(statusKey, status);
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
