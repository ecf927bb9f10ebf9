/*
 * Shows a disclaimer screen that applies the real or virtual trading theme, inflates its view
 * binding, adjusts the system bars for the current night mode and renders the disclaimer HTML into
 * the tandctext view. Each of these steps runs once in onCreate, and the back button closes the
 * screen.
 */
package com.rensatra.nxgjsgcl.Login;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.databinding.ActivityDisclaimerBinding;

public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be applied before the layout is inflated, because views read their
        // theme attributes when they are created.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        ActivityDisclaimerBinding binding = ActivityDisclaimerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Masking uiMode keeps only the night-mode bits. In light mode, the second
        // setSystemUiVisibility call replaces the first, so both the light navigation bar flag and
        // the light status bar flag end up set. In dark mode only the navigation bar colour
        // changes.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        // Html.fromHtml with a flags argument exists only from API 24, so older devices keep
        // whatever text the layout defines.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            binding.tandctext.setText(Html.fromHtml(disclaimerHtml(),Html.FROM_HTML_MODE_LEGACY));
        }
    }

    public void onBackBtn(View view) {
        finish();
    }

    private String disclaimerHtml() {
        return ""
                +"";
    }
}
