/*
 * Steps the user through password recovery inside one fragment container. createFragment supplies
 * step one with this activity as its callback. Each step's Callback then hands its result to the
 * activity, which builds the next fragment from those values, replaces the container and pushes a
 * named back-stack entry. Step one's mobile, userName, email and type feed step two, step two's
 * userName feeds step three, and step three's new password feeds step four, which gets no
 * callback. The Up button walks this back stack one step at a time.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordFourFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordOneFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordThreeFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordTwoFragment;
import com.zhongcizx.www.R;

/**
 * Runs password recovery as fragments swapped in one container. Step one leads to fragment two,
 * two to three, and three to four.
 */
public class FindPasswordActivity extends YSCBaseActivity
        implements FindPasswordOneFragment.Callback
        , FindPasswordTwoFragment.Callback
        , FindPasswordThreeFragment.Callback {

    /**
     * Each field holds the latest instance of its step and is overwritten when that step is shown
     * again.
     */
    private FindPasswordOneFragment oneFragment;
    private FindPasswordTwoFragment twoFragment;
    private FindPasswordThreeFragment threeFragment;
    private FindPasswordFourFragment fourFragment;

    @Override
    public CommonFragment createFragment() {
        oneFragment = new FindPasswordOneFragment();
        oneFragment.setCallback(this);
        return oneFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // On step three the stack holds "two" and "three", so Up pops back to step two;
                // with zero entries, on step one, the activity finishes.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStepTwoDone(String userName) {
        threeFragment = FindPasswordThreeFragment.newInstance(userName);
        threeFragment.setCallback(this);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, threeFragment);
        transaction.addToBackStack("three");
        transaction.commit();
    }

    @Override
    public void onStepThreeDone(String newPassword) {
        // Step four is the last step, so no callback is set on it.
        fourFragment = FindPasswordFourFragment.newInstance(newPassword);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, fourFragment);
        transaction.addToBackStack("four");
        transaction.commit();
    }

    @Override
    public void onStepOneDone(String mobile, String userName, String email, String type) {
        twoFragment = FindPasswordTwoFragment.newInstance(mobile, userName, email, type);
        twoFragment.setCallback(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, twoFragment);
        transaction.addToBackStack("two");
        transaction.commit();
    }

}
