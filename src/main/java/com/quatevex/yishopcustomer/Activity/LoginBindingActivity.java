/*
 * Walks the user through binding a third-party login to an account in up to three fragments in one
 * container. createFragment builds step one with the type from the intent; step one calls
 * showStepTwo, step two calls showStepThree, and each later step replaces the previous one on the
 * back stack. The toolbar's home button steps back through that stack and closes the screen at
 * step one.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.LoginBindingFragmentStepOne;
import com.quatevex.yishopcustomer.Fragment.LoginBindingFragmentStepThree;
import com.quatevex.yishopcustomer.Fragment.LoginBindingFragmentStepTwo;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class LoginBindingActivity extends YSCBaseActivity implements LoginBindingFragmentStepOne.StepOneListener, LoginBindingFragmentStepTwo.StepTwoListener {
    private LoginBindingFragmentStepOne stepOneFragment;
    private LoginBindingFragmentStepTwo stepTwoFragment;
    private LoginBindingFragmentStepThree stepThreeFragment;
    /**
     * Account type from the KEY_TYPE extra, handed to step one.
     */
    private String type;

    @Override
    public void showStepTwo(String response,boolean isUsed) {
        // isUsed and the response text come from step one and are passed straight to the new step.
        stepTwoFragment = LoginBindingFragmentStepTwo.newInstance(response,isUsed);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_common_fragment_container, stepTwoFragment);
        // Kept on the back stack so the home button can return to the previous step.
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss still commits after the activity's state has been saved, at the
        // cost of the change possibly being lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回
        if (id == android.R.id.home) {
            // With steps on the back stack the home button goes back one step; at step one it
            // closes the activity.
            int count = fragmentManager.getBackStackEntryCount();
            if (count > 0) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showStepThree(String response) {
        stepThreeFragment = LoginBindingFragmentStepThree.newInstance(response);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.activity_common_fragment_container, stepThreeFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public CommonFragment createFragment() {
        // Step one is created with the type and this activity as its listener, so it can move to
        // step two.
        stepOneFragment = LoginBindingFragmentStepOne.newInstance(type);
        stepOneFragment.setStepOneListener(this);
        return stepOneFragment;
    }
}
