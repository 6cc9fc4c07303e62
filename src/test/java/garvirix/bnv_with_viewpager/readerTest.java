/*
 * Robolectric tests of Main2Activity, reader and reader_fav. Each is opened directly with id and
 * index extras after launch has seeded the guide and built MainActivity, whose home page fills the
 * static homeFragment.arrayfav. icon reads the drawable resource the favourite button shows, and
 * gathered searches arrayfav for an id. The tests check that a favourite toggle changes the
 * database row, arrayfav and the icon together. They also check that reader_fav puts a removed
 * entry back at the index it was given.
 */
package garvirix.bnv_with_viewpager;

import static garvirix.bnv_with_viewpager.MainActivityTest.assertOpens;
import static garvirix.bnv_with_viewpager.MainActivityTest.tap;
import static garvirix.bnv_with_viewpager.MainActivityTest.text;
import static garvirix.bnv_with_viewpager.SplashTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import garvirix.bnv_with_viewpager.Fragment.homeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class readerTest {

    static <T extends Activity> T open(Class<T> activity, int id, int index) {
        // Builds the intent the list screens send: the row id and the row's place in the
        // favourites list, which MainActivityTest shows reader_fav receiving.
        Intent intent = new Intent().putExtra("id", id).putExtra("index", index);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static int icon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }

    static boolean gathered(int id) {
        // arrayfav is static, so it holds what every launch in the test gathered.
        for (class_items item : homeFragment.arrayfav) {
            if (item.id == id) return true;
        }
        return false;
    }

    @Test
    public void main2ActivityListsItsCategoryAndOpensReaderWithTheItemsId() {
        // Seeds the rows, so category 6 has content.
        launch();
        Main2Activity main2 = open(Main2Activity.class, 6, 0);
        ListView list = main2.findViewById(R.id.lv_items);
        // Category 6 holds exactly one row, id 6.
        assertEquals(1, list.getCount());
        Intent intent = tap(main2, list.getChildAt(0));
        assertOpens(reader.class, intent);
        assertEquals(6, intent.getIntExtra("id", 0));
    }

    @Test
    public void readerShowsTheItemTogglesTheFavouriteAndGoesBack() {
        dbmanager db = new dbmanager(launch());
        reader reader = open(reader.class, 5, 0);
        View content = reader.findViewById(android.R.id.content);
        assertEquals(db.getOne(5).title, text(content, R.id.title));
        assertEquals(db.getOne(5).desc, text(content, R.id.desc));
        // True only if the description has a visible area on screen.
        assertTrue(reader.findViewById(R.id.desc).getGlobalVisibleRect(new Rect()));
        assertEquals(R.drawable.thguide, shadowOf(((ImageView) reader.findViewById(R.id.img_reder)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_fav0, icon(reader));

        // The first click flags row 5, appends it to the end of arrayfav and switches the icon.
        reader.findViewById(R.id.favorite).performClick();
        assertEquals(1, db.getOne(5).fav);
        assertEquals(5, homeFragment.arrayfav.get(homeFragment.arrayfav.size() - 1).id);
        assertEquals(R.drawable.favorit_t, icon(reader));
        // The second click clears the flag, drops the entry and restores the icon.
        reader.findViewById(R.id.favorite).performClick();
        assertEquals(0, db.getOne(5).fav);
        assertFalse(gathered(5));
        assertEquals(R.drawable.ic_fav0, icon(reader));

        // The back menu item starts MainActivity.
        shadowOf(reader).clickMenuItem(R.id.back);
        assertOpens(MainActivity.class, shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void readerFavRemovesAndPutsBackTheEntryAtItsIndex() {
        dbmanager db = new dbmanager(launch());
        db.updatefavorite(1, 0);
        db.updatefavorite(2, 0);
        // The second launch gathers rows 1 and 2 into arrayfav, row 1 first.
        launch();
        assertEquals(2, homeFragment.arrayfav.size());
        reader_fav readerFav = open(reader_fav.class, 1, 0);
        assertEquals(R.drawable.favorit_t, icon(readerFav));
        readerFav.findViewById(R.id.favorite).performClick();
        assertEquals(0, db.getOne(1).fav);
        assertFalse(gathered(1));
        assertEquals(R.drawable.ic_fav0, icon(readerFav));
        // Flagging again puts row 1 back at index 0, ahead of row 2, not at the end.
        readerFav.findViewById(R.id.favorite).performClick();
        assertEquals(1, db.getOne(1).fav);
        assertEquals(1, homeFragment.arrayfav.get(0).id);
        assertTrue(gathered(2));
    }
}
