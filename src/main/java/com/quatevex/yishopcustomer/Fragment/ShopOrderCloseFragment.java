/*
 * Shows a notice that a shop is closed for ordering, built from a ShopOrderCloseModel. addTo
 * stores the model in the fragment's arguments and adds the fragment to the container id the model
 * carries. onCreate chooses the layout, and onCreateView fills it from that same model. The
 * toolbar back arrow and the close button both finish the hosting activity, and the model's open
 * time is shown as text.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class ShopOrderCloseFragment extends YSCBaseFragment {

    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.close_shop_image)
    ImageView closeImageView;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.close_button)
    ImageView closeButton;

    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    @BindView(R.id.ll_content)
    View llContent;

    /**
     * The model supplies both the argument payload and the container id, so it must not be null;
     * commit is asynchronous, so the returned fragment is not yet attached when this method
     * returns.
     */
    public static ShopOrderCloseFragment addTo(FragmentManager fragmentManager, ShopOrderCloseModel shopOrderCloseModel) {

        ShopOrderCloseFragment fragment = new ShopOrderCloseFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable(RequestKey.KEY_INFO.getValue(), shopOrderCloseModel);

        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(shopOrderCloseModel.containerId, fragment);

        fragmentTransaction.commit();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id is set here, before the lifecycle reaches onCreateView below.
        this.layoutResId = R.layout.fragment_shop_order_close;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // showShopInfo is handed the view returned by the base call and looks up the toolbar title
        // inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        showShopInfo(view);

        return view;
    }

    /**
     * 显示商铺信息
     */
    private void showShopInfo(View convertView) {

        // Reads the model back under the same key addTo stored it with; a fragment created some
        // other way would have no arguments here.
        ShopOrderCloseModel shopOrderCloseModel = getArguments().getParcelable(RequestKey.KEY_INFO.getValue());

        ((TextView) convertView.findViewById(R.id.toolbar_common_titleTextView)).setText(shopOrderCloseModel.shop_name);
        // Both exits end the whole activity rather than only removing this fragment.
        mToolbar.setNavigationOnClickListener(v -> getActivity().finish());
        mToolbar.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(v -> {
            getActivity().finish();
        });

        // An empty listener still makes the content area clickable, so taps on it are consumed
        // instead of reaching views underneath.
        llContent.setOnClickListener(v -> {
        });

        // Only when a close image is given is it loaded, the divider hidden and the image view
        // resized.
        if (!StringUtil.isEmpty(shopOrderCloseModel.close_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopOrderCloseModel.close_image), closeImageView);

            viewLine.setVisibility(View.GONE);

            //重置view的宽高
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) closeImageView.getLayoutParams();
            // Both dimensions switch to WRAP_CONTENT so the view follows the picture's own size,
            // bounded by the max values set below.
            para.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            para.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            //重置ImageView大小
            closeImageView.setMaxHeight(ViewUtils.getScreenHeight(getContext()) * 3 / 4);
            // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
            // 1080*3/4 = 810, and the height cap is computed the same way.
            closeImageView.setMaxWidth(ViewUtils.getScreenWidth(getContext()) * 3 / 4);
        }

        // open_time is concatenated as is, so a null value would appear as the text "null" before
        // the suffix.
        tv_open_time.setText(shopOrderCloseModel.open_time + " 开始营业");

    }
}
