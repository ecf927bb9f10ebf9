/*
 * Hosts three tabs in a view pager: Account, Open Trades and Holdings. Swiping between pages is
 * turned off, so tab selection is the only way to change page. Whenever the host pauses or stops,
 * it marks market feed calls as paused.
 */
package com.rensatra.nxgjsgcl.Exposure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Adapter.ExposurePagerAdapter;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.databinding.FragmentExposureBaseBinding;
import com.google.android.material.tabs.TabLayout;

public class ExposureBaseFragment extends Fragment {
    private FragmentExposureBaseBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentExposureBaseBinding.inflate(getLayoutInflater());
        initViewPager();
        return mBinding.getRoot();
    }

    private void initViewPager() {
        // The order of addFragment fixes the tab order, and setupWithViewPager takes the tab
        // titles from the adapter.
        ExposurePagerAdapter adapter = new ExposurePagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ExposureFragment(), "Account");
        adapter.addFragment(new OpenPositionsFragment(), "Open Trades");
        adapter.addFragment(new CollateralsFragment(), "Holdings");
        mBinding.exposureViewPager.setAdapter(adapter);
        mBinding.exposureTabLayout.setupWithViewPager(mBinding.exposureViewPager);
        // Because swiping is disabled, this tab listener is what moves the pager to the chosen
        // page.
        mBinding.exposureViewPager.setSwipeable(false);
        mBinding.exposureTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.exposureViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit of 4 is above the three pages, so all three fragments stay created while
        // switching tabs.
        mBinding.exposureViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set to true on both pause and stop; nothing in this class sets it back.
        AppConfig.isMarketFeedCallPause = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.isMarketFeedCallPause = true;
    }
}
