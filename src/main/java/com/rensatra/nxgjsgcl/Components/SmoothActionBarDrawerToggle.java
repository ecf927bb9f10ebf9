package com.rensatra.nxgjsgcl.Components;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer toggle that holds back a drawer item's action until the drawer has closed, so that a
 * new screen does not start while the drawer is still sliding.
 */
public class SmoothActionBarDrawerToggle extends ActionBarDrawerToggle {
    private final DrawerLayout drawerLayout;
    private Runnable runnable;

    public SmoothActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                       int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerLayout = drawerLayout;
    }

    /**
     * Runs the action once the drawer is idle and closed. The caller closes the drawer right
     * after this call; when there was nothing to close, the drawer never changes state, so that
     * case is checked once the current message is done.
     */
    public void runWhenIdle(Runnable runnable) {
        this.runnable = runnable;
        drawerLayout.post(() -> {
            if (!drawerLayout.isDrawerVisible(GravityCompat.START)) {
                runPending();
            }
        });
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        if (newState == DrawerLayout.STATE_IDLE && !drawerLayout.isDrawerVisible(GravityCompat.START)) {
            runPending();
        }
    }

    private void runPending() {
        Runnable pending = runnable;
        runnable = null;
        if (pending != null) {
            pending.run();
        }
    }
}
