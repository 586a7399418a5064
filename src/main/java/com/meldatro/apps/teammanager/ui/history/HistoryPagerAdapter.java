/*
 * Supplies the history pages to a ViewPager: the page count and titles come from the tabTitles
 * array, and getItem builds the fragment for each position. Setting pendingReset before a data-set
 * change makes the next getItemPosition call report POSITION_NONE, so that page is rebuilt.
 */
package com.meldatro.apps.teammanager.ui.history;

import base.BaseFragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

public final class HistoryPagerAdapter extends FragmentPagerAdapter {
    public final String[] tabTitles;
    /**
     * Starts at -1, outside the valid page range of 0 to getCount() - 1.
     */
    public int selectedPosition;
    public boolean pendingReset;

    public HistoryPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull String[] tabTitles) {
        // Only the current fragment is resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTitles = tabTitles;
        this.selectedPosition = -1;
    }

    @Override
    public int getCount() {
        return this.tabTitles.length;
    }

    @Override
    public int getItemPosition(@NonNull Object o) {
        // The flag is cleared by the first call that sees it, so later calls get the default
        // answer until pendingReset is set again.
        if (this.pendingReset) {
            this.pendingReset = false;
            // POSITION_NONE: forces the page to be recreated once
            return POSITION_NONE;
        } else {
            return super.getItemPosition(o);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check; a position past the end of tabTitles throws
        // ArrayIndexOutOfBoundsException.
        return this.tabTitles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        super.destroyItem(container, position, o);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Position 1 gives the result page; position 0 and any other position give the formation
        // list, so with three titles position 2 would also show HistoryFormationFragment.
        switch (position) {
            case 0:
                fragment = HistoryFormationFragment.Companion.newInstance();
                break;
            case 1:
                fragment = HistoryFormationResultFragment.Companion.newInstance();
                break;
            default:
                fragment = HistoryFormationFragment.Companion.newInstance();
        }

        return fragment;
    }
}
