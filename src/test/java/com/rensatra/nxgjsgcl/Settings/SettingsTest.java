/*
 * Exercises the settings screens against the stub server after a real login. Each test opens a
 * screen through the drawer or a settings row, types into its fields directly and presses its
 * button. It then checks both the message the app shows (hint text, snackbar or toast) and what
 * the server now stores. The helpers at the top wrap the open-click-wait and message-lookup steps
 * used throughout. Tests that change process-wide state (the server's secondary-password flag,
 * AppConfig's static fields and the default night mode) put it back in finally blocks, so later
 * tests start from the defaults even when an assertion fails.
 */
package com.rensatra.nxgjsgcl.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.CashWithdrawal.CashWithdrawalRequestActivity;
import com.rensatra.nxgjsgcl.ContactUs.ContactusActivity;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Splash.SplashActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The settings screen's jobs after a real login (password, PIN, pass code, secondary password, preferred account,
 * appearance, about), and the forced password and PIN changes. */
public class SettingsTest extends AppTestBase {

    /**
     * Settings is reached from the home screen's navigation drawer, so a logged-in HomeActivity is
     * needed.
     */
    private static SettingsActivity openSettings(HomeActivity home) {
        clickDrawerItem(home, R.id.settings);
        return waitForStart(SettingsActivity.class);
    }

    /**
     * Clicks a row on the current screen and returns the screen it starts, typed by the class
     * passed in, so callers can reach its fields without casts.
     */
    private static <T extends Activity> T open(Activity from, int rowId, Class<T> screen) {
        from.findViewById(rowId).performClick();
        return waitForStart(screen);
    }

    /**
     * Sets the field's text directly, with no keyboard events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Searches from the window's decor view so a snackbar is found wherever it was attached.
     * findViewById returns null while no view with that id is present.
     */
    private static TextView snackbar(Activity screen, int id) {
        return screen.getWindow().getDecorView().findViewById(id);
    }

    private static void waitForSnackbar(Activity screen, String text) {
        // The null check covers the time before any snackbar is attached, and the text must match
        // exactly.
        waitFor("the snackbar \"" + text + "\"", () -> {
            TextView shown = snackbar(screen, com.google.android.material.R.id.snackbar_text);
            return shown != null && shown.getText().toString().equals(text);
        });
    }

    private static void waitForToast(String text) {
        // String.valueOf turns a missing toast into the text "null", so trim never meets a null
        // reference.
        waitFor("the message \"" + text + "\"", () -> String.valueOf(latestToastText()).trim().equals(text));
    }

    @Test
    public void changePasswordLogsOutAndTheNewPasswordLogsIn() {
        ChangePasswordActivity change = open(openSettings(loginReal("demo", "demo123")), R.id.changePass, ChangePasswordActivity.class);
        type(change, R.id.CurrentPassword, "demo123");
        type(change, R.id.NewPassword, "Trade1234");
        type(change, R.id.ConfirmPassword, "Trade1234");
        change.findViewById(R.id.sendBtn).performClick();
        // The server check below confirms that the new password was stored, not just reported.
        waitForSnackbar(change, "Password has been changed successfully, Please relogin!");
        assertEquals("Trade1234", server.passwordOf("demo"));

        // The snackbar's action button returns to the login screen, where the new password is then
        // used to log in.
        snackbar(change, com.google.android.material.R.id.snackbar_action).performClick();
        waitForStart(BaseLoginActivity.class);
        assertNotNull(loginReal("demo", "Trade1234"));
    }

    @Test
    public void wrongOldPasswordGetsItsMessage() {
        ChangePasswordActivity change = open(openSettings(loginReal("demo", "demo123")), R.id.changePass, ChangePasswordActivity.class);
        type(change, R.id.NewPassword, "Trade1234");
        type(change, R.id.ConfirmPassword, "Trade1234");
        type(change, R.id.CurrentPassword, "wrong123");
        change.findViewById(R.id.sendBtn).performClick();
        // This message comes from the screen's own check and is shown in the hint view; its
        // trailing space is part of the expected text.
        assertEquals("Invalid Current Password ", ((TextView) change.findViewById(R.id.Hint)).getText().toString());

        // The screen compares without case; the server does not, and answers with its own message.
        type(change, R.id.CurrentPassword, "DEMO123");
        change.findViewById(R.id.sendBtn).performClick();
        waitForToast("Invalid old password");
        // Neither attempt changed the stored password.
        assertEquals("demo123", server.passwordOf("demo"));
    }

