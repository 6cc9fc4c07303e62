/*
 * Prints what the app shows on start instead of asserting anything. SplashTest.launch runs Splash
 * through to MainActivity. The home list's adapter items are then cast to class_items and their
 * titles printed one per line.
 */
package garvirix.bnv_with_viewpager;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the app's start under Robolectric, run by the README's start command. It launches
 * Splash as the launcher does, follows the activity that Splash opens, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity shown = SplashTest.launch();
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        // After launch the home fragment's list is already in the activity's views.
        ListView home = shown.findViewById(R.id.lv_items);
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            System.out.println("  " + ((class_items) home.getAdapter().getItem(i)).title);
        }
    }
}
