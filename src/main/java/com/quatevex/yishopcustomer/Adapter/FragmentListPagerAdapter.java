/*
 * Pages through a list of fragments and titles supplied by the caller, and lets the list be
 * replaced at runtime. Fragments still in the new list stay attached, while those dropped are
 * reported to the pager as gone and removed from the fragment manager.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    private final FragmentManager fm;

    public FragmentListPagerAdapter(FragmentManager sfm, List<Fragment> fragments, String[] titles) {
        super(sfm);
        this.fm = sfm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not from fragments, so titles must not be longer than
        // the fragment list, or getItem fails for the extra positions.
        return titles.length;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages still in the list are kept; pages no longer in the list are removed
        if (!fragments.contains(object)) {
            fm.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for a fragment not in the current list makes the pager drop it
        // after notifyDataSetChanged, which then reaches destroyItem above.
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        // This does not refresh the pager, so set the titles before calling setFragments to have
        // the refresh pick them up.
        this.titles = titles;
    }
}
