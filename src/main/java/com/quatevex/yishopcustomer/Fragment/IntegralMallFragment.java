/*
 * Points mall screen built on ConvertibleFragment. canExchange is overridden to "0", and
 * onMallLoaded adds the user's pay points, or a not-logged-in label, to the base handling. A
 * search action in the toolbar field stores the trimmed keyword and reloads from page 1 with the
 * loading indicator. Four entries share onClick: my points, the coupon list link, the convertible
 * goods screen (login first), and the host activity's more menu.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralMallModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import butterknife.BindView;

/**
 * 积分商城 (IntegralMallActivity): all points goods with the user's points, a keyword search and
 * the ways to my points and to the goods the points can pay.
 */
public class IntegralMallFragment extends ConvertibleFragment {

    @BindView(R.id.linearlayout_user_score)
    View linearlayout_user_score;
    @BindView(R.id.linearlayout_red_exchange)
    View linearlayout_red_exchange;
    @BindView(R.id.linearlayout_convertible)
    View linearlayout_convertible;
    @BindView(R.id.linearlayout_root)
    View linearlayout_root;
    @BindView(R.id.tv_my_integral)
    TextView tv_my_integral;
    @BindView(R.id.activity_common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    CommonEditText etSearch;
    @BindView(R.id.iv_menu_more)
    ImageView menuMore;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    protected String canExchange() {
        return "0";
    }

    @Override
    protected void initRecyclerView() {
        // The title is set before the base setup runs.
        getActivity().setTitle(R.string.integralMall);
        super.initRecyclerView();
        toolbar.setNavigationIcon(R.mipmap.btn_back_dark);
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // Single-line with a search action, so the keyboard's action key reports
        // IME_ACTION_SEARCH.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setSingleLine(true);
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Either the search action or an Enter key event starts a search; returning true
            // consumes it, while other actions are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Trimmed, so input of only spaces searches with an empty keyword.
                keyword = etSearch.getText().toString().trim();
                ViewUtils.hideKeyboard(etSearch);
                pageIndex = 1;
                needReload = true;
                refreshData();
                return true;
            }
            return false;
        });
        // 红包兑换 has no screen of its own: the coupon market shows the coupons to receive.
        for (View button : new View[]{linearlayout_user_score, linearlayout_red_exchange, linearlayout_convertible, menuMore}) {
            button.setOnClickListener(this);
        }
    }

    @Override
    protected void onMallLoaded(IntegralMallModel.DataBean data) {
        super.onMallLoaded(data);
        boolean loggedIn = AppState.getInstance().isLoggedIn();
        // pay_point is shown only when logged in; otherwise the not-logged-in string replaces it.
        tv_my_integral.setText(loggedIn ? data.pay_point : getString(R.string.notLoggedIn));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayout_user_score:
                UserIntegralFragment.start(getContext(), null);
                break;
            case R.id.linearlayout_red_exchange:
                ViewUtils.openLink(getContext(), "page/bonus-list");
                break;
            case R.id.linearlayout_convertible:
                // Convertible goods need a login; without one the login activity is opened by
                // name.
                if (AppState.getInstance().isLoggedIn()) {
                    com.quatevex.yishopcustomer.Activity.ShellActivity.launch(getContext(), ConvertibleFragment.class);
                } else {
                    ViewUtils.openActivityByName(getContext(), "LoginActivity");
                }
                break;
            case R.id.iv_menu_more:
                // The host must be a YSCBaseActivity for this cast; initPopupMenu runs before
                // moreMenu is toggled against the window's decor view.
                YSCBaseActivity activity = (YSCBaseActivity) getActivity();
                activity.initPopupMenu();
                activity.moreMenu.toggle(activity.getWindow().getDecorView());
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
