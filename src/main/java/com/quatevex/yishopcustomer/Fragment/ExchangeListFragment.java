/*
 * Lists exchange cases on top of the back-list fragment it extends. Taps on back-detail rows open
 * the exchange detail screen, refresh-detail events are dropped, and other taps and events go to
 * the parent. Each refresh requests the current page of the exchange list with type 1 and, when
 * set, the record id.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.ViewType;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class ExchangeListFragment extends BackListFragment {
    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_BACK_DETAIL:
                // The row carries the case's back id as its extra info.
                BackApplyExchangeDetailFragment.launch(getContext(), String.valueOf(StringUtil.getExtraInfo(v)));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        EventType type = EventType.fromValue(message.getType());
        switch (type) {
            case EVENT_REFRESH_BACK_DETAIL:
                // Stopping here keeps this event from reaching the parent's handler.
                break;
            default:
                super.onEvent(message);
        }
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_EXCHANGE_LIST, getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        request.add("type", "1");
        // An empty record id is left out of the request.
        if (!StringUtil.isEmpty(recordId)) {
            request.add("record_id", recordId);
        }
        // Caching is off so each refresh fetches the list anew.
        request.useCache = false;
        addRequest(request);
    }
}
