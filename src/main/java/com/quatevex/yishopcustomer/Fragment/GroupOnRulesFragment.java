/*
 * Fetches the 拼团 rules once the view exists. It shows how long a group stays open in one text view
 * and the rule lines, joined with newlines, in another. Only the response to this rules request is
 * handled here; any other request code goes to the base class. The rule block is made visible only
 * after a successful parse.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.FightTimeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 拼团规则: how long a group stays open and the rules, one per line.
 */
public class GroupOnRulesFragment extends YSCBaseFragment {

    @BindView(R.id.textView9)
    TextView mTextViewOne;
    @BindView(R.id.textView11)
    TextView mTextViewTwo;
    @BindView(R.id.linearlayout_rule)
    View linearlayout_rule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the base onCreateView inflates the layout.
        layoutResId = R.layout.fragment_group_on_rules;
        getActivity().setTitle(R.string.groupOnRules);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requested after super.onCreateView, so the bound views exist when the response is
        // handled.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        addRequest(new HttpRequest(ApiUrls.API_GROUP_ON_RULE, HttpRequestType.HTTP_GROUP_ON_RULE.getCode()));
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        if (HttpRequestType.fromCode(requestCode) != HttpRequestType.HTTP_GROUP_ON_RULE) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, FightTimeModel.class, new ResponseParser.ResponseCallback<FightTimeModel>() {
            @Override
            public void onSuccess(FightTimeModel model) {
                mTextViewOne.setText(model.data.fight_time);
                // A missing rule list shows empty text; for example two rules become two lines.
                mTextViewTwo.setText(model.data.groupon_rule == null ? "" : StringUtil.join(model.data.groupon_rule, "\n"));
                // Shown only once data has arrived, so a failed request leaves the block as the
                // layout sets it.
                linearlayout_rule.setVisibility(View.VISIBLE);
            }
        }, true);
    }
}
