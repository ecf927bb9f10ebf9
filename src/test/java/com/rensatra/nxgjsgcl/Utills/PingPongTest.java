/*
 * Logs in against the test server, places market orders with callServer as if from another
 * terminal of the same user, and waits for each fill notice to reach a snackbar, the home screen's
 * badge and the notification list. openNotifications taps the notification button, waits for
 * NotificationActivity to start and then stops the home screen. Callers later destroy the
 * notification screen and restart and resume home, which is when the badge is seen to clear. The
 * last test ends the session with a second login, then checks for a new feed session and that
 * notices keep arriving on it.
 */
package com.rensatra.nxgjsgcl.Utills;

import static com.rensatra.nxgjsgcl.Order.OrderTest.callServer;
import static com.rensatra.nxgjsgcl.Order.OrderTest.snackbars;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.Notifications.NotificationActivity;
import com.rensatra.nxgjsgcl.R;

import org.junit.Test;

public class PingPongTest extends AppTestBase {

    /**
     * Home is paused and stopped only after the notification screen has started, so a caller can
     * bring it back with restart().resume() on the same controller.
     */
    private static NotificationActivity openNotifications(HomeActivity home) {
        home.findViewById(R.id.notification).performClick();
        NotificationActivity notifications = waitForStart(NotificationActivity.class);
        controllerOf(home).pause().stop();
        return notifications;
    }

    @Test
    public void fillNoticeShowsAsSnackbarBadgeAndNotification() {
        HomeActivity home = loginReal("demo", "demo123");
        TextView badge = home.findViewById(R.id.txtBadge);
        // The badge has to show before the notices are read, or a hidden badge later would prove
        // nothing.
        waitFor("the welcome notice's badge", () -> badge.getVisibility() == View.VISIBLE);
        controllerOf(openNotifications(home)).pause().stop().destroy();     // read it: the badge clears
        controllerOf(home).restart().resume();
        waitFor("the badge to clear", () -> badge.getVisibility() != View.VISIBLE);

        // a market order from another terminal of the same user fills at once
        callServer("order?userid=demo&orderno=7&account=1001&buysell=BUY&market=REG&order=mktorder&volume=100&scrip=ABC&price=0&pin=1234");
        // Only the prefix is matched: the order is sent with price 0, so the price in the notice
        // is not known ahead.
        waitFor("the fill notice", () -> snackbars(home).stream().anyMatch(s -> s.startsWith("Bought 100 ABC @ ")));
        // The earlier read cleared the count, so this one fill gives exactly "1".
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));

        NotificationActivity notifications = openNotifications(home);
        ListView list = notifications.findViewById(R.id.listView);
        waitFor("the notice in the list", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView with a null convertView builds a new row for each item, so items outside
                // the laid-out area are checked too.
                if (textOf(list.getAdapter().getView(i, null, list)).contains("Bought 100 ABC @ ")) {
                    return true;
                }
            }
            return false;
        });
        controllerOf(notifications).pause().stop().destroy();
        controllerOf(home).restart().resume();
        waitFor("the badge to clear", () -> badge.getVisibility() != View.VISIBLE);
    }

    @Test
    public void noticeShowsOnTheNotificationScreenAfterItWasPausedAndResumed() {
        HomeActivity home = loginReal("demo", "demo123");
        NotificationActivity notifications = openNotifications(home);
        // Pause and resume without stop: the test checks that notices still reach this screen
        // after it comes back.
        controllerOf(notifications).pause().resume();     // the screen goes off and on again

        callServer("order?userid=demo&orderno=9&account=1001&buysell=BUY&market=REG&order=mktorder&volume=100&scrip=ABC&price=0&pin=1234");
        waitFor("the fill notice on the notification screen", () -> snackbars(notifications).stream().anyMatch(s -> s.contains("Bought 100 ABC @ ")));
    }

    @Test
    public void endedSessionLogsInAgainAndGoesOn() {
        HomeActivity home = loginReal("demo", "demo123");
        // Kept so that the wait below can tell a new session from the old one.
        String before = Logs.FeedSessionID;
        // a login elsewhere ends this session on the server: the next ping-pong is answered ENDUP
        assertTrue(askServer("TickLoginServlet?userid=demo&password=demo123").contains("\"identifier\":\"0\""));
        // The old session is now refused: the server answers ENDUP to its next call.
        assertEquals("ENDUP", callServer("GetAccount?FromActivity=test"));

        // Both must hold: the app took a new feed session id and the server accepts calls again.
        waitFor("the new session", () -> !Logs.FeedSessionID.equals(before) && !callServer("GetAccount?FromActivity=test").equals("ENDUP"));
        // and the ping-pong goes on with the new session: a notice on it reaches the screen
        callServer("order?userid=demo&orderno=8&account=1001&buysell=BUY&market=REG&order=mktorder&volume=10&scrip=NBL&price=0&pin=1234");
        waitFor("a notice after the re-login", () -> snackbars(home).stream().anyMatch(s -> s.startsWith("Bought 10 NBL @ ")));
    }
}
