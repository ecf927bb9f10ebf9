/*
 * Supplies the five tabs of the symbol detail screen to a FragmentStatePagerAdapter. Each title in
 * tabTitles matches the fragment that getItem makes at the same position, and a new fragment is
 * made each time the pager asks for one. The tab count comes from the titles array, not from
 * mNumOfTabs.
 */
package com.rensatra.nxgjsgcl.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rensatra.nxgjsgcl.SymbolDetails.AnnualAccountsFragment;
import com.rensatra.nxgjsgcl.SymbolDetails.FundamentalsFragment;
import com.rensatra.nxgjsgcl.SymbolDetails.GeneralFragment;
import com.rensatra.nxgjsgcl.SymbolDetails.ProfileFragment;
import com.rensatra.nxgjsgcl.SymbolDetails.QuarterlyAccountsFragment;

public class SymbolDetailsPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    private final String[] tabTitles = new String[]{"Overview", "About", "Fundamental", "Annual Accounts", "Quarterly Accounts"};

    public SymbolDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SymbolDetailsPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        mNumOfTabs = NumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 4 match the titles in order; getCount keeps the pager inside that range,
        // so the pager never reaches the default case.
        switch (position) {
            case 0:
                return new GeneralFragment();

            case 1:
                return new ProfileFragment();

            case 2:
                return new FundamentalsFragment();

            case 3:
                return new AnnualAccountsFragment();

            case 4:
                return new QuarterlyAccountsFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
