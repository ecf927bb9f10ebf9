/*
 * Drives two web screens end to end. A virtual login opens analytics from the home drawer and,
 * past a disclaimer dialog, loads a page whose address carries the user. A tap on the splash logo
 * opens a fixed vendor page.
 */
package com.rensatra.nxgjsgcl.Analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Login.CatalystLogoActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Capital analytics from the drawer; and the vendor page behind the splash screen's logo. */
public class AnalyticsTest extends AppTestBase {

    @Test
    public void analyticsFromTheDrawerOpensThePageTheServerNames() {
        HomeActivity home = loginVirtual("virtual@brokerage.example", "virtual123");
        clickDrawerItem(home, R.id.analytics);
        AnalyticsActivity analytics = waitForStart(AnalyticsActivity.class);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Ticks the disclaimer box before pressing OK, as a user would.
        disclaimer.findViewById(R.id.checkbox1).performClick();
        disclaimer.findViewById(R.id.btn_ok).performClick();
        WebView page = analytics.findViewById(R.id.capitalAnalytics);
        // The page loads only after the dialog closes, so the test polls until any URL has been
        // loaded.
        waitFor("the analytics page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The user's e-mail goes into the query URL-encoded, so '@' becomes %40.
        assertEquals("http://www.brokerage.example/analytics?user=virtual%40brokerage.example", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void splashLogoOpensTheVendorPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.CatalystLogo).performClick();
        CatalystLogoActivity vendor = waitForStart(CatalystLogoActivity.class);
        // Checked right after waitForStart's setup, so the vendor page must already be loaded
        // while the screen is being created.
        assertEquals("https://vendor-home.example", shadowOf((WebView) vendor.findViewById(R.id.CatalystWebView)).getLastLoadedUrl());
    }
}
