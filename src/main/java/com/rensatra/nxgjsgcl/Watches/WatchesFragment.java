/*
 * Shows a sideways-scrolling ticker of index entries above a tab strip and pager of watch lists,
 * with tabs chosen by AppConfig flags. onViewCreated builds the tabs and pager, creates the ticker
 * adapter over the shared Logs.indicesBeanMap, and starts a Handler loop that calls
 * notifyDataSetChanged every TickerUpdateDelay milliseconds, so the list redraws whatever the map
 * holds at that moment. onResume restarts the loop at once and clears
 * AppConfig.isMarketFeedCallPause; onPause and onStop cancel it and set the flag. The runnable is
 * created only in onViewCreated, so onResume relies on that having run first.
 */
package com.rensatra.nxgjsgcl.Watches;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.TickerAdapter;
import com.rensatra.nxgjsgcl.Adapter.WatchesPagerAdapter;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentWatchesBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WatchesFragment extends Fragment {
    /**
     * Set in onCreateView; every view access below goes through it, so none of it may run earlier.
     */
    private FragmentWatchesBinding mBinding;
    /**
     * Assigned in onViewCreated after the loop is scheduled; the loop's first run waits
     * TickerUpdateDelay, by which time this is set.
     */
    private TickerAdapter adapter;

    Handler TickerUpdateHandler = new Handler();
    /**
     * Assigned inside TickerUpdater and reposted from its own body, so one instance keeps the loop
     * alive until removed.
     */
    Runnable TickerUpdateRunnable;
    /**
     * Milliseconds between ticker redraws: 3000 gives one refresh every three seconds.
     */
    int TickerUpdateDelay = 3000;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = FragmentWatchesBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Publishes this fragment's context through the shared static field Logs.globalContext.
        Logs.globalContext = requireContext();

        initTicker();
        TickerUpdater();
        initViewPager();
        adapter = new TickerAdapter(requireContext(), Logs.indicesBeanMap);
        LinearLayoutManager horizontalLayoutTrending
                = new LinearLayoutManager(
                requireContext());
        horizontalLayoutTrending
                .setOrientation(
                        RecyclerView.HORIZONTAL);
        // Horizontal orientation keeps the ticker in a single row that scrolls sideways.
        mBinding.TickerList.setLayoutManager(horizontalLayoutTrending);
        mBinding.TickerList.setHasFixedSize(true);
        // Up to 1000 off-screen item views are kept before recycling, so scrolling back reuses
        // built rows.
        mBinding.TickerList.setItemViewCacheSize(1000);
        mBinding.TickerList.setDrawingCacheEnabled(true);
        mBinding.TickerList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mBinding.TickerList.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Market Watch is always added; each other tab is added only when its flag is true, so
     * positions shift with the flags. With only isFutWatch and isETFWatch true, the tabs are
     * Market, Future and ETF at positions 0, 1 and 2, and the pager adapter gets a count of 3.
     */
    private void initViewPager() {
        TabLayout.Tab Market_Watch = mBinding.watchTabLayout.newTab();
        Market_Watch.setText(R.string.Market_Watch);
        mBinding.watchTabLayout.addTab(Market_Watch);

        TabLayout.Tab Shariah_Watch = mBinding.watchTabLayout.newTab();
        Shariah_Watch.setText(R.string.Shariah_Watch);
        if (AppConfig.isShariahWatch) {
            mBinding.watchTabLayout.addTab(Shariah_Watch);
        }

        TabLayout.Tab Fut_Watch = mBinding.watchTabLayout.newTab();
        Fut_Watch.setText("Future");
        if (AppConfig.isFutWatch) {
            mBinding.watchTabLayout.addTab(Fut_Watch);
        }

        TabLayout.Tab Sector_Watch = mBinding.watchTabLayout.newTab();
        Sector_Watch.setText("Sector");
        if (AppConfig.isSectorWatch) {
            mBinding.watchTabLayout.addTab(Sector_Watch);
        }

        TabLayout.Tab ETF_Watch = mBinding.watchTabLayout.newTab();
        ETF_Watch.setText("ETF");
        if (AppConfig.isETFWatch) {
            mBinding.watchTabLayout.addTab(ETF_Watch);
        }

        // Tab count is read after all conditional adds, so the page count matches the visible
        // tabs.
        WatchesPagerAdapter pagerAdapter = new WatchesPagerAdapter(this, mBinding.watchTabLayout.getTabCount());
        mBinding.watchViewPager.setOffscreenPageLimit(6);
        mBinding.watchViewPager.setAdapter(pagerAdapter);

        mBinding.watchTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tab order and page order
                // must agree.
                mBinding.watchViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With swiping off, pages change only through tab selection, and nothing syncs the tabs
        // back from the pager.
        mBinding.watchViewPager.setUserInputEnabled(false);

    }

    private void initTicker() {
        ArrayList<IndicesBean> finalIndices = new ArrayList<>();

        for (String s : Logs.indicesBeanMap.keySet()) {
            finalIndices.add(Logs.indicesBeanMap.get(s));
        }
    }

    /**
     * The runnable reposts itself before redrawing, which queues the next tick first and yields a
     * loop with period TickerUpdateDelay.
     */
    private void TickerUpdater() {
        TickerUpdateHandler.postDelayed(TickerUpdateRunnable = () -> {
            TickerUpdateHandler.postDelayed(TickerUpdateRunnable, TickerUpdateDelay);
            Utilities.println("I am updating Watch Ticker");
            adapter.notifyDataSetChanged();

        }, TickerUpdateDelay);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppConfig.isMarketFeedCallPause = true;
        if (TickerUpdateHandler != null) {
            // Drops the queued run; because the loop only ever reposts itself, nothing restarts it
            // until onResume.
            TickerUpdateHandler.removeCallbacks(TickerUpdateRunnable); //stop handler when activity not visible
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.isMarketFeedCallPause = true;
        if (TickerUpdateHandler != null) {
            TickerUpdateHandler.removeCallbacks(TickerUpdateRunnable); //stop handler when activity not visible
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.isMarketFeedCallPause = false;
        if (TickerUpdateHandler != null) {
            // Removing first keeps a single loop: the run queued in onViewCreated is replaced by
            // one that runs immediately, instead of two loops each ticking every 3000 ms.
            TickerUpdateHandler.removeCallbacks(TickerUpdateRunnable);
            TickerUpdateHandler.postDelayed(TickerUpdateRunnable, 0); //start handler

        }

    }

}
