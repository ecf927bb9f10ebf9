/*
 * Shows the theme screen. onCreate applies the theme chosen by Logs.isRealTrader before inflating
 * the view binding, so the views are built under it, then styles the system bars for the current
 * night mode. The back key is absorbed through an empty onBackPressed.
 */
package com.rensatra.nxgjsgcl.Settings;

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
import com.rensatra.nxgjsgcl.databinding.ActivityChooseThemeBinding;

public class ChooseThemeActivity extends AppCompatActivity {
/**
 * View binding inflated in onCreate and used to set the content view.
 */
private ActivityChooseThemeBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this,AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this,AppConfig.virtualTheme);
        }
        mBinding = ActivityChooseThemeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only the night bits of uiMode are compared; an undefined mode leaves the bars unchanged.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK){
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Reads the flags back and ORs in the status-bar flag, so the navigation-bar flag
                // set just before is kept.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // In night mode only the navigation bar colour changes, to black.
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),R.color.black));
                break;
        }

    }


    /**
     * Empty body, so any call to onBackPressed does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first press (repeat count 0) calls onBackPressed; the event still reaches the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
