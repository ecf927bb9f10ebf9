/*
 * Shows the user-profile screen. It applies a theme chosen by trading mode and adjusts the system
 * bars to the current night mode. It also wires a back button that closes the screen and a
 * settings button that opens SettingsActivity.
 */
package com.rensatra.nxgjsgcl.UserProfile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Settings.SettingsActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;

public class UserprofilescreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the layout inflates with it;
        // Logs.isRealTrader picks AppConfig.currentAppTheme, otherwise AppConfig.virtualTheme is
        // used.
        if(Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else{
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        setContentView(R.layout.activity_userprofilescreen);

        // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_UNDEFINED matches neither case
        // and leaves the bars unchanged.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),R.color.black));        break;

            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Reading the current flags back and OR-ing keeps the light navigation bar flag
                // set on the line above instead of overwriting it.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ImageButton backBtn=findViewById(R.id.backBtn);
        ImageButton profileSettings=findViewById(R.id.profileSettings);
        backBtn.setOnClickListener(view -> finish());
        profileSettings.setOnClickListener(view -> {
            startActivity(new Intent(this, SettingsActivity.class));
        });
    }
}
