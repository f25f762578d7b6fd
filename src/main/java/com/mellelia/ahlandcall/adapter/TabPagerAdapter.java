/*
 * Supplies pages for a ViewPager from two parallel lists: the fragment at index i is paired with
 * the title at index i. The page count comes from titles, so fragments must have at least as many
 * entries.
 */
package com.mellelia.ahlandcall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                           ArrayList<String> titles){
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    // Returns the fragment of the page at the given position
    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position.
        // After that it reuses the stored instance.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // With 3 titles and 2 fragments, creating page 2 calls fragments.get(2), which throws
        // IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
