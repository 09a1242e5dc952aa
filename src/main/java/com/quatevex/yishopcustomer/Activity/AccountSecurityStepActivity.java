package com.quatevex.yishopcustomer.Activity;


import androidx.fragment.app.Fragment;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.EditDefaultThreeFragment;
import com.quatevex.yishopcustomer.Fragment.EditEmailTwoFragment;
import com.quatevex.yishopcustomer.Fragment.EditMobileTwoFragment;
import com.quatevex.yishopcustomer.Fragment.EditPasswordOneFragment;
import com.quatevex.yishopcustomer.Fragment.EditPasswordThreeFragment;
import com.quatevex.yishopcustomer.Fragment.EditPasswordTwoFragment;
import com.quatevex.yishopcustomer.Fragment.EditPayPwdTwoFragment;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.quatevex.yishopcustomer.View.stepview.StepItem;
import com.quatevex.yishopcustomer.callback.FragmentSwitcher;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes one security setting in three steps: verify the user (EditPasswordOneFragment), set the
 * new value, done. The int extra "type_step" says which setting: {@link #TYPE_PASSWORD},
 * {@link #TYPE_EMAIL}, {@link #TYPE_MOBILE} or {@link #TYPE_PAY_PASSWORD}. Each step reports
 * through {@link #showFragment} when it is done, and the next one replaces it.
 */
public class AccountSecurityStepActivity extends YSCBaseActivity implements FragmentSwitcher {
    public static final String KEY_TYPE_STEP = "type_step";
    public static final int TYPE_PASSWORD = 0;
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_PAY_PASSWORD = 3;

    private static final String[] SECOND_STEP_TITLES = {"设置登录密码", "绑定邮箱", "绑定手机", "设置余额支付密码"};

    private int type;

    @Override
    public CommonFragment createFragment() {
        type = getIntent().getIntExtra(KEY_TYPE_STEP, TYPE_PASSWORD);
        return EditPasswordOneFragment.newInstance(type);
    }

    @Override
    public void showFragment(Fragment done) {
        Fragment next;
        if (done instanceof EditPasswordOneFragment) {
            switch (type) {
                case TYPE_EMAIL:
                    next = new EditEmailTwoFragment();
                    break;
                case TYPE_MOBILE:
                    next = new EditMobileTwoFragment();
                    break;
                case TYPE_PAY_PASSWORD:
                    next = EditPayPwdTwoFragment.newInstance();
                    break;
                default:
                    next = new EditPasswordTwoFragment();
                    break;
            }
        } else if (type == TYPE_PASSWORD) {
            next = new EditPasswordThreeFragment();
        } else {
            next = EditDefaultThreeFragment.newInstance(SECOND_STEP_TITLES[type]);
        }
        fragmentManager.beginTransaction().replace(R.id.activity_common_fragment_container, next).commitAllowingStateLoss();
    }

    /**
     * Shows the three steps of this type on a step view, the current one being 0, 1 or 2.
     */
    public static void showSteps(HorizontalStepView stepView, int type, int current) {
        String[] titles = {"验证身份", SECOND_STEP_TITLES[type], "完成"};
        List<StepItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // 1 done, 0 current, -1 still to come
            items.add(new StepItem(titles[i], i < current ? 1 : i == current ? 0 : -1));
        }
        stepView.setStepItems(items);
        stepView.setStepTextSize(16);
    }
}
