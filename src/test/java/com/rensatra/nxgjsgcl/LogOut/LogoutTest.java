/*
 * Drives three ways a session ends from the app: the drawer's log-out confirmation, Manage
 * Account's sign-out for a virtual user, and the drawer items that switch between real and virtual
 * trading. Each test keeps the session id from Logs.FeedSessionID right after login and then acts
 * through the screens. It asks the server about that id, expecting ENDUP, and checks which screen
 * comes next.
 */
package com.rensatra.nxgjsgcl.LogOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Settings.ManageAccActivity;
import com.rensatra.nxgjsgcl.Settings.SettingsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;

import org.junit.Test;

/** Log out (also from Manage Account for a virtual user), and the switch between real and virtual trading. */
public class LogoutTest extends AppTestBase {

    /** What the server answers the session now: ENDUP once it has ended. */
    private static String sessionState(String session) {
        return askServer("pingPong?FromActivity=test&SESSION_ID=" + session);
    }

    @Test
    public void logoutShowsTheTimesThenTheLoginScreenAndEndsTheSession() {
        HomeActivity home = loginReal("demo", "demo123");
        // The id is kept now so that the final check asks about this login's session, whatever
        // Logs holds afterwards.
        String session = Logs.FeedSessionID;
        clickDrawerItem(home, R.id.log_out);
        LogoutActivity logout = waitForStart(LogoutActivity.class);
        logout.findViewById(R.id.btnYes).performClick();
        // The null check lets the condition run before the summary view exists. All three labels
        // must read as hh:mm:ss, for example 00:05:13.
        waitFor("the logout summary", () -> logout.findViewById(R.id.label2Value) != null
                && text(logout, R.id.label2Value).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(logout, R.id.label1Value).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(logout, R.id.label3Value).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The session has already ended on the server before OK is tapped; OK only leads on to the
        // login screen.
        assertEquals("ENDUP", sessionState(session));

        logout.findViewById(R.id.btnLogoutOk).performClick();
        waitForStart(BaseLoginActivity.class);
    }

    @Test
    public void manageAccountLogsOutAVirtualUser() {
        HomeActivity home = loginVirtual("virtual@brokerage.example", "virtual123");
        String session = Logs.FeedSessionID;
        clickDrawerItem(home, R.id.settings);
        SettingsActivity settings = waitForStart(SettingsActivity.class);
        settings.findViewById(R.id.btnManageAcc).performClick();
        ManageAccActivity manage = waitForStart(ManageAccActivity.class);
        assertEquals("virtual@brokerage.example", text(manage, R.id.userName));
        manage.findViewById(R.id.signout).performClick();
        waitForStart(BaseLoginActivity.class);
        assertEquals("ENDUP", sessionState(session));
    }

    @Test
    public void switchFromRealToVirtualTradingAndBack() {
        HomeActivity home = loginReal("demo", "demo123");
        String session = Logs.FeedSessionID;
        clickDrawerItem(home, R.id.switch_to_virtualTrading);
        BaseLoginActivity login = waitForStart(BaseLoginActivity.class);
        // Page 1 of the login ViewPager is the virtual side and page 0, checked further down, the
        // real one.
        assertEquals(1, ((ViewPager) login.findViewById(R.id.LoginViewPager)).getCurrentItem());
        // Unlike the log-out test, the end of the session is waited for, so it may come after the
        // login screen has opened.
        waitFor("the real session to end", () -> sessionState(session).equals("ENDUP"));

        // This is a fresh virtual login; its own session id is kept for the switch back to real
        // trading.
        home = loginVirtual("virtual@brokerage.example", "virtual123");
        String virtualSession = Logs.FeedSessionID;
        clickDrawerItem(home, R.id.switch_to_realTrading);
        login = waitForStart(BaseLoginActivity.class);
        assertEquals(0, ((ViewPager) login.findViewById(R.id.LoginViewPager)).getCurrentItem());
        waitFor("the virtual session to end", () -> sessionState(virtualSession).equals("ENDUP"));
    }
}
