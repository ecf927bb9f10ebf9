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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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

    @Before
    public void resetServer() {
        // Android starts the manifest's content providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.rensatra.nxgjsgcl.FacebookInitProvider");
        server.reset();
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
        return Robolectric.buildActivity(type, started[0]).setup().get();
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

    /** Logs in to a real account through the login screen and returns the home screen it opens. */
    protected static HomeActivity loginReal(String userId, String password) {
        BaseLoginActivity login = openRealLogin(userId, password);
        View terms = login.findViewById(R.id.disclaimer);
        if (!((android.widget.CompoundButton) terms).isChecked()) {
            terms.performClick();
        }
        login.findViewById(R.id.LoginButton).performClick();
        return waitForStart(HomeActivity.class);
    }
}