    @Test
    public void newPasswordWithLettersAfterItsDigitsIsTaken() {
        ChangePasswordActivity change = open(openSettings(loginReal("demo", "demo123")), R.id.changePass, ChangePasswordActivity.class);
        type(change, R.id.CurrentPassword, "demo123");
        type(change, R.id.NewPassword, "Trade12ab");
        type(change, R.id.ConfirmPassword, "Trade12ab");
        change.findViewById(R.id.sendBtn).performClick();
        waitForSnackbar(change, "Password has been changed successfully, Please relogin!");
        assertEquals("Trade12ab", server.passwordOf("demo"));
    }

    @Test
    public void confirmationInAnotherLetterCaseIsRefused() {
        ChangePasswordActivity change = open(openSettings(loginReal("demo", "demo123")), R.id.changePass, ChangePasswordActivity.class);
        type(change, R.id.CurrentPassword, "demo123");
        type(change, R.id.NewPassword, "Trade1234");
        type(change, R.id.ConfirmPassword, "TRADE1234");
        change.findViewById(R.id.sendBtn).performClick();
        // The confirmation is compared with letter case, unlike the current password in
        // wrongOldPasswordGetsItsMessage. So the screen stops here and the server keeps the old
        // password.
        assertEquals("New Password and confirm new password must be same", text(change, R.id.Hint));
        assertEquals("demo123", server.passwordOf("demo"));
    }

    @Test
    public void changeTradingPinAndRefuseAWrongOldPin() {
        // the screen takes only a current password of 8 to 12 letters and digits, as trader2's is
        ChangePinActivity change = open(openSettings(loginReal("trader2", "trader123")), R.id.changepin, ChangePinActivity.class);
        type(change, R.id.ChangePinCurrentPass, "trader123");
        // 9999 is not trader2's PIN, so the change is refused and the server keeps 4321.
        type(change, R.id.ChangePinCurrentPin, "9999");
        type(change, R.id.ChangePinNewPin, "1357");
        type(change, R.id.ChangePinConfirmPin, "1357");
        change.findViewById(R.id.ChangePinRequest).performClick();
        waitForToast("Please enter correct old pin");
        assertEquals("4321", server.pinOf("trader2"));

        // Only the old PIN is retyped; the other fields keep what was typed before.
        type(change, R.id.ChangePinCurrentPin, "4321");
        change.findViewById(R.id.ChangePinRequest).performClick();
        waitForToast("Pin changed successfully");
        // A successful change closes the screen.
        assertTrue(change.isFinishing());
        assertEquals("1357", server.pinOf("trader2"));
    }

    @Test
    public void createTradingPinWithAPassCode() {
        CreatePinActivity create = open(openSettings(loginReal("demo", "demo123")), R.id.createPin, CreatePinActivity.class);
        GetPasscodeActivity passcode = open(create, R.id.notHavePasscode, GetPasscodeActivity.class);
        type(passcode, R.id.getPassPassword, "demo123");
        type(passcode, R.id.getPassEmail, "demo@brokerage.test");
        type(passcode, R.id.getPassMobileNumber, "03001234567");
        // The click handler is called directly with a null view, which works only while the
        // handler does not read its argument.
        passcode.onGetPassCodeClick(null);
        waitForSnackbar(passcode, "Passcode sent! Please check your registered mobile number or email address.");
        // The snackbar's action goes back to a new create-PIN screen, so the variable is pointed
        // at that one.
        snackbar(passcode, com.google.android.material.R.id.snackbar_action).performClick();
        create = waitForStart(CreatePinActivity.class);
        // No request address the server saw carries the account password.
        assertFalse("the password stays out of the addresses", server.addressesSeen().toString().contains("demo123"));

        String sent = server.passcodeOf("demo");
        // a wrong pass code: the one sent, its first digit moved on by one
        type(create, R.id.havePassCode, (char) ('0' + (sent.charAt(0) - '0' + 1) % 10) + sent.substring(1));
        type(create, R.id.havePassCodeNewPIN, "2468");
        type(create, R.id.havePassCodeConPIN, "2468");
        create.findViewById(R.id.createPIN).performClick();
        waitForSnackbar(create, "Pass Code Not Matched!!");
        // The refused attempt leaves the server's PIN at 1234.
        assertEquals("1234", server.pinOf("demo"));

        type(create, R.id.havePassCode, sent);
        create.findViewById(R.id.createPIN).performClick();
        // Success returns to the home screen, while the snackbar is still read from the create
        // screen's window.
        waitForStart(HomeActivity.class);
        assertEquals("PIN created Successfully!", snackbar(create, com.google.android.material.R.id.snackbar_text).getText().toString());
        assertEquals("2468", server.pinOf("demo"));
    }

