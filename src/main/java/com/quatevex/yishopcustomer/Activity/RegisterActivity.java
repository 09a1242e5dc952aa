package com.quatevex.yishopcustomer.Activity;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.RegisterStepOneFragment;
import com.quatevex.yishopcustomer.Fragment.RegisterStepThreeFragment;
import com.quatevex.yishopcustomer.Fragment.RegisterStepTwoFragment;
import com.zhongcizx.www.R;

/**
 * Registration in three steps swapped in one container, like FindPasswordActivity: the phone
 * number (and an invite code), the SMS code sent to it, the password.
 */
public class RegisterActivity extends YSCBaseActivity {

    @Override
    public CommonFragment createFragment() {
        return new RegisterStepOneFragment();
    }

    /**
     * Step one is done: the code is sent to this number next.
     */
    public void showStepTwo(String mobile, String inviteCode) {
        showStep(RegisterStepTwoFragment.newInstance(mobile, inviteCode));
    }

    /**
     * Step two is done: the number's code checked out.
     */
    public void showStepThree(String mobile, String inviteCode) {
        showStep(RegisterStepThreeFragment.newInstance(mobile, inviteCode));
    }

    private void showStep(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(R.id.activity_common_fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
