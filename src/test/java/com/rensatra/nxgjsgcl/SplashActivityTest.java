package com.rensatra.nxgjsgcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.rensatra.nxgjsgcl.Splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start of the app: the launcher activity starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startOnce();
    }

    @Test
    public void splashStartsAndShowsItsLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        View logo = activity.findViewById(R.id.CatalystLogo);
        assertTrue(logo instanceof ImageView);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertTrue(activity.findViewById(R.id.Container).isShown());
    }
}