    @Test
    public void createAndChangeTheSecondaryPassword() {
        // Turns on the server's secondary-password check; the finally block turns it off again,
        // along with AppConfig's copy of the flag.
        StubServer.setSecondaryPasswordCheck(true);
        try {
            BaseLoginActivity login = openRealLogin("demo", "demo123");
            // The login button is pressed only after the app has set
            // AppConfig.isSecondaryPasswordOT from the settings reply, so the login asks for the
            // secondary password.
            waitFor("the settings reply", () -> AppConfig.isSecondaryPasswordOT);
            login.findViewById(R.id.LoginButton).performClick();
            waitFor("the secondary password dialog", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            android.app.AlertDialog check = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) check.findViewById(R.id.txtPasswordInput)).setText("sec123");
            // The positive button submits sec123 before the home screen opens.
            check.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            SettingsActivity settings = openSettings(waitForStart(HomeActivity.class));
            // With the check on, settings offers a row for creating the secondary password.
            assertEquals(View.VISIBLE, settings.findViewById(R.id.createSecPass).getVisibility());

            CreateSecPassActivity create = open(settings, R.id.createSecPass, CreateSecPassActivity.class);
            SecPassPasscodeActivity passcode = open(create, R.id.notHavePasscode, SecPassPasscodeActivity.class);
            type(passcode, R.id.getPassPassword, "demo123");
            type(passcode, R.id.getPassEmail, "demo@brokerage.test");
            type(passcode, R.id.getPassMobileNumber, "03001234567");
            passcode.onGetPassCodeClick(null);
            waitForToast(passcode.getString(R.string.you_will_shortly_recieve_a_passcode));

            // This link on the pass code screen returns to a new create screen, where the code
            // sent by the server is typed.
            create = open(passcode, R.id.havePassCodeComment, CreateSecPassActivity.class);
            type(create, R.id.havePassCode, server.passcodeOf("demo"));
            type(create, R.id.havePassCodeNewPIN, "Second123");
            type(create, R.id.havePassCodeConPIN, "Second123");
            create.findViewById(R.id.createPIN).performClick();
            waitForToast("Your Password has been created!");
            assertEquals("Second123", server.secondaryPasswordOf("demo"));

            // The earlier settings screen object is reused to open the change screen.
            ChangeSecPassActivity change = open(settings, R.id.changeSecPass, ChangeSecPassActivity.class);
            type(change, R.id.currentpwd, "Second123");
            type(change, R.id.newpwd, "Third1234");
            type(change, R.id.cnewped, "Third1234");
            change.findViewById(R.id.sendBtn).performClick();
            waitForToast("Password Changed Successfully!");
            assertEquals("Third1234", server.secondaryPasswordOf("demo"));
        } finally {
            StubServer.setSecondaryPasswordCheck(false);
            AppConfig.isSecondaryPasswordOT = false;
        }
    }

    @Test
    public void preferredAccountIsPreselectedAndTheWatchListStays() {
        HomeActivity home = loginReal("demo", "demo123");
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Stores a watch list for the user first, so the check at the end shows that choosing an
        // account leaves it untouched.
        db.scripHandler("demo", "KEL:REG;");      // a watch list the user saved earlier
        SetPreferredAccActivity preferred = open(openSettings(home), R.id.btnSetDefaultAcc, SetPreferredAccActivity.class);
        ListView list = preferred.findViewById(android.R.id.list);
        // Lays out the list's rows so getChildAt returns them. It is repeated after the click so
        // the check marks are read from the updated rows.
        shadowOf(list).populateItems();
        // The second row holds account 1002.
        assertEquals("1002", ((TextView) list.getChildAt(1).findViewById(R.id.accNo)).getText().toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(list).populateItems();
        // Only the chosen row shows its check mark.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.check).getVisibility());

        clickDrawerItem(home, R.id.cwr);
        CashWithdrawalRequestActivity withdrawal = waitForStart(CashWithdrawalRequestActivity.class);
        // The cash withdrawal screen starts with the preferred account already chosen.
        assertEquals("1002", ((TextView) withdrawal.findViewById(R.id.spinnerAccount)).getText().toString());
        assertEquals("KEL:REG;", db.getAllScrip("demo"));
    }

    @Test
    public void themeAndNightModeAreKeptForTheNextStart() {
        // The default night mode is static, so it is saved here and restored in the finally block
        // for the tests that follow.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        try {
            ChangeThemeActivity theme = open(openSettings(loginReal("demo", "demo123")), R.id.changeTheme, ChangeThemeActivity.class);
            // Auto night mode starts switched on.
            assertTrue(((CompoundButton) theme.findViewById(R.id.autoSwitch)).isChecked());
            theme.findViewById(R.id.firstbtn).performClick();
            theme.findViewById(R.id.autoSwitch).performClick();     // auto off: light, as the device is now
            theme.findViewById(R.id.applyChanges).performClick();
            // Applying the changes starts the home screen again.
            Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

            // the next start: a new process has the defaults until the splash reads the saved choice
            AppConfig.currentAppTheme = ThemeUtils.themeSkygreen;
            AppConfig.nightMode = "auto";
            // Setting up the splash screen reads the saved choice and applies light mode before
            // the theme screen is opened again.
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
            theme = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
            // The new theme screen shows the saved theme, light mode and auto switched off.
            assertTrue(((CompoundButton) theme.findViewById(R.id.firstbtn)).isChecked());
            assertTrue(((CompoundButton) theme.findViewById(R.id.light)).isChecked());
            assertTrue(!((CompoundButton) theme.findViewById(R.id.autoSwitch)).isChecked());
        } finally {
            // Puts back the defaults so later tests see the starting theme and night mode.
            AppConfig.currentAppTheme = ThemeUtils.themeSkygreen;
            AppConfig.nightMode = "auto";
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    @Test
    public void aboutContactUsAndShare() {
        HomeActivity home = loginReal("demo", "demo123");
        open(openSettings(home), R.id.aboutBtn, AboutActivity.class);

        clickDrawerItem(home, R.id.contact_us);
        ContactusActivity contact = waitForStart(ContactusActivity.class);
        assertEquals("support@brokerage.example", ((TextView) contact.findViewById(R.id.EmailTxt)).getText().toString());

        clickDrawerItem(home, R.id.nav_share);
        // Share starts a chooser wrapping the send intent, whose text must carry the app's own
        // package id.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.rensatra.nxgjsgcl"));
    }

    @Test
    public void expiredPasswordAtLoginOpensChangePassword() {
        submitRealLogin("expired1", "expired123");
        waitFor("the expired-password notice", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The notice counts as shown only when a dialog that is showing has the
            // expired-password OK button.
            return shown != null && shown.isShowing() && shown.findViewById(R.id.ExpOkBtn) != null;
        });
        // Its OK button leads to the change password screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ExpOkBtn).performClick();
        waitForStart(ChangePasswordActivity.class);
    }

    @Test
    public void pinChangeAskedAtLoginOpensChangePin() {
        submitRealLogin("newpin1", "newpin123");
        ChangePinActivity change = waitForStart(ChangePinActivity.class);
        // The screen opens with the PIN change message from the app's resources as the latest
        // toast.
        assertEquals(change.getString(R.string.Please_change_your_PIN), String.valueOf(latestToastText()).trim());
    }
}
