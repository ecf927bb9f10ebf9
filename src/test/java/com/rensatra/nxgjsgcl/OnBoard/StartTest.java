/*
 * Drives the start of the app with performClick instead of touches. The first test runs the four
 * onboarding slides into login, then opens the terms, contact and chat links from the login
 * screen. The second test ticks Remember Me after one login and checks that a fresh start from the
 * splash screen fills in the same user. clickOnPage finds the onboarding activity's fragments by
 * class, clicks a view inside them and idles the main looper.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.ContactUs.ContactusActivity;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Login.DisclaimerActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start: from the launcher (first run with its slides, or a later start) to the login screen,
 * and what the login screen opens. */
public class StartTest extends AppTestBase {

    /**
     * Clicks the view in every attached fragment of the given class; if none is attached nothing
     * is clicked, and a later check fails instead. requireView throws for a fragment without a
     * view.
     */
    private static void clickOnPage(OnBoardingActivity onBoarding, Class<? extends Fragment> page, int id) {
        for (Fragment f : onBoarding.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                f.requireView().findViewById(id).performClick();
            }
        }
        // Idling runs the work that the click posted, such as a page change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunSlidesLeadToLoginWhichOpensTermsContactAndWhatsApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        OnBoardingActivity onBoarding = waitForStart(OnBoardingActivity.class);
        clickOnPage(onBoarding, ChangeLanguageFragment.class, R.id.english);
        clickOnPage(onBoarding, WhoAreYouFragment.class, R.id.investorradio);
        clickOnPage(onBoarding, WhoAreYouFragment.class, R.id.next);
        clickOnPage(onBoarding, MarketDurationFragment.class, R.id.next);
        // After the two Next clicks the pager must be at item 3, the last of the four slides.
        assertEquals(3, ((ViewPager) onBoarding.findViewById(R.id.fragment_place)).getCurrentItem());
        clickOnPage(onBoarding, OnBoardingLastSlideFragment.class, R.id.next);
        BaseLoginActivity login = waitForStart(BaseLoginActivity.class);

        login.findViewById(R.id.tandctext).performClick();
        waitForStart(DisclaimerActivity.class);
        login.findViewById(R.id.phoneIV).performClick();
        ContactusActivity contact = waitForStart(ContactusActivity.class);
        assertEquals("support@brokerage.example", ((TextView) contact.findViewById(R.id.EmailTxt)).getText().toString());

        // A package with the chat app's name is installed in the shadow package manager, so the
        // app finds it and starts the chat through it.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        login.findViewById(R.id.whatsAppIV).performClick();
        // The started intent is taken from the shadow application's queue of started activities.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The data must begin with the send link followed by the contact number string resource.
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=" + login.getString(R.string._contact_number)));
    }

    @Test
    public void laterStartOpensLoginWithTheRememberedUser() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(OnBoardingActivity.class);
        BaseLoginActivity first = openRealLogin("demo", "demo123");
        // Remember Me is ticked on the first login screen, before the app is started again.
        first.findViewById(R.id.RememberMe).performClick();

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second start also passes through the onboarding screen before login appears.
        waitForStart(OnBoardingActivity.class);
        BaseLoginActivity login = waitForStart(BaseLoginActivity.class);
        assertEquals("demo", ((TextView) login.findViewById(R.id.UsernameVal)).getText().toString());
        assertEquals("demo123", ((TextView) login.findViewById(R.id.PasswordVal)).getText().toString());
        assertTrue(((CompoundButton) login.findViewById(R.id.RememberMe)).isChecked());
    }
}
