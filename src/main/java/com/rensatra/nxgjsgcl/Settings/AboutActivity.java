/*
 * Shows a screen whose three header views slide up and fade in one after another, then a panel
 * slides in from the right. onCreate picks the theme from Logs.isRealTrader, inflates the view
 * binding, styles the system bars for night or day mode, and starts all four animations with
 * staggered delays. onBackBtnClick closes the screen, while the hardware back path reaches an
 * empty onBackPressed.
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
import com.rensatra.nxgjsgcl.databinding.ActivityAboutBinding;

public class AboutActivity extends AppCompatActivity {


    private ActivityAboutBinding binding;
    /**
     * Starting alpha shared by all four animated views; each animation ends at full opacity, 1.0.
     */
    float initialAlpha=0.0f;

    //--------------------------------------------------------------------------------------------------//
    //******************************************* Page Load Methods ****************************************//
    //--------------------------------------------------------------------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Real-trading mode uses the current app theme and any other mode uses the virtual theme;
        // this runs before the layout is inflated below.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Masks out the night bits of uiMode; an undefined night mode matches neither case and
        // leaves the bars as the theme set them.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                // night mode is active, we're using dark theme
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                // setSystemUiVisibility replaces every flag it is given, so the second call, which
                // sets both light flags together, is the one that takes effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // night mode is not active, we're using the light theme
                break;
        }

        binding.aboutHeader1.setText(getAboutText());

        // Set initial position off-screen (right side of the screen)
        binding.llcatlyst.setTranslationX(300f);
         // Set alpha to 0 initially
        binding.llcatlyst.setAlpha(initialAlpha);

        // Timeline in milliseconds: aboutHeader runs 500 to 2000, aboutHeader1 1000 to 2500,
        // aboutHeader2 1500 to 3000, and this panel 3000 to 5000, so the panel starts just as the
        // last header finishes.
        binding.llcatlyst.animate()
                .translationX(0)  // Move to its original position
                .alpha(1.0f)       // Fade in (alpha 1.0)
                .setDuration(2000)  // Animation duration (2 seconds)
                .setStartDelay(3000) // Start after a delay of 3 seconds
                .start();

        // The view starts 300 pixels below its layout position and fully transparent, then slides
        // back to offset 0 while it fades in.
        binding.aboutHeader.setTranslationY(300f);
        binding.aboutHeader.setAlpha(initialAlpha);

        binding.aboutHeader
                .animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(1500)  // Animation duration (1.5 seconds)
                .setStartDelay(500)  // Start after a delay of 0.5 seconds
                .start();

        // Same slide and fade as aboutHeader, but delayed by another 500 ms so the headers appear
        // in sequence.
        binding.aboutHeader1.setTranslationY(300f);
        binding.aboutHeader1.setAlpha(initialAlpha);

        binding.aboutHeader1
                .animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(1500)  // Animation duration (1.5 seconds)
                .setStartDelay(1000)  // Start after a delay of 1 second
                .start();

        // Same again with a 1500 ms delay, which makes this the last header to arrive.
        binding.aboutHeader2.setTranslationY(300f);
        binding.aboutHeader2.setAlpha(initialAlpha);

        binding.aboutHeader2
                .animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(1500)  // Animation duration (1.5 seconds)
                .setStartDelay(1500)  // Start after a delay of 1.5 seconds
                .start();


    }

    //--------------------------------------------------------------------------------------------------//
    //******************************************* Key Listener Methods *************************************//
    //--------------------------------------------------------------------------------------------------//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, so repeats from a held key skip it; super
        // still receives every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    //------------------------------------------------------------------------------------------------------------------------//
    //*********************************************************Button Clicks*************************************************** //
    //------------------------------------------------------------------------------------------------------------------------//


    public void onBackBtnClick(View view){
        // finish() removes this activity and returns to the screen below it.
        finish();
    }

    private String getAboutText(){
        return "";
    }

    // Hardware back is ignored; the back button closes the screen
    @Override
    public void onBackPressed() {

    }
}
