/*
 * Covers virtual-trading sign-in: Google and Facebook sign-in, email registration and login, phone
 * sign-up with an SMS code and a PIN, PIN login, and the automatic login when the app starts
 * again. Most tests reach the login screen's virtual tab through splash and onboarding, and drive
 * sign-in by feeding results to started activities through Robolectric. Each successful path ends
 * in assertVirtualHome. For Google, Facebook and phone sign-up the tests expect the server to
 * store the login id as the password, which they read back through server.passwordOf.
 */
package com.rensatra.nxgjsgcl.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.OnBoard.OnBoardingActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Splash.SplashActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** Virtual (paper) trading sign-in from the login screen's virtual tab, and the automatic login at start. */
public class VirtualLoginTest extends AppTestBase {

    /** The app's start for a returning user with no saved login: splash, then the login screen on its virtual tab. */
    private static BaseLoginActivity openVirtualTab() {
        Context app = RuntimeEnvironment.getApplication();
        // isFirstRun is set to false in the preferences file named after the app_name string.
        // commit writes it synchronously, before the splash reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        // setup runs the splash through create, start and resume; onboarding and then the login
        // screen are awaited in that order.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(OnBoardingActivity.class);
        BaseLoginActivity login = waitForStart(BaseLoginActivity.class);
        ((TabLayout) login.findViewById(R.id.LoginTabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * A virtual home is told apart from a real one by the drawer, which shows switch-to-real and
     * hides log-out.
     */
    private static void assertVirtualHome(HomeActivity home) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.switch_to_realTrading).isVisible());
        assertFalse(menu.findItem(R.id.log_out).isVisible());
    }

