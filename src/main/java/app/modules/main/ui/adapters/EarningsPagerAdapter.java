/*
 * Feeds a view pager from two parallel lists, fragments and their tab titles, filled by
 * addFragment in the order the tabs appear.
 */
package app.modules.main.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Tabbed pager of the side-menu screens: fragments with their tab titles, in the order added. */
public class EarningsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public EarningsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so index i always pairs a fragment with its title. addFragment
        // is the only way in.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the very instance that was added at this position, valid from 0 to getCount() -
        // 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
