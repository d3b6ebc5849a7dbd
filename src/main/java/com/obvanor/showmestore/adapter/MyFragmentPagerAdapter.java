package com.obvanor.showmestore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments. setFragmentsList swaps the list: pages are keyed by fragment, so
 * the pager drops the old fragments and shows the new ones.
 */
public class MyFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragmentsList(List<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
