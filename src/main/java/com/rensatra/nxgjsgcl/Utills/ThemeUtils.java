/*
 * Maps a numeric theme choice to a style resource and applies it to an activity, and restarts an
 * activity by finishing it and starting a new instance of its own class. The int constants are the
 * accepted choices. onActivityCreateSetTheme must run before the activity inflates its views,
 * because setTheme affects only views created afterwards.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.app.Activity;
import android.content.Intent;

import com.rensatra.nxgjsgcl.R;

public class ThemeUtils {

    public static  final int themeDefault = 0;
    public static  final int themePurple = 1;
    public static  final int themeGreen = 2;
    public static  final int themeMint = 3;
    public static  final int themeSkyblue = 4;
    public static  final int themeSkygreen = 5;
    public static  final int themeMaroon = 6;
    public static  final int themeBrown = 7;
    public static  final int themeSoftblue = 8;

    private static int sTheme;

    /**
     * Set the theme of the activity, according to the configuration.
     */
    public static void onActivityCreateSetTheme(Activity activity, int selectedTheme) {

        switch (selectedTheme)
        {
            // Any value outside 0..8 falls through to this default case, so 42, for example, gets
            // the same soft blue style as themeDefault and themeSoftblue.
            default:
            case themeDefault:
                activity.setTheme(R.style.Theme_softBlue);
                break;

            case themePurple:
                activity.setTheme(R.style.Theme_Purple);
                break;

            case themeGreen:
                activity.setTheme(R.style.Theme_green);
                break;

            case themeMint:
                activity.setTheme(R.style.Theme_mint);
                break;

            case themeSkyblue:
                activity.setTheme(R.style.Theme_skyBlue);
                break;

            case themeSkygreen:
                activity.setTheme(R.style.Theme_skyGreen);
                break;

            case themeMaroon:
                activity.setTheme(R.style.Theme_maroon);
                break;

            case themeBrown:
                activity.setTheme(R.style.Theme_brown);
                break;

            case themeSoftblue:
                activity.setTheme(R.style.Theme_softBlue);
                break;
        }
    }

    /**
     * Set the theme of the Activity, and restart it by creating a new Activity of the same type.
     */
    public static void changeToTheme(Activity activity, int theme)
    {
        // The choice is recorded before finishing. The new instance comes from an explicit Intent
        // for activity.getClass(), so it is the same activity type with no extras.
        sTheme = theme;
        activity.finish();

        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
