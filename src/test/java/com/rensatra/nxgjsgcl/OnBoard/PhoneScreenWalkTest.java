/*
 * Walks the app by touch on a 360 by 740 dp phone screen: from the splash screen through the
 * onboarding slides and login, across the home tabs and drawer, into notifications, search, a
 * symbol's buy sheet and logout. Each step goes through touch(), which calls assertOnScreen,
 * checks with isUnder that no other clickable view lies over the view's middle, then sends a down
 * and up event there and calls settle. settle advances the main looper in small steps and calls
 * computeScroll through the view tree, so paged and sliding views reach their final positions
 * before the next position is read.
 */
package com.rensatra.nxgjsgcl.OnBoard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.LogOut.LogoutActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.Notifications.NotificationActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SearchSymbol.SearchSymbolActivity;
import com.rensatra.nxgjsgcl.Splash.SplashActivity;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The ways in from the start on a phone of 360 by 740 dp, by touch: each control touched is on the screen, not 0 px, and takes the touch. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest extends AppTestBase {

    /** Checks that the view shows whole on the screen; then touches its middle and lets the app act. */
    private static void touch(Activity screen, View view) {
        // assertOnScreen settles first, so the window position read below reflects finished layout
        // and scrolling.
        assertOnScreen(screen, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window pixels, e.g. a 200x48 view at 20,100 is
        // touched at 120,124.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = screen.getWindow().getDecorView();
        // The hit test starts at the decor view, the same root a real touch enters.
        assertTrue(name(view) + " is covered where it is touched", isUnder(root, view, (int) x, (int) y));
        long now = SystemClock.uptimeMillis();
        // Down and up share the same down time; the up is stamped 50 ms later and meta state is 0.
        // Going through the activity's dispatchTouchEvent routes the event through the whole
        // window's view tree rather than straight to the view.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling lets the click handler, any activity start and any page scroll run before the
        // caller checks the result.
        settle(screen);
    }

    /**
     * Fails unless the view is shown, has a nonzero size and its rectangle lies wholly inside the
     * decor view.
     */
    private static void assertOnScreen(Activity screen, View view) {
        settle(screen);
        View root = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // The edges may touch the root's bounds: a view 80 px wide at x 280 in a 360 px root
        // passes, while one at x 300 ends at 380 and fails.
        assertTrue(name(view) + " is off the screen at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(),
                at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    /** Whether a touch at x,y reaches the view: each group hands it to its topmost child there, as Android does. */
    private static boolean isUnder(View from, View target, int x, int y) {
        // Reaching the target itself means the touch arrives there.
        if (from == target) {
            return true;
        }
        if (!(from instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) from;
        // Children are tried from last to first, because later children draw over earlier ones and
        // get the touch first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int[] at = new int[2];
            child.getLocationInWindow(at);
            // Only VISIBLE children count, and bounds are half-open, so a point on a child's right
            // or bottom edge falls outside it.
            if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                if (isUnder(child, target, x, y)) {
                    return true;
                }
                // A clickable child that holds the point but not the target would take the touch
                // itself, so the target counts as covered; a non-clickable one lets the search go
                // on to the children below it.
                if (child.isClickable()) {
                    return false;
                }
            }
        }
        // No child at the point led to the target.
        return false;
    }

    /** Runs the main looper and lets pagers and drawers scroll, as each frame's drawing does on a device. */
    private static void settle(Activity screen) {
        // Thirty rounds of 20 ms give each settle 600 ms of looper time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Scroller-driven views move their offsets inside computeScroll, so it is called after
            // every step to let them move forward.
            computeScroll(screen.getWindow().getDecorView());
        }
    }

    /**
     * Calls computeScroll on the view and then on each child, recursively, in child order.
     */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        // Used only in failure messages: the id's resource entry name, or toString for a view
        // without an id.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    @Test
    public void everyWayInFromTheStartIsReachedByTouch() {
        // setup() takes the splash screen through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        OnBoardingActivity onBoarding = waitForStart(OnBoardingActivity.class);
        touch(onBoarding, onBoarding.findViewById(R.id.english));
        touch(onBoarding, onBoarding.findViewById(R.id.investorradio));
        ViewPager slides = onBoarding.findViewById(R.id.fragment_place);
        // Three Next touches. The pager keeps neighbouring pages as children too, each with its
        // own next button, so the inner loop picks the child whose left edge equals the pager's
        // scroll offset, the page in view.
        for (int page = 1; page < 4; page++) {
            for (int i = 0; i < slides.getChildCount(); i++) {
                if (slides.getChildAt(i).getLeft() == slides.getScrollX()) {
                    touch(onBoarding, slides.getChildAt(i).findViewById(R.id.next));
                    break;
                }
            }
        }

        BaseLoginActivity login = waitForStart(BaseLoginActivity.class);
        TabLayout tabs = login.findViewById(R.id.LoginTabLayout);
        // The second tab is opened first to check its sign-in buttons, then the first tab for the
        // user and password form.
        touch(login, tabs.getTabAt(1).view);
        for (int id : new int[] {R.id.google, R.id.fblogin, R.id.email, R.id.phone}) {
            assertOnScreen(login, login.findViewById(id));
        }
        touch(login, tabs.getTabAt(0).view);
        for (int id : new int[] {R.id.phoneIV, R.id.whatsAppIV, R.id.UsernameVal, R.id.PasswordVal, R.id.ForgotPassword, R.id.RememberMe, R.id.tandctext, R.id.OpenDigitalAccount}) {
            assertOnScreen(login, login.findViewById(id));
        }
        ((TextView) login.findViewById(R.id.UsernameVal)).setText("demo");
        ((TextView) login.findViewById(R.id.PasswordVal)).setText("demo123");
        // The disclaimer is touched only when unticked, since a touch on a ticked box would untick
        // it.
        if (!((android.widget.CompoundButton) login.findViewById(R.id.disclaimer)).isChecked()) {
            touch(login, login.findViewById(R.id.disclaimer));
        }
        touch(login, login.findViewById(R.id.LoginButton));

        HomeActivity home = waitForStart(HomeActivity.class);
        // Pairs of a bottom tab and a view inside that tab's content; the last pair goes back to
        // the Home tab.
        int[][] tabsAndContent = {{R.id.watchesFragment, R.id.MarketWatchList}, {R.id.ExposureFragment, R.id.exposure_tab_layout},
                {R.id.PortfolioFragment, R.id.portfolioList}, {R.id.LogFragment, R.id.tradeLogTabLayout}, {R.id.HomeFragment, R.id.homeMarketIndex}};
        for (int[] tab : tabsAndContent) {
            touch(home, home.findViewById(tab[0]));
            // The tab's content can appear after the touch has settled, so its view is waited for
            // before the position check.
            waitFor("the tab's content", () -> home.findViewById(tab[1]) != null);
            assertOnScreen(home, home.findViewById(tab[1]));
        }
        // The drawer is opened, checked, then closed and settled, so it no longer lies over the
        // home views touched next.
        touch(home, home.findViewById(R.id.DrawerMenu));
        assertOnScreen(home, home.findViewById(R.id.nav_view));
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawers();
        settle(home);

        // The home screen is not paused here, so its views still take touches after the
        // notification and search screens have started.
        touch(home, home.findViewById(R.id.notification));
        waitForStart(NotificationActivity.class);
        touch(home, home.findViewById(R.id.search_scrip));
        waitForStart(SearchSymbolActivity.class);
        touch(home, home.findViewById(R.id.watchesFragment));
        RecyclerView watchList = home.findViewById(R.id.MarketWatchList);
        waitFor("the watch list's rows", () -> watchList.getChildCount() > 0);
        // The first row of the watch list opens that symbol's screen.
        touch(home, watchList.getChildAt(0));
        SymbolDetailsActivity details = waitForStart(SymbolDetailsActivity.class);
        // Opening the buy sheet must bring its trade button onto the screen.
        touch(details, details.findViewById(R.id.buyOrder));
        assertOnScreen(details, details.findViewById(R.id.btnTrade));

        // The profile icon leads to logout; the summary's button appears only after the Yes touch,
        // and confirming it brings back the login screen.
        touch(home, home.findViewById(R.id.profile_icon));
        LogoutActivity logout = waitForStart(LogoutActivity.class);
        touch(logout, logout.findViewById(R.id.btnYes));
        waitFor("the logout summary", () -> logout.findViewById(R.id.btnLogoutOk) != null);
        touch(logout, logout.findViewById(R.id.btnLogoutOk));
        waitForStart(BaseLoginActivity.class);
    }
}
