/*
 * Robolectric tests of Splash, together with helpers that other tests share. launch builds Splash
 * from the real launcher intent, runs the main looper for a second, and builds MainActivity from
 * the intent Splash recorded. idle advances the paused main looper's simulated clock. The test
 * shows that a first launch seeds eight rows and opens MainActivity at once, while a later launch
 * waits five seconds and leaves an emptied table empty.
 */
package garvirix.bnv_with_viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Launches Splash as the launcher does, lets the main looper run a second, and returns the
     * activity it opens.
     */
    static MainActivity launch() {
        // The package's launch intent, as the system would send it to open the app.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        idle(1000);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static void idle(long millis) {
        // Runs only the tasks that fall due within this much simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstLaunchSeedsAndOpensMainAtOnceLaterLaunchWaitsFiveSeconds() {
        Activity first = Robolectric.buildActivity(Splash.class).setup().get();
        // There is no idle before reading: the first launch starts MainActivity during setup
        // itself.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        dbmanager db = new dbmanager(first);
        assertEquals(8, db.getdat().size());
        assertEquals("Step 3: Install Flash Player", db.getOne(3).title);
        // img holds a drawable resource id.
        assertEquals(R.drawable.thguide, db.getOne(8).img);

        // Emptying the table shows that the later launch below neither reseeds it nor opens at
        // once.
        db.getWritableDatabase().delete(dbmanager.table, null, null);
        Activity later = Robolectric.buildActivity(Splash.class).setup().get();
        // 4900 ms is just short of five seconds, and 200 more passes it.
        idle(4900);
        assertNull(shadowOf(later).getNextStartedActivity());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db.getdat().size());
    }
}
