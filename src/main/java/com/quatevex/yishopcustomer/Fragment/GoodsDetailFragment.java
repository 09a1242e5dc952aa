/*
 * Hosts the description and specification children in one container and switches between them with
 * two text tabs. On first creation both children are added in one transaction with this fragment's
 * arguments, and the specification page starts hidden. When the child fragment manager restores
 * them, they are found again by tag. showPage swaps which child is visible and showTabs colors the
 * selected tab with the app's primary color.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.AppState;
import com.zhongcizx.www.R;

/**
 * 商品页的“详情”页签：“图文详情”（GoodsIndexImageDetailFragment）和“规格参数”
 * （GoodsIndexAttrDetailFragment）两个子页，内容由商品页请求到的描述事件填充。
 */
public class GoodsDetailFragment extends YSCBaseFragment {
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;

    private Fragment detailFragment;
    private Fragment configFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_goods_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Looking the children up by tag first means restored children are reused rather than
        // added a second time on top of themselves.
        detailFragment = getChildFragmentManager().findFragmentByTag("detail");
        configFragment = getChildFragmentManager().findFragmentByTag("config");
        // Only the detail child is checked, because both are always added together in one
        // transaction, so either both exist or neither does.
        if (detailFragment == null) {
            detailFragment = new GoodsIndexImageDetailFragment();
            detailFragment.setArguments(getArguments());
            configFragment = new GoodsIndexAttrDetailFragment();
            configFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction()
                    .add(R.id.id_fragment_container, detailFragment, "detail")
                    .add(R.id.id_fragment_container, configFragment, "config")
                    .hide(configFragment)
                    .commit();
        }

        tv_goods_detail.setOnClickListener(v -> showPage(true));
        tv_goods_config.setOnClickListener(v -> showPage(false));
        // The initial tab color follows the detail child's actual visibility. A restored state
        // with the specification page showing therefore highlights the specification tab.
        showTabs(!detailFragment.isHidden());
        return view;
    }

    /**
     * Passing true shows the image detail and hides the specification page; false does the
     * reverse. The tab colors are updated after the transaction is committed.
     */
    private void showPage(boolean detail) {
        getChildFragmentManager().beginTransaction()
                .show(detail ? detailFragment : configFragment)
                .hide(detail ? configFragment : detailFragment)
                .commit();
        showTabs(detail);
    }

    private void showTabs(boolean detail) {
        // Selected uses the app's primary color and normal uses colorOne, applied in opposite
        // order to the two tabs.
        int selected = AppState.getInstance().getPrimaryColor();
        int normal = getResources().getColor(R.color.colorOne);
        tv_goods_detail.setTextColor(detail ? selected : normal);
        tv_goods_config.setTextColor(detail ? normal : selected);
    }
}
