package com.rensatra.nxgjsgcl.Utills;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's Application class (named in the manifest). It registers itself for the activity
 * lifecycle and counts started/stopped and resumed/paused activities, so that PingPongRunnable can
 * tell whether any screen of the app is visible or in the foreground.
 */
public class MyLifecycleHandler extends Application implements Application.ActivityLifecycleCallbacks {

    private static int resumed;
    private static int paused;
    private static int started;
    private static int stopped;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new process starts with no activity on screen.
        resumed = 0;
        paused = 0;
        started = 0;
        stopped = 0;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * True while at least one activity of the app is resumed.
     */
    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }

    /**
     * True while at least one activity of the app is started (visible, maybe behind a dialog).
     */
    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
