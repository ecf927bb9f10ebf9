/*
 * Shows five log pages in a tabbed ViewPager and keeps only the page on screen running, by calling
 * onResumeFragment on the selected page and onPauseFragment on the other four through the
 * FragmentLifecycle interface. Pages that the child fragment manager already holds are reused, so
 * recreation does not add duplicate instances. All five pages stay created, so the pause and
 * resume calls always reach live instances. The fragment also sets a shared AppConfig flag each
 * time it resumes and resets Logs.LogsAcc when it pauses or stops.
 */
package com.rensatra.nxgjsgcl.Logs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.Adapter.TradeLogPagerAdapter;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.databinding.FragmentLogsBaseBinding;
import com.google.android.material.tabs.TabLayout;

public class LogsBaseFragment extends Fragment {

    /**
     * View binding for the tab layout and pager; it is assigned in onCreateView before the setup
     * code reads it.
     */
    private FragmentLogsBaseBinding mBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the fragment's own layout inflater instead of the one passed in, and does
        // not attach to container; the root is returned below.
        mBinding = FragmentLogsBaseBinding.inflate(getLayoutInflater());

        setUpTabLayoutWithViewPager();

        return mBinding.getRoot();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared flag to true whenever this fragment resumes; nothing in this class sets
        // it back.
        AppConfig.isMarketFeedCallPause = true;
    }

    private void setUpTabLayoutWithViewPager() {

        TradeLogPagerAdapter adapter = new TradeLogPagerAdapter(getChildFragmentManager());

        // The order of these calls fixes positions 0 to 4, which the hard-coded indices below rely
        // on; every page class must implement FragmentLifecycle or those casts throw
        // ClassCastException.
        adapter.addFragment(restoredOr(new OutstandingLogFragment()), "Outstanding Log");
        adapter.addFragment(restoredOr(new TradeLogFragment()), "Trade Log");
        adapter.addFragment(restoredOr(new ActivityLogFragment()), "Activity Log");
        adapter.addFragment(restoredOr(new OutstandingLogCosolidatedFragment()), "Consolidated Outstanding Log");
        adapter.addFragment(restoredOr(new TradeLogConsolidatedFragment()), "Consolidated Trade Log");


        mBinding.tradeLogViewPager.setAdapter(adapter);

        mBinding.tradeLogTabLayout.setupWithViewPager(mBinding.tradeLogViewPager);

        // A limit of 6 on each side covers all four neighbours of any of the five pages, so every
        // page stays created and can receive the pause and resume calls.
        mBinding.tradeLogViewPager.setOffscreenPageLimit(6);
        ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
        ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
        ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
        ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();

        mBinding.tradeLogTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab and page indices match because the tabs come from this adapter, so the tab
                // position can be passed straight to the pager.
                mBinding.tradeLogViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // The selected page resumes first and the other four then pause; for example,
                // selecting position 3 resumes item 3 and pauses items 0, 1, 2 and 4. A position
                // outside 0 to 4 pauses all five.
                if (position == 0) {
                    ((FragmentLifecycle)adapter.getItem(0)).onResumeFragment();
                    ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();
                } else if (position == 1) {
                    ((FragmentLifecycle)adapter.getItem(1)).onResumeFragment();
                    ((FragmentLifecycle)adapter.getItem(0)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();
                } else  if (position == 2) {
                    ((FragmentLifecycle)adapter.getItem(2)).onResumeFragment();
                    ((FragmentLifecycle)adapter.getItem(0)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();
                } else  if (position == 3) {
                    ((FragmentLifecycle)adapter.getItem(3)).onResumeFragment();
                    ((FragmentLifecycle)adapter.getItem(0)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();
                } else if (position == 4) {
                    ((FragmentLifecycle)adapter.getItem(4)).onResumeFragment();
                    ((FragmentLifecycle)adapter.getItem(0)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
                } else {
                    ((FragmentLifecycle)adapter.getItem(0)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(1)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(2)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(3)).onPauseFragment();
                    ((FragmentLifecycle)adapter.getItem(4)).onPauseFragment();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
        mBinding.tradeLogViewPager.setOnPageChangeListener(pageChangeListener);

    }

    // Returns the page of the same class that the child manager already holds, else the new one.
    private Fragment restoredOr(Fragment fresh) {
        // Compares exact classes, so a subclass instance does not match. The first match wins and
        // the unused fresh instance is dropped; for example, when the manager still holds a
        // restored TradeLogFragment, that instance is returned instead of the new one.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getClass() == fresh.getClass()) {
                return f;
            }
        }
        return fresh;
    }

    @Override
    public void onStop() {
        super.onStop();


        // Resets the shared Logs.LogsAcc on stop, as onPause below also does.
        Logs.LogsAcc = "";
    }

    @Override
    public void onPause() {
        super.onPause();


        Logs.LogsAcc = "";

    }
}
