package com.rensatra.nxgjsgcl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.Main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the job tests share: the stand-in server (started once, its state reset before each test),
 * a wait that runs the main looper while the app's HTTP calls finish on their threads, and the
 * real login through the app's own login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.startOnce();
    }

    /**
     * The Facebook SDK's install report waits for the ad-id service, which Robolectric never binds, so each
     * start leaves a thread waiting for good: on threads of their own, not the AsyncTask pool that HttpCall needs.
     */
    private static final java.util.concurrent.Executor FACEBOOK_THREADS = java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    @Before
    public void resetServer() {
        com.facebook.FacebookSdk.setExecutor(FACEBOOK_THREADS);
        // Android starts the manifest's content providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.rensatra.nxgjsgcl.FacebookInitProvider");
        server.reset();
        controllers.clear();
        server.setPricesMoving(false);
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (20 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Waits until the app starts an activity of the given class, then starts it as Android would. */
    protected static <T extends Activity> T waitForStart(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Takes the screens a test started off the screen, as leaving the app does: their timers
     * (java.util.Timer, real threads) would otherwise outlive the test and take the next test's
     * ping-pong messages from the shared list.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers.values()) {
            try {
                c.pause().stop();
            } catch (RuntimeException alreadyClosed) {
                // a screen the test itself paused, stopped or finished
            }
        }
        // HttpCall replies still on their way land while the stopped screens are still attached, as on a device
        java.util.concurrent.ThreadPoolExecutor httpCalls = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor("the HTTP calls in flight", () -> httpCalls.getActiveCount() == 0 && httpCalls.getQueue().isEmpty());
        for (ActivityController<?> c : controllers.values()) {
            try {
                c.destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen the test itself finished
            }
        }
        controllers.clear();
    }

    /** The controller of an activity that waitForStart started, to pause, stop or resume it as Android would. */
    protected static ActivityController<?> controllerOf(Activity activity) {
        return controllers.get(activity);
    }

    /** The text of the latest custom toast (the app's alert toasts carry their own layout). */
    protected static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collectText(toast.getView(), text);
        return text.toString();
    }

    /** Picks an entry of an auto-complete field through its drop-down list, as a tap on the entry does. */
    protected static void pick(android.widget.AutoCompleteTextView field, String entry) {
        field.requestFocus();
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; field.isPopupShowing() && i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().equals(entry)) {
                field.setListSelection(i);
                field.performCompletion();
                return;
            }
        }
        fail(entry + " is not offered in the drop-down");
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text that a view and its children show, separated by spaces. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    /** Sends one request to the stand-in server, as another client of the broker would, and returns its reply. */
    protected static String askServer(String pathAndQuery) {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server.port() + "/tick/" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** Opens the login screen on the real-trading tab and types the user id and password. */
    protected static BaseLoginActivity openRealLogin(String userId, String password) {
        BaseLoginActivity login = Robolectric.buildActivity(BaseLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.UsernameVal)).setText(userId);
        ((TextView) login.findViewById(R.id.PasswordVal)).setText(password);
        return login;
    }

    /** Sends a real login from the login screen, the terms accepted. */
    protected static void submitRealLogin(String userId, String password) {
        BaseLoginActivity login = openRealLogin(userId, password);
        View terms = login.findViewById(R.id.disclaimer);
        if (!((android.widget.CompoundButton) terms).isChecked()) {
            terms.performClick();
        }
        login.findViewById(R.id.LoginButton).performClick();
    }

    /** Logs in to a real account through the login screen and returns the home screen it opens. */
    protected static HomeActivity loginReal(String userId, String password) {
        submitRealLogin(userId, password);
        return waitForStart(HomeActivity.class);
    }

    /** Signs in to virtual trading on the e-mail login screen and returns the home screen it opens. */
    protected static HomeActivity loginVirtual(String email, String password) {
        com.rensatra.nxgjsgcl.Login.LoginWithEmailActivity login =
                Robolectric.buildActivity(com.rensatra.nxgjsgcl.Login.LoginWithEmailActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.EmailTxt)).setText(email);
        ((TextView) login.findViewById(R.id.password_txt)).setText(password);
        login.findViewById(R.id.loginEmail).performClick();
        return waitForStart(HomeActivity.class);
    }

    /**
     * Opens the home screen's drawer with its menu button and taps an item. Robolectric doesn't run
     * the drawer's animation, so its scroller is stepped until the drawer settles and the action runs.
     */
    protected static void clickDrawerItem(HomeActivity home, int itemId) {
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.DrawerMenu).performClick();
        settle(drawer);
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
    }

    private static void settle(androidx.drawerlayout.widget.DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }
}
