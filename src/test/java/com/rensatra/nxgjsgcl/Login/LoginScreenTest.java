/*
 * Exercises what the login screen offers besides logging in, against the test server. The
 * forgot-password flow must change the stored password only when user and email match. The
 * account-opening page must load the address that a settings reply supplies. The market ticker's
 * index, change and status must match the server's feed. Each test opens the real-account login
 * with empty fields and reads results from toasts, server state or views.
 */
package com.rensatra.nxgjsgcl.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.ForgetPassword.ForgetPasswordActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.robinhood.ticker.TickerView;

import org.junit.Test;

/** What the login screen offers besides the login itself: forgotten password, account opening, the index ticker. */
public class LoginScreenTest extends AppTestBase {

    @Test
    public void forgottenPasswordIsSentForAKnownUserAndEmailOnly() {
        BaseLoginActivity login = openRealLogin("", "");
        login.findViewById(R.id.ForgotPassword).performClick();
        ForgetPasswordActivity forgot = waitForStart(ForgetPasswordActivity.class);
        TextView user = forgot.findViewById(R.id.ForgotPasswordUsername);
        TextView email = forgot.findViewById(R.id.ForgotPasswordEmail);

        user.setText("demo");
        email.setText("someone@else.test");
        forgot.findViewById(R.id.ForgotPasswordSend).performClick();
        String refused = forgot.getString(R.string.unable_to_send_password);
        // latestToastText can be null before any toast, and String.valueOf turns that into the
        // text "null", so the contains check never throws.
        waitFor("the refusal", () -> String.valueOf(latestToastText()).contains(refused));
        assertEquals("demo123", server.passwordOf("demo"));

        email.setText("demo@brokerage.test");
        forgot.findViewById(R.id.ForgotPasswordSend).performClick();
        String sent = forgot.getString(R.string.pass_has_been_sent);
        waitFor("the confirmation", () -> String.valueOf(latestToastText()).contains(sent));
        // On a match, the screen finishes itself and the server holds a new password for demo,
        // unlike after the refusal above.
        assertTrue(forgot.isFinishing());
        assertNotEquals("demo123", server.passwordOf("demo"));
    }

    @Test
    public void forgottenPasswordAcceptsAnEmailWithALongTopLevelDomain() {
        BaseLoginActivity login = openRealLogin("", "");
        login.findViewById(R.id.ForgotPassword).performClick();
        ForgetPasswordActivity forgot = waitForStart(ForgetPasswordActivity.class);
        ((TextView) forgot.findViewById(R.id.ForgotPasswordUsername)).setText("virtual@brokerage.example");
        ((TextView) forgot.findViewById(R.id.ForgotPasswordEmail)).setText("virtual@brokerage.example");
        forgot.findViewById(R.id.ForgotPasswordSend).performClick();
        String sent = forgot.getString(R.string.pass_has_been_sent);
        waitFor("the confirmation", () -> String.valueOf(latestToastText()).contains(sent));
        assertNotEquals("virtual123", server.passwordOf("virtual@brokerage.example"));
    }

    @Test
    public void openAccountShowsTheSettingsPageInItsWebView() {
        BaseLoginActivity login = openRealLogin("", "");
        // The tap waits for the settings reply that fills AppConfig.DigitalAccOpeningURL, so the
        // address asserted below is the one the server sent.
        waitFor("the settings reply", () -> AppConfig.DigitalAccOpeningURL.endsWith("AccountOpening"));
        login.findViewById(R.id.OpenDigitalAccount).performClick();
        DigitalAccOpeningActivity page = waitForStart(DigitalAccOpeningActivity.class);
        WebView web = page.findViewById(R.id.DigitalAccountWebView);
        assertEquals("http://tick2.brokerage.example/tick/AccountOpening", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void indexTickerShowsTheFeedsIndexAndMarketStatus() {
        server.setMarketStatus("Closed");
        BaseLoginActivity login = openRealLogin("", "");
        String feed = askServer("ExStatsFeed");
        // The feed is taken from the KSE100^ entry up to the next $ and split at ;. That gives
        // kse100[0] as KSE100^ plus the name, kse100[1] as the index value and kse100[2] as its
        // change.
        String[] kse100 = feed.substring(feed.indexOf("KSE100^")).split("\\$")[0].split(";");
        TextView status = login.findViewById(R.id.marketStatusTxt);
        TickerView index = login.findViewById(R.id.MarketIndex);
        TickerView change = login.findViewById(R.id.MarketIndexChange);
        String closed = login.getString(R.string.closed);
        // The status text must equal the closed string set through setMarketStatus, and the index
        // ticker must hold some text.
        waitFor("the ticker", () -> closed.contentEquals(status.getText()) && !index.getText().isEmpty());
        // The ticker shows grouped digits, such as 45,123.50, so commas are stripped and the two
        // values are compared as numbers within 0.001.
        assertEquals(Double.parseDouble(kse100[1]), Double.parseDouble(index.getText().replace(",", "")), 0.001);
        // A change that is negative or exactly 0.00 is expected as it stands; any other change
        // gets a + in front, so 12.30 must read +12.30 and -5.00 stays -5.00. The ticker text
        // doubles as the failure message.
        assertTrue(change.getText(), change.getText().startsWith(kse100[2].matches("-.*|0.00") ? kse100[2] : "+" + kse100[2]));
    }
}
