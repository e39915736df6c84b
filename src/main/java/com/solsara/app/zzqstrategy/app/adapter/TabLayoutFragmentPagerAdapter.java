package com.solsara.app.zzqstrategy.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments. When titles are null or shorter than the fragment list, the
 * extra tabs get "".
 */
public class TabLayoutFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Added to each page's item id. setFragments moves it past the old ids, so the pager makes the
     * new fragments instead of finding the old ones by their tags.
     */
    private long baseId = 0;

    public TabLayoutFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments,
                                         List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        baseId += getCount();
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
        // the list passed to setFragments is picked up.
        return POSITION_NONE;
    }
}
