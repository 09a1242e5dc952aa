/*
 * Serves ViewPager2 pages from a caller-supplied list of fragment instances. Page i is the
 * fragment at index i, and the page count is the list size.
 */
package com.quatevex.yishopcustomer.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept by reference, not copied. Changes to it reach the pager only after
     * the adapter is notified.
     */
    private List<Fragment> fragments;

    public FragmentTabAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public FragmentTabAdapter(@NonNull FragmentActivity fragmentActivity , List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        // Hands back the stored instance itself, not a new fragment. An index outside the list
        // throws, as List.get does.
        return fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
