package com.rensatra.nxgjsgcl.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Watches.ETFWatchFragment;
import com.rensatra.nxgjsgcl.Watches.FutureWatchFragment;
import com.rensatra.nxgjsgcl.Watches.MarketWatchFragment;
import com.rensatra.nxgjsgcl.Watches.SectorWatchFragment;
import com.rensatra.nxgjsgcl.Watches.ShariahWatchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the Watches tab. WatchesFragment adds the market watch tab, then the Shariah, future,
 * sector and ETF tabs whose AppConfig flags are on; the pages follow the same order and flags, so
 * each tab position opens its own page.
 */
public class WatchesPagerAdapter extends FragmentStateAdapter {
    private static final int MARKET = 0, SHARIAH = 1, FUTURE = 2, SECTOR = 3, ETF = 4;

    private final List<Integer> pages = new ArrayList<>();
    private final int mNumOfTabs;

    public WatchesPagerAdapter(@NonNull Fragment fragment, int NumOfTabs) {
        super(fragment);
        mNumOfTabs = NumOfTabs;
        pages.add(MARKET);
        if (AppConfig.isShariahWatch) {
            pages.add(SHARIAH);
        }
        if (AppConfig.isFutWatch) {
            pages.add(FUTURE);
        }
        if (AppConfig.isSectorWatch) {
            pages.add(SECTOR);
        }
        if (AppConfig.isETFWatch) {
            pages.add(ETF);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (pages.get(position)) {
            case SHARIAH:
                return new ShariahWatchFragment();
            case FUTURE:
                return new FutureWatchFragment();
            case SECTOR:
                return new SectorWatchFragment();
            case ETF:
                return new ETFWatchFragment();
            default:
                return new MarketWatchFragment();
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(mNumOfTabs, pages.size());
    }
}
