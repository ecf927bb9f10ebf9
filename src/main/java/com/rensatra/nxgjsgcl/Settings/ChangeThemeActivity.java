/*
 * Lets the user pick one of eight colour themes and a light, dark or follow-system night mode,
 * then apply them app-wide. The stored theme is read from one of two slots,
 * AppConfig.currentAppTheme or AppConfig.virtualTheme, chosen each time by Logs.isRealTrader.
 * onCreate sets that theme, draws the screen, restores the saved choices in checkForDarkMode and
 * then wires the listeners. The theme buttons and night-mode controls only record or preview a
 * choice. Apply writes it to AppConfig and SharedPreferences, and sendtoMainActivity then restarts
 * the task at HomeActivity so every screen is rebuilt with the new look.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.databinding.ActivityChangeThemeBinding;

import java.util.Objects;

public class ChangeThemeActivity extends AppCompatActivity {

    private ActivityChangeThemeBinding binding;
    /**
     * Pending theme choice. onCreate seeds it with the stored theme, so pressing Apply without
     * touching a button leaves the theme unchanged; the buttons overwrite it and Apply reads it.
     */
    private int themecurrent;
    /**
     * Snapshot of the night mode string ("dark", "light" or "auto") taken when the activity is
     * constructed. Apply compares against it to tell whether the mode really changed, and
     * checkForDarkMode uses it to restore the controls.
     */
    private String nightModecurrent = AppConfig.nightMode;
    // color for button active state
    private int themeDefaultColor;

    /**
     * True when the configuration was in night mode at creation. Set at the end of
     * checkForDarkMode; when auto is switched off, it decides whether dark or light is re-checked.
     */
    private boolean isNightOn;
    /**
     * Holds only the most recently created progress dialog, because initProgressDialog builds a
     * new one on every call.
     */
    private Dialog progressDialog;

    /**
     * Called from onDestroy. The dialog is usually still showing when finish() runs after Apply,
     * so dismissing it here keeps its window from outliving the activity.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A first back press with no repeats is routed to onBackPressed, which does nothing in this
     * class. The event is still passed on to super.onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a borderless, title-less spinner that cannot be cancelled. It stays up while
     * preferences are saved and HomeActivity is started.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Reads index 0 of the exposureTextColor styleable from the exposureTextcolor style. The
     * result is a resource ID, not a colour value, so every caller resolves it through
     * ContextCompat.getColor. It also stores the ID in themeDefaultColor and recycles the
     * TypedArray to return it to the pool.
     */
    private int fetchPrimaryColor() {
        final TypedArray arrTxt = obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        themeDefaultColor = arrTxt.getResourceId(0, Color.BLACK);
        arrTxt.recycle();
        return themeDefaultColor;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the layout is inflated, because views resolve their theme
        // attributes when they are created.
        super.onCreate(savedInstanceState);
        if (Logs.isRealTrader) {
            themecurrent = AppConfig.currentAppTheme;
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            themecurrent = AppConfig.virtualTheme;
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        binding = ActivityChangeThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the night bits of uiMode are checked. In light mode the bars get dark icons; in
        // night mode the navigation bar is painted black. An undefined night mode leaves the bars
        // untouched.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO: {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            }
            case Configuration.UI_MODE_NIGHT_YES: {
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            }
        }
        // Runs before any listener is registered, so restoring the checked states here does not
        // fire the autoSwitch listener.
        checkForDarkMode();
        // Each of the eight theme buttons follows the same pattern: tint Apply, check itself,
        // uncheck the other seven, and record its ThemeUtils constant in themecurrent. Nothing is
        // applied until Apply is pressed. Button to theme: first purple, second mint, third
        // softblue, fourth green, fifth maroon, sixth skyblue, seventh skygreen, eighth brown.
        binding.firstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recolouring the Apply label signals that a pending change exists; the light,
                // dark and auto controls do the same.
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                binding.firstbtn.setChecked(true);
                // The buttons are checked and unchecked by hand, so exactly one of the eight
                // remains checked after any click.
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Recorded only. AppConfig and preferences stay unchanged until Apply.
                themecurrent = ThemeUtils.themePurple;


            }
        });

        binding.secondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                binding.secondBtn.setChecked(true);
                System.out.println("btn checked : 2");
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Second button selects mint; the unchecking above keeps it the only checked one.
                themecurrent = ThemeUtils.themeMint;


            }
        });
        binding.thirdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                binding.thirdBtn.setChecked(true);
                System.out.println("btn checked : 3");
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Third button selects softblue.
                themecurrent = ThemeUtils.themeSoftblue;


            }
        });
        binding.fourthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                binding.fourthBtn.setChecked(true);
                System.out.println("btn checked : 4");
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Fourth button selects green.
                themecurrent = ThemeUtils.themeGreen;


            }
        });
        binding.fifthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                binding.fifthBtn.setChecked(true);
                System.out.println("btn checked : 5");
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Fifth button selects maroon.
                themecurrent = ThemeUtils.themeMaroon;

            }
        });
        binding.sixthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                System.out.println("btn checked : 5");
                binding.sixthBtn.setChecked(true);
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Sixth button selects skyblue.
                themecurrent = ThemeUtils.themeSkyblue;

            }
        });
        binding.seventhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                System.out.println("btn checked : 5");
                binding.seventhBtn.setChecked(true);
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                if (binding.eightBtn.isChecked()) {
                    binding.eightBtn.setChecked(false);
                }

                // Seventh button selects skygreen, the same constant resetTodefault uses for the
                // AppConfig.currentAppTheme slot.
                themecurrent = ThemeUtils.themeSkygreen;

            }
        });
        binding.eightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                System.out.println("btn checked : 5");
                binding.eightBtn.setChecked(true);
                if (binding.secondBtn.isChecked()) {
                    binding.secondBtn.setChecked(false);
                }
                if (binding.thirdBtn.isChecked()) {
                    binding.thirdBtn.setChecked(false);
                }
                if (binding.fourthBtn.isChecked()) {
                    binding.fourthBtn.setChecked(false);
                }
                if (binding.fifthBtn.isChecked()) {
                    binding.fifthBtn.setChecked(false);
                }
                if (binding.sixthBtn.isChecked()) {
                    binding.sixthBtn.setChecked(false);
                }
                if (binding.seventhBtn.isChecked()) {
                    binding.seventhBtn.setChecked(false);
                }
                if (binding.firstbtn.isChecked()) {
                    binding.firstbtn.setChecked(false);
                }
                // Eighth button selects brown.
                themecurrent = ThemeUtils.themeBrown;
            }
        });
        // Turning auto on clears and disables light and dark, so neither can be chosen alongside
        // it. It also hands this activity back to the app-wide default night mode. Turning auto
        // off re-enables both and checks the one matching isNightOn, so one of the three night
        // choices is always selected.
        binding.autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.light.setChecked(false);
                    binding.dark.setChecked(false);
                    binding.light.setEnabled(false);
                    binding.dark.setEnabled(false);
                    // MODE_NIGHT_UNSPECIFIED drops the local override only; the app-wide default
                    // is not changed here.
                    getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
                    binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                } else {
                    binding.light.setEnabled(true);
                    binding.dark.setEnabled(true);
                    if (isNightOn) {
                        binding.dark.setChecked(true);
                    } else {
                        binding.light.setChecked(true);
                    }
                    binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
                }
            }
        });
        // Two independent steps run in sequence: first the theme slot, then the night mode.
        // Example: in the real slot with mint stored, picking purple with dark checked and
        // nightModecurrent "dark" shows the dialog, stores purple, saves and restarts at
        // HomeActivity. The dark branch then also runs and reaches finish().
        binding.applyChanges.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (Logs.isRealTrader) {
                    // Only a theme that differs from the stored one is written and triggers the
                    // restart.
                    if (themecurrent != AppConfig.currentAppTheme) {
                        initProgressDialog();
                        AppConfig.currentAppTheme = themecurrent;
                        saveInSP();
                        sendtoMainActivity();
                    }
                } else {
                    if (themecurrent != AppConfig.virtualTheme) {
                        initProgressDialog();
                        AppConfig.virtualTheme = themecurrent;
                        saveInSP();
                        sendtoMainActivity();
                    }
                }
                // if Dark Switch Selected
                if (binding.dark.isChecked()) {
                    // if current theme is also dark skip call
                    if (Objects.equals(nightModecurrent, "dark")) {
                        finish();
                    } else {
                        initProgressDialog();
                        // Sets the process-wide default, unlike the local preview the dark button
                        // applies. The value is saved as the string "dark" so the mode can be
                        // restored on the next launch.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        AppConfig.nightMode = "dark";
                        saveInSP();
                        sendtoMainActivity();
                    }
                } else {
                    // if Light Switch Selected
                    if (binding.light.isChecked()) {
                        // if current theme is also light skip call
                        if (Objects.equals(nightModecurrent, "light")) {
                            finish();
                        } else {
                            initProgressDialog();
                            // Same as the dark branch, but sets the app-wide default to
                            // MODE_NIGHT_NO and stores "light".
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            AppConfig.nightMode = "light";
                            saveInSP();
                            sendtoMainActivity();
                        }
                    } else if (binding.autoSwitch.isChecked()) {
                        // if current theme is also auto skip call
                        if (Objects.equals(nightModecurrent, "auto")) {
                            finish();
                        } else {
                            initProgressDialog();
                            // Follow-system is saved as "auto". checkForDarkMode maps this string
                            // back to the auto switch.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                            AppConfig.nightMode = "auto";
                            saveInSP();
                            sendtoMainActivity();
                        }
                    } else
                        //if user doesn't select anything but had already selected a theme
                    {
                        if (Logs.isRealTrader) {
                            if (AppConfig.currentAppTheme == themecurrent) {
                                if (Objects.equals(AppConfig.nightMode, nightModecurrent)) {
                                    finish();
                                }
                            }
                        } else {
                            if (AppConfig.virtualTheme == themecurrent) {
                                if (Objects.equals(AppConfig.nightMode, nightModecurrent)) {
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        });


        // Previews light mode on this activity only, through its delegate. The app-wide default
        // changes only when Apply is pressed.
        binding.light.setOnClickListener(v ->

        {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
        });
        // Previews dark mode on this activity only. onBackBtnClick undoes the preview by restoring
        // the default mode.
        binding.dark.setOnClickListener(v ->

        {
            binding.applyChanges.setTextColor(ContextCompat.getColor(ChangeThemeActivity.this, fetchPrimaryColor()));
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        });
        // Asks for confirmation before resetting. Both buttons close the dialog with cancel();
        // only Yes calls resetTodefault.
        binding.reset.setOnClickListener(v ->

        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeThemeActivity.this);
            builder.setMessage("Are you sure you want to reset settings to default ?");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            resetTodefault();
                            dialog.cancel();
                        }
                    });
            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }

    /**
     * NEW_TASK together with CLEAR_TASK discards every activity in the task. HomeActivity and
     * anything opened later are therefore created fresh under the newly saved theme and night
     * mode.
     */
    private void sendtoMainActivity() {

        Intent intent = new Intent(ChangeThemeActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Resets only the theme of the active slot: skygreen for the AppConfig.currentAppTheme slot
     * and softblue for the virtual slot. The night mode is not touched. If the slot already holds
     * the default, a toast is shown through Logs.globalContext and nothing is saved.
     */
    private void resetTodefault() {

        if (Logs.isRealTrader) {
            if (AppConfig.currentAppTheme != ThemeUtils.themeSkygreen) {
                initProgressDialog();
                AppConfig.currentAppTheme = ThemeUtils.themeSkygreen;
                saveInSP();
                sendtoMainActivity();
            } else {
                Toast.makeText(Logs.globalContext, "Already on default settings !", Toast.LENGTH_LONG).show();
            }
        } else {
            if (AppConfig.virtualTheme != ThemeUtils.themeSoftblue) {
                initProgressDialog();
                AppConfig.virtualTheme = ThemeUtils.themeSoftblue;
                saveInSP();
                sendtoMainActivity();
            } else {
                Toast.makeText(Logs.globalContext, "Already on default settings !", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    /**
     * Restores the UI from stored state. It checks the button for the active slot's theme using
     * the same mapping as the click listeners. If the stored value matches no case, no button is
     * checked. The case labels compile only because the ThemeUtils values are constants.
     */
    private void checkForDarkMode() {
        System.out.println("test::" + AppCompatDelegate.getDefaultNightMode());
        if (Logs.isRealTrader) {
            switch (AppConfig.currentAppTheme) {
                case ThemeUtils.themePurple:
                    binding.firstbtn.setChecked(true);
                    break;
                case ThemeUtils.themeGreen:
                    binding.fourthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeMint:
                    binding.secondBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSkyblue:
                    binding.sixthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSkygreen:
                    binding.seventhBtn.setChecked(true);
                    break;
                case ThemeUtils.themeMaroon:
                    binding.fifthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeBrown:
                    binding.eightBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSoftblue:
                    binding.thirdBtn.setChecked(true);
                    break;

            }
        } else {
            switch (AppConfig.virtualTheme) {
                case ThemeUtils.themePurple:
                    binding.firstbtn.setChecked(true);
                    break;
                case ThemeUtils.themeGreen:
                    binding.fourthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeMint:
                    binding.secondBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSkyblue:
                    binding.sixthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSkygreen:
                    binding.seventhBtn.setChecked(true);
                    break;
                case ThemeUtils.themeMaroon:
                    binding.fifthBtn.setChecked(true);
                    break;
                case ThemeUtils.themeBrown:
                    binding.eightBtn.setChecked(true);
                    break;
                case ThemeUtils.themeSoftblue:
                    binding.thirdBtn.setChecked(true);
                    break;

            }
        }
        // Objects.equals tolerates a null nightModecurrent. In that case none of the three night
        // controls is set.
        if (Objects.equals(nightModecurrent, "dark")) {
            binding.dark.setChecked(true);
            binding.autoSwitch.setChecked(false);
        } else if (Objects.equals(nightModecurrent, "light")) {
            binding.light.setChecked(true);
            binding.autoSwitch.setChecked(false);
        } else if (Objects.equals(nightModecurrent, "auto")) {
            // Mirrors the autoSwitch listener's on-state by disabling light and dark. The listener
            // is not registered yet, so this must be done directly.
            binding.autoSwitch.setChecked(true);
            binding.light.setEnabled(false);
            binding.dark.setEnabled(false);
        }

        // Must run after the layout is set, because isNightOn is read later by the autoSwitch
        // listener.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO: {
                isNightOn = false;
                System.out.println("test::nightoff");
                break;
            }
            case Configuration.UI_MODE_NIGHT_YES: {
                isNightOn = true;
                System.out.println("test::nighton");
                break;
            }
        }
    }

    /**
     * Writes all three values every time, whichever one changed, under the keys "theme",
     * "themevirtual" and "night". apply() commits in the background, so the call returns before
     * the write finishes.
     */
    private void saveInSP() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ChangeThemeActivity.this).edit();
        editor.putInt("theme", AppConfig.currentAppTheme);
        editor.putInt("themevirtual", AppConfig.virtualTheme);
        editor.putString("night", AppConfig.nightMode);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // the back key is ignored here; onBackBtnClick leaves the screen
    }

    /**
     * Public with a single View parameter, the signature a layout android:onClick attribute needs.
     * Resetting the local mode to the default discards any light or dark preview before leaving.
     */
    public void onBackBtnClick(View view) {
        getDelegate().setLocalNightMode(AppCompatDelegate.getDefaultNightMode());
        finish();
    }
}
