package com.rensatra.nxgjsgcl.Adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager of the exposure pages (account, open positions, holdings). Pages and titles come from
 * addFragment, in the order of the calls, as in the logs' pager.
 */
public class ExposurePagerAdapter extends TradeLogPagerAdapter {

    public ExposurePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
