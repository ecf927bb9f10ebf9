/*
 * Drives real-account logins on the login screen against the test server and checks what follows.
 * Covered are the home screen with the user's drawer data, the refusals of a wrong or empty
 * password, and fingerprint login, first registered through a dialog and then passed through the
 * biometric prompt. Also covered is the secondary-password dialog that a server switch turns on.
 * Robolectric shadows supply the biometric manager, dialogs, toasts and started intents that the
 * tests inspect.
 */
package com.rensatra.nxgjsgcl.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Real-account logins from the login screen: user id and password, fingerprint, and the secondary password dialog. */
public class RealLoginTest extends AppTestBase {

    @Test
    public void loginWithUserIdAndPasswordOpensHomeWithUsersData() throws InterruptedException {
        Logs.contractListAll.clear();   // the day's first login, which loads the PMEX contracts
        BaseLoginActivity login = openRealLogin("demo", "demo123");
        View terms = login.findViewById(R.id.disclaimer);
        View button = login.findViewById(R.id.LoginButton);
        // The first click leaves the login button disabled and the second enables it again, so the
        // button follows the terms box.
        terms.performClick();
        assertFalse("login needs the terms box", button.isEnabled());
        terms.performClick();
        button.performClick();

        HomeActivity home = waitForStart(HomeActivity.class);
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("demo", text(header, R.id.usernamedrawer));
        assertEquals("demo@brokerage.test", text(header, R.id.email_drawer));
        // the password travels in the request's body, not in an address that the server logs
        assertFalse(server.addressesSeen().toString(), server.addressesSeen().toString().contains("demo123"));
        // the login's replies still on their way land (the clock stands, so no timer runs); none may start a second home screen
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Each 50 ms pass runs the posted main-looper tasks and then pops the next started
            // activity. getNextStartedActivity removes what it returns, so each start is checked
            // once during the two seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // next is null when nothing was started since the previous pass, which passes the
            // check.
            assertNotEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void wrongPasswordShowsItsMessage() {
        BaseLoginActivity login = openRealLogin("demo", "wrong");
        login.findViewById(R.id.LoginButton).performClick();
        String expected = login.getString(R.string.invalid_login_credentials);
        waitFor("the invalid-credentials message", () -> String.valueOf(latestToastText()).contains(expected));
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() {
        BaseLoginActivity login = openRealLogin("demo", "");
        login.findViewById(R.id.LoginButton).performClick();
        // The empty password is caught before any request; the toast is read straight after the
        // click, with no wait.
        assertEquals("Please enter password.", ShadowToast.getTextOfLatestToast());
        // Two seconds of main-looper time pass, and still no activity may have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fingerprintRegisteredAtLoginThenPromptLogsIn() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // With the biometric manager reporting that it can authenticate and no saved login, the
        // fingerprint button opens a dialog asking for user id and password.
        BaseLoginActivity login = openRealLogin("", "");
        login.findViewById(R.id.fingerPrint).performClick();
        // Idling lets the dialog show, so that getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog register = ShadowDialog.getLatestDialog();
        ((TextView) register.findViewById(R.id.UsernameVal)).setText("demo");
        ((TextView) register.findViewById(R.id.PasswordVal)).setText("demo123");
        register.findViewById(R.id.OKButton).performClick();
        waitForStart(HomeActivity.class);

        // A second login screen must now offer the fingerprint button, and tapping it opens the
        // prompt without any typed credentials.
        BaseLoginActivity next = openRealLogin("", "");
        assertEquals(View.VISIBLE, next.findViewById(R.id.fingerPrint).getVisibility());
        next.findViewById(R.id.fingerPrint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Succeeding the prompt's current session is all that is needed to reach home.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForStart(HomeActivity.class);
    }

    @Test
    public void secondaryPasswordAskedAfterLogin() {
        // Turns on the server's secondary-password check. The finally block turns it off and
        // clears AppConfig.isSecondaryPasswordOT, so later tests start without it.
        StubServer.setSecondaryPasswordCheck(true);
        try {
            BaseLoginActivity login = openRealLogin("demo", "demo123");
            // The login is tapped only once the settings reply has set the flag.
            waitFor("the settings reply", () -> AppConfig.isSecondaryPasswordOT);
            login.findViewById(R.id.LoginButton).performClick();
            // SecPassOTDialog lives in the activity's android.app fragment manager from
            // getFragmentManager, not the support one, and is found by its tag.
            waitFor("the secondary password dialog", () -> login.getFragmentManager().findFragmentByTag("secondary_password_ot") != null);
            SecPassOTDialog dialog = (SecPassOTDialog) login.getFragmentManager().findFragmentByTag("secondary_password_ot");
            AlertDialog alert = (AlertDialog) dialog.getDialog();
            TextView error = alert.findViewById(R.id.txtError);

            ((TextView) alert.findViewById(R.id.txtPasswordInput)).setText("wrong");
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("the wrong-password message", () -> error.getText().toString().equals("Incorrect secondary password!"));

            // btn_fetch_now makes the server issue a new secondary password. It must differ from
            // the account's initial sec123, and it is read back from the server to be typed in.
            alert.findViewById(R.id.btn_fetch_now).performClick();
            waitFor("the new password notice", () -> error.getText().toString().equals("New Secondary password sent to you!"));
            String sent = server.secondaryPasswordOf("demo");
            assertNotEquals("sec123", sent);

            ((TextView) alert.findViewById(R.id.txtPasswordInput)).setText(sent);
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForStart(HomeActivity.class);
            // Once the right password leads home, the dialog has been dismissed.
            assertFalse(alert.isShowing());
        } finally {
            StubServer.setSecondaryPasswordCheck(false);
            AppConfig.isSecondaryPasswordOT = false;
        }
    }
}
