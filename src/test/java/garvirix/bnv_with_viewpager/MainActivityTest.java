/*
 * Robolectric tests of the main screen's five tabs, each starting from the app as
 * SplashTest.launch opens it with the eight seeded guide rows. The tab helper clicks a bottom
 * navigation item, runs the looper, and fetches the shown page's AdapterView through the pager
 * adapter. Other helpers tap a view and return the intent it started, read a row's text, and check
 * which activity an intent targets. Favourites are flagged through dbmanager before a second
 * launch, so the new home page gathers them into homeFragment.arrayfav.
 */
package garvirix.bnv_with_viewpager;

import static garvirix.bnv_with_viewpager.SplashTest.idle;
import static garvirix.bnv_with_viewpager.SplashTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import garvirix.bnv_with_viewpager.Fragment.homeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the bottom navigation item and returns the list or grid of the page it shows. */
    static AdapterView<?> tab(MainActivity main, int itemId) {
        // Finding the menu id within the bar yields the item's view; clicking it goes through
        // MainActivity's item listener.
        main.navigation.findViewById(itemId).performClick();
        // Runs the page change and fragment set-up queued on the main looper.
        idle(1000);
        // getItem returns the same fragment the pager shows, so getView is its live list; the cast
        // fails if that page's root view is not an AdapterView.
        return (AdapterView<?>) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(main.viewPager.getCurrentItem()).getView();
    }

    static Intent tap(Activity activity, View view) {
        view.performClick();
        // Robolectric records started activities instead of starting them; this takes the latest,
        // or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void assertOpens(Class<?> activity, Intent intent) {
        // A null intent throws NullPointerException here rather than failing the assertion.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void navigationShowsItsPageAndSwipingChecksItsItem() {
        MainActivity main = launch();
        tab(main, R.id.navigation_videos);
        // Videos is page 2, the third item.
        assertEquals(2, main.viewPager.getCurrentItem());
        // Setting the page in code checks the bar's item through onPageSelected; page 4 is
        // profile.
        main.viewPager.setCurrentItem(4);
        idle(1000);
        assertEquals(R.id.navigation_profile, main.navigation.getSelectedItemId());
    }

    @Test
    public void homeListsEveryRowOpensReaderAndGathersFavouritesOnce() {
        // The first launch seeds the rows; the second launch below builds a home page that reads
        // the favourite flagged here.
        dbmanager db = new dbmanager(launch());
        // The second argument is the current state: 0 turns row 2 into a favourite, as
        // dbmanagerTest shows.
        db.updatefavorite(2, 0);
        MainActivity main = launch();
        AdapterView<?> home = tab(main, R.id.navigation_home);
        assertEquals(8, home.getCount());
        // Child 1 shows row id 2, so rows appear in id order.
        assertEquals(db.getOne(2).title, text(home.getChildAt(1), R.id.id_txt_item));
        assertEquals(db.getOne(2).desc, text(home.getChildAt(1), R.id.id_txt_desc));
        // Rebinding the rows must not gather row 2 again: arrayfav still holds one entry
        // afterwards.
        homeFragment.adapter_list.notifyDataSetChanged();
        idle(1000);
        assertEquals(1, homeFragment.arrayfav.size());
        assertEquals(2, homeFragment.arrayfav.get(0).id);
        // Child 2 is row id 3, which the reader gets as its id extra.
        Intent intent = tap(main, home.getChildAt(2));
        assertOpens(reader.class, intent);
        assertEquals(3, intent.getIntExtra("id", 0));
    }

    @Test
    public void categoriesOpenMain2ActivityWithTheirId() {
        MainActivity main = launch();
        AdapterView<?> grid = tab(main, R.id.navigation_categories);
        assertEquals(8, grid.getCount());
        // Child 3 is category id 4, which Main2Activity receives.
        assertEquals("Step 4: Reactivate Security Settings", text(grid.getChildAt(3), R.id.id_txt_item));
        Intent intent = tap(main, grid.getChildAt(3));
        assertOpens(Main2Activity.class, intent);
        assertEquals(4, intent.getIntExtra("id", 0));
    }

    @Test
    public void videosListEveryRowAsACardThatOpensReader() {
        MainActivity main = launch();
        AdapterView<?> videos = tab(main, R.id.navigation_videos);
        assertEquals(8, videos.getCount());
        assertEquals("Step 2: Download Flash from  website", text(videos.getChildAt(1), R.id.vd_title));
        Intent intent = tap(main, videos.getChildAt(1));
        assertOpens(reader.class, intent);
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void favouritesListTheGatheredRowsAndOpenReaderFavWithIdAndIndex() {
        dbmanager db = new dbmanager(launch());
        db.updatefavorite(1, 0);
        db.updatefavorite(3, 0);
        MainActivity main = launch();
        AdapterView<?> favourites = tab(main, R.id.navigation_favorites);
        // Only rows 1 and 3 were flagged, so the list has two entries.
        assertEquals(2, favourites.getCount());
        assertEquals(db.getOne(3).title, text(favourites.getChildAt(1), R.id.id_txt_item));
        Intent intent = tap(main, favourites.getChildAt(1));
        assertOpens(reader_fav.class, intent);
        assertEquals(3, intent.getIntExtra("id", 0));
        // index is the row's place in the favourites list, 1 here, while id is its database id, 3.
        assertEquals(1, intent.getIntExtra("index", -1));
    }

    @Test
    public void profileOpensPrivacyAndAboutWithTheirTextAndTheStoreLinks() {
        MainActivity main = launch();
        main.navigation.findViewById(R.id.navigation_profile).performClick();
        idle(1000);
        // The tap only records the intent, so the test builds the privacy activity from it itself.
        Activity privacy = Robolectric.buildActivity(privacy.class, tap(main, main.findViewById(R.id.privacy))).setup().get();
        assertTrue(text(privacy.findViewById(android.R.id.content), R.id.text).startsWith("This app stores the guide"));
        Activity about = Robolectric.buildActivity(about.class, tap(main, main.findViewById(R.id.about))).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The about layout's first content child is its text view.
        assertEquals(main.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
        // Rate and more both open the same store page through ACTION_VIEW.
        for (int id : new int[] {R.id.rate, R.id.more}) {
            Intent intent = tap(main, main.findViewById(id));
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp"), intent.getData());
        }
    }
}