    /** Taps Google on the virtual tab and picks the account in the chooser that the sign-in opens. */
    private static void chooseGoogleAccount(String account) {
        BaseLoginActivity login = openVirtualTab();
        login.findViewById(R.id.google).performClick();
        // The Google button starts the account chooser for a result. It is answered with RESULT_OK
        // and an intent carrying a com.google account name and type in AccountManager's keys.
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, account)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
    }

    /**
     * Tests that expect a refusal call chooseGoogleAccount on its own and wait for no home.
     */
    private static HomeActivity signInWithGoogle(String account) {
        chooseGoogleAccount(account);
        return waitForStart(HomeActivity.class);
    }

    @Test
    public void googleSignInCreatesVirtualTraderAndOpensHome() {
        assertVirtualHome(signInWithGoogle("jane.doe@gmail.com"));
        // A trader created through Google is stored with its email as the password.
        assertEquals("jane.doe@gmail.com", server.passwordOf("jane.doe@gmail.com"));
    }

    @Test
    public void facebookSignInCreatesVirtualTraderAndOpensHome() {
        BaseLoginActivity login = openVirtualTab();
        login.findViewById(R.id.fblogin).performClick();
        // The Facebook SDK starts its login activity for a result. The request inside the extras
        // is read back, so that the token built below carries the same permissions.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        String claims = "{\"email\":\"john.roe@example.com\",\"name\":\"John Roe\"}";
        // An unsigned JWT-shaped token: a dummy header, the claims as base64url without padding or
        // line breaks, and an empty signature part after the last dot.
        String token = "x." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".";
        // Uses the SDK's application id, user id 1001 and the request's permissions. The nulls
        // leave the declined and expired permissions and the three dates unset.
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "1001", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The result goes back under LoginFragment.RESULT_KEY as a token result for the same
        // request, in the form the SDK's login activity returns it.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)));
        assertVirtualHome(waitForStart(HomeActivity.class));
        assertEquals("john.roe@example.com", server.passwordOf("john.roe@example.com"));
    }

    @Test
    public void registerWithEmailThenLogInWithIt() {
        BaseLoginActivity login = openVirtualTab();
        login.findViewById(R.id.email).performClick();
        waitForStart(LoginWithEmailActivity.class).findViewById(R.id.txt).performClick();
        RegisterWithEmailActivity register = waitForStart(RegisterWithEmailActivity.class);
        ((TextView) register.findViewById(R.id.EmailTxt)).setText("new.trader@example.com");
        // System.out is captured only around the first registration, so printed holds what the
        // server wrote then. The finally block restores the console even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();     // the server prints what the e-mail carries
        System.setOut(new PrintStream(printed, true));
        LoginWithEmailActivity emailLogin;
        try {
            register.findViewById(R.id.loginEmail).performClick();
            emailLogin = waitForStart(LoginWithEmailActivity.class);
        } finally {
            System.setOut(out);
        }

        // the same e-mail a second time is not registered again: the screen stays
        register.findViewById(R.id.loginEmail).performClick();
        // There is nothing on screen to wait for, so one second of wall time is let pass for the
        // reply. After that, no activity may have been started from the register screen.
        long replied = System.currentTimeMillis() + 1000;
        waitFor("the second registration's reply", () -> System.currentTimeMillis() > replied);
        assertNull(shadowOf(register).getNextStartedActivity());

        // the password that the registration e-mail carries, made by the server
        String password = server.passwordOf("new.trader@example.com");
        // The line separator at the end makes the match cover the whole password, not just its
        // first characters.
        assertTrue(printed.toString().contains("sent to new.trader@example.com: " + password + System.lineSeparator()));
        ((TextView) emailLogin.findViewById(R.id.EmailTxt)).setText("new.trader@example.com");
        ((TextView) emailLogin.findViewById(R.id.password_txt)).setText(password);
        // The email login opened by the registration is reused, now with the mailed password.
        emailLogin.findViewById(R.id.loginEmail).performClick();
        assertVirtualHome(waitForStart(HomeActivity.class));
    }

    @Test
    public void emailLoginWithAWrongPasswordCanBeTriedAgain() {
        // Built directly, without going through the login screen.
        LoginWithEmailActivity emailLogin = Robolectric.buildActivity(LoginWithEmailActivity.class).setup().get();
        ((TextView) emailLogin.findViewById(R.id.EmailTxt)).setText("virtual@brokerage.example");
        ((TextView) emailLogin.findViewById(R.id.password_txt)).setText("wrong");
        emailLogin.findViewById(R.id.loginEmail).performClick();
        String refused = emailLogin.getString(R.string.invalid_login_credentials);
        waitFor("the invalid-credentials message", () -> String.valueOf(latestToastText()).contains(refused));
        assertTrue("the login button takes a second try", emailLogin.findViewById(R.id.loginEmail).isEnabled());
    }

    @Test
    public void googleSignInWithAnEmailRegisteredByPasswordIsRefused() {
        // This address already belongs to the password-registered virtual account, so Google
        // sign-in with it ends on a toast and no home is awaited.
        chooseGoogleAccount("virtual@brokerage.example");
        waitFor("the refusal", () -> String.valueOf(latestToastText()).contains("This email is already registered"));
    }

    @Test
    public void phoneSignUpWithCodeAndPinThenPinLogin() {
        BaseLoginActivity login = openVirtualTab();
        login.findViewById(R.id.phone).performClick();
        LoginWithPhoneActivity phone = waitForStart(LoginWithPhoneActivity.class);
        ((TextView) phone.findViewById(R.id.phoneTxt)).setText("03001234567");
        phone.findViewById(R.id.next).performClick();
        VerifyOtpActivity verify = waitForStart(VerifyOtpActivity.class);
        // The code is read first so that the wrong one can be chosen to differ from it: 111111
        // when the real code is 000000, and 000000 otherwise.
        String code = smsCode();

        ((TextView) verify.findViewById(R.id.editTextCode)).setText(code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.buttonSignIn).performClick();
        waitFor("the refusal", () -> String.valueOf(latestToastText()).contains("Invalid OTP"));

        ((TextView) verify.findViewById(R.id.editTextCode)).setText(code);
        verify.findViewById(R.id.buttonSignIn).performClick();
        // A one-element array lets the lambda keep the fragment it finds. The fragment's Dialog
        // must also exist before its fields are filled.
        DialogFragment[] pinDialog = new DialogFragment[1];
        waitFor("the PIN dialog", () -> (pinDialog[0] = (DialogFragment) verify.getSupportFragmentManager()
                .findFragmentByTag("changePassDialogFragment_popup")) != null && pinDialog[0].getDialog() != null);
        ((TextView) pinDialog[0].getDialog().findViewById(R.id.pin)).setText("4321");
        ((TextView) pinDialog[0].getDialog().findViewById(R.id.confirmPin)).setText("4321");
        pinDialog[0].getDialog().findViewById(R.id.OKButton).performClick();
        assertVirtualHome(waitForStart(HomeActivity.class));
        // The number is stored without its leading 0, both as login id and as password:
        // 03001234567 becomes 3001234567.
        assertEquals("3001234567", server.passwordOf("3001234567"));

        // later, the login screen's phone button asks for that PIN only
        Intent again = new Intent(RuntimeEnvironment.getApplication(), BaseLoginActivity.class).putExtra("check", "virtual");
        // A new login screen is built with check set to virtual instead of being reached through
        // splash and onboarding.
        Robolectric.buildActivity(BaseLoginActivity.class, again).setup().get().findViewById(R.id.phone).performClick();
        PhoneLoginOneActivity pinLogin = waitForStart(PhoneLoginOneActivity.class);
        ((TextView) pinLogin.findViewById(R.id.phonepin)).setText("1234");
        pinLogin.findViewById(R.id.next).performClick();
        // A wrong PIN is checked straight after the click, with no wait.
        assertTrue(latestToastText().contains("PIN does not match"));
        ((TextView) pinLogin.findViewById(R.id.phonepin)).setText("4321");
        pinLogin.findViewById(R.id.next).performClick();
        assertVirtualHome(waitForStart(HomeActivity.class));
    }

    @Test
    public void pinLoginGoesOnWhenContractsOfAnEarlierDayAreStillLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        // Creates the phone trader on the server directly. The + of the number is written as %2B
        // so it is not read as a space in the query.
        askServer("CreateVirtualTrader?username=&email=3007654321&mobileno=%2B923007654321&identifier=PhoneNumber&password=3007654321");
        // Saves number and PIN on the device, so the PIN screen has credentials without running
        // the sign-up screens.
        new SessionManager(app).savePhoneLoginCredentials("3007654321", "4321");
        loginReal("demo", "demo123").finish();                                // loads the PMEX contracts
        new DatabaseHandler(app).updateTableLoadDateContract("30/10/2015");   // the day they were loaded is over
        PhoneLoginOneActivity pinLogin = Robolectric.buildActivity(PhoneLoginOneActivity.class).setup().get();
        ((TextView) pinLogin.findViewById(R.id.phonepin)).setText("4321");
        pinLogin.findViewById(R.id.next).performClick();
        assertVirtualHome(waitForStart(HomeActivity.class));
    }

    @Test
    public void startLogsInAgainAfterSocialSignIn() {
        // finish closes the first home screen. At the second start nothing is typed: the splash
        // reaches home on its own, with flag 1 in the intent.
        signInWithGoogle("jane.doe@gmail.com").finish();
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = waitForStart(HomeActivity.class);
        assertEquals("1", home.getIntent().getStringExtra("flag"));
        assertVirtualHome(home);
    }

    @Test
    public void emailLoginAsksForTheSecondaryPasswordWhenTheServerSaysSo() {
        // The same server switch as in the real-login test, reset in finally together with the
        // AppConfig flag.
        StubServer.setSecondaryPasswordCheck(true);
        try {
            openVirtualTab().findViewById(R.id.email).performClick();
            // The flag arrives while the email screen opens, and the login tap waits for it.
            waitFor("the settings reply", () -> AppConfig.isSecondaryPasswordOT);
            LoginWithEmailActivity emailLogin = waitForStart(LoginWithEmailActivity.class);
            ((TextView) emailLogin.findViewById(R.id.EmailTxt)).setText("virtual@brokerage.example");
            ((TextView) emailLogin.findViewById(R.id.password_txt)).setText("virtual123");
            emailLogin.findViewById(R.id.loginEmail).performClick();
            // The dialog is looked up by its tag in the activity's android.app fragment manager.
            waitFor("the secondary password dialog", () -> emailLogin.getFragmentManager().findFragmentByTag("secondary_password_ot") != null);
            AlertDialog alert = (AlertDialog) ((SecPassOTDialog) emailLogin.getFragmentManager().findFragmentByTag("secondary_password_ot")).getDialog();
            TextView error = alert.findViewById(R.id.txtError);

            ((TextView) alert.findViewById(R.id.txtPasswordInput)).setText("wrong");
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("the wrong-password message", () -> error.getText().toString().equals("Incorrect secondary password!"));

            ((TextView) alert.findViewById(R.id.txtPasswordInput)).setText(server.secondaryPasswordOf("virtual@brokerage.example"));
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertVirtualHome(waitForStart(HomeActivity.class));
        } finally {
            StubServer.setSecondaryPasswordCheck(false);
            AppConfig.isSecondaryPasswordOT = false;
        }
    }

    /** The one-time code that the Firebase stand-in sent (its log stands in for the SMS). */
    private static String smsCode() {
        // A one-element array holds the result, since the lambda can only assign into an
        // effectively final holder.
        String[] code = new String[1];
        // Each pass scans every log line under the FirebaseAuthStub tag for "code is" followed by
        // six digits. A later match overwrites an earlier one, so the last code in the log wins,
        // and the condition holds once any code is found.
        waitFor("the SMS code", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuthStub")) {
                Matcher m = Pattern.compile("code is (\\d{6})").matcher(item.msg);
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }
}
