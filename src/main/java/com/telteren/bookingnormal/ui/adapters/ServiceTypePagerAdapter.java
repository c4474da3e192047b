/*
 * Holds fragments in the order they were added and serves them to the pager by position.
 * FragmentStatePagerAdapter takes care of saving and restoring their state.
 */
package com.telteren.bookingnormal.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The home pager: one dashboard fragment per active service type. */
public class ServiceTypePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ServiceTypePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * getCount reads the list directly, so the pager learns of an added fragment only when it next
     * asks, such as after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    /**
     * Same lookup as getItem, for callers outside the pager. An out-of-range position throws.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
