package com.rensatra.nxgjsgcl.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rensatra.nxgjsgcl.OnBoard.ChangeLanguageFragment;
import com.rensatra.nxgjsgcl.OnBoard.MarketDurationFragment;
import com.rensatra.nxgjsgcl.OnBoard.OnBoardingLastSlideFragment;
import com.rensatra.nxgjsgcl.OnBoard.WhoAreYouFragment;

/**
 * The onboarding slides: language first (OnBoardingActivity skips it after the Urdu restart),
 * then who the user is, time in the market, and the last slide that opens the login.
 */
public class WelcomeAdapter extends FragmentStatePagerAdapter {
    private final int mNumOfTabs;

    public WelcomeAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        mNumOfTabs = NumOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ChangeLanguageFragment();
            case 1:
                return new WhoAreYouFragment();
            case 2:
                return new MarketDurationFragment();
            default:
                return new OnBoardingLastSlideFragment();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
