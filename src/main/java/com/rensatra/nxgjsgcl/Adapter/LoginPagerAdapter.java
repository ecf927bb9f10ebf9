/*
 * Supplies the two pages of the login pager: position 0 is a RealTradingFragment with the first
 * tab title and position 1 is a VirtualTradingFragment with the second.
 */
package com.rensatra.nxgjsgcl.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rensatra.nxgjsgcl.Login.RealTradingFragment;
import com.rensatra.nxgjsgcl.Login.VirtualTradingFragment;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The length of this array sets the page count, and getItem covers positions 0 and 1 to match.
     */
    private final String[] tabTitles = new String[]{"JS Global Pro", "JS Global Lite"};


    public LoginPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitles[position];
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this whenever a page must be created, including after it
        // was destroyed, so each call builds a new fragment.
        switch (position) {
            case 0:
                return new RealTradingFragment();
            case 1:
                return new VirtualTradingFragment();
            default:
                return null;

        }
    }


    @Override
    public int getCount() {
        return this.tabTitles.length;
    }
}
