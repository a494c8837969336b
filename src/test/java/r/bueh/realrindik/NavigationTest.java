/*
 * Robolectric tests for the app's screen flow: the manifest's launcher entry opens BeforeSplash
 * full screen, which after two seconds starts Splashscreen and finishes, and Splashscreen's
 * buttons start each instrument screen. Started activities are read from the shadow's queue of
 * started intents, and assertStarted consumes one per call.
 */
package r.bueh.realrindik;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** The app's start: the manifest's launcher intent, as a launcher sends it. */
    @Test
    public void launcherShowsBeforeSplashFullScreenThenSplashscreenAfterTwoSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The start time is taken before setup so the timed idles below are measured from launch.
        long start = SystemClock.uptimeMillis();
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        assertTrue(activity instanceof BeforeSplash);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // Advances the main looper to 1 ms short of the 2000 ms mark, subtracting time already
        // spent: with start at 1000 and now at 1010, it idles 1989 ms to reach 2999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // This last millisecond reaches 2000 ms after start, so the delayed start must fire then
        // and not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertStarted(Splashscreen.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSplashscreenButtonOpensItsInstrumentAndSplashscreenStays() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();

        splash.findViewById(R.id.btn_rindik).performClick();
        assertStarted(MenuRindik.class, splash);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // gender button's start.
        splash.findViewById(R.id.btn_gender).performClick();
        assertStarted(menuGendik.class, splash);
        assertFalse(splash.isFinishing());
    }

    private static void assertStarted(Class<? extends Activity> expected, Activity from) {
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
