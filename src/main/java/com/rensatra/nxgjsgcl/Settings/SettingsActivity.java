/*
 * Settings menu that opens the other settings screens. Which entries show depends on two flags.
 * For a real trader, the PIN and password entries show, account management is hidden, and the
 * secondary-password entries show only when AppConfig.isSecondaryPasswordOT is also set. For a
 * virtual trader, account management is the only one of these entries that shows. Each click
 * handler starts a single screen and leaves this menu underneath it.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.databinding.ActivitySettingsBinding;

public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen by session type and applied before the layout is inflated, so the
        // views use it.
        if (Logs.isRealTrader){
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // In night mode the navigation bar is painted black; an undefined mode leaves the bars as
        // they are.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                // The first call replaces all UI flags with the light navigation-bar flag. The
                // second call ORs in the light status bar, so both end up set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }



        // initViews runs first, but checkTrader sets the secondary-password entries in every
        // branch, so checkTrader decides their final visibility.
        initViews();
        checkTrader();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * Flags are read only during onCreate, so a change to them while this menu is open shows only
     * after the screen is created again.
     */
    private void checkTrader() {
        if (Logs.isRealTrader) {
            mBinding.createPin.setVisibility(View.VISIBLE);
            mBinding.changepin.setVisibility(View.VISIBLE);
            mBinding.changePass.setVisibility(View.VISIBLE);
            mBinding.btnManageAcc.setVisibility(View.GONE);

            // When secondary passwords are enabled, a real trader sees both create and change;
            // otherwise both are hidden together.
            if (AppConfig.isSecondaryPasswordOT) {
                mBinding.createSecPass.setVisibility(View.VISIBLE);
                mBinding.changeSecPass.setVisibility(View.VISIBLE);
            } else {
                mBinding.createSecPass.setVisibility(View.GONE);
                mBinding.changeSecPass.setVisibility(View.GONE);
            }
        } else {
            // A virtual session hides every PIN, password and secondary-password entry and shows
            // only account management.
            mBinding.createPin.setVisibility(View.GONE);
            mBinding.changepin.setVisibility(View.GONE);
            mBinding.changePass.setVisibility(View.GONE);
            mBinding.btnManageAcc.setVisibility(View.VISIBLE);
            mBinding.createSecPass.setVisibility(View.GONE);
            mBinding.changeSecPass.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        if (!AppConfig.isSecondaryPasswordOT) {
            mBinding.createSecPass.setVisibility(View.GONE);
            mBinding.changeSecPass.setVisibility(View.GONE);
        }
    }

    /**
     * Empty override, so a back press that reaches it leaves the menu open; onBackBtnClick closes
     * it.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Finishes the menu and returns to whatever screen opened it.
     */
    public void onBackBtnClick(View v) {
        finish();
    }

    public void onChangePass(View v) {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    public void onChangePin(View v) {
        Intent intent = new Intent(this, ChangePinActivity.class);
        startActivity(intent);
    }

    public void onChangeSecPass(View v) {
        Intent intent = new Intent(this, ChangeSecPassActivity.class);
        startActivity(intent);
    }

    public void onCreatePin(View v) {
        Intent intent = new Intent(this, CreatePinActivity.class);
        startActivity(intent);
    }

    public void onCreateSecPass(View v) {
        Intent intent = new Intent(this, CreateSecPassActivity.class);
        startActivity(intent);
    }

    public void onPreferredAccClick(View v) {
        Intent intent = new Intent(this, SetPreferredAccActivity.class);
        startActivity(intent);
    }

    public void onManageAccClick(View v) {
        Intent intent = new Intent(getApplicationContext(), ManageAccActivity.class);
        startActivity(intent);
    }

    public void onAboutBtn(View v) {
        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
        startActivity(intent);
    }

    public void onChangeTheme(View v){
        Intent intent = new Intent(getApplicationContext(), ChangeThemeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
