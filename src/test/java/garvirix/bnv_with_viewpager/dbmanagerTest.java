/*
 * Robolectric tests of dbmanager on the application context; JUnit makes a new instance for each
 * test, so the fields are set up anew each time. They show insert refusing an existing id and
 * keeping the first row, and updatefavorite flipping the flag from the state it is passed. An
 * empty category or a missing asset gives an empty result rather than an error.
 */
package garvirix.bnv_with_viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dbmanagerTest {
    Context context = RuntimeEnvironment.getApplication();
    dbmanager db = new dbmanager(context);

    @Test
    public void insertWithAnExistingIdAddsNothing() {
        assertTrue(db.insert(1, "one", "first", R.drawable.firs, 1));
        // An existing id makes insert return false and leaves the first row unchanged.
        assertFalse(db.insert(1, "again", "second", R.drawable.install, 2));
        assertEquals(1, db.getdat().size());
        assertEquals("one", db.getOne(1).title);
    }

    @Test
    public void updatefavoriteTakesTheCurrentStateAndGetdatFavListsTheFlaggedRows() {
        for (int id = 1; id <= 3; id++) {
            db.insert(id, "row " + id, "", R.drawable.firs, id);
        }
        db.updatefavorite(2, 0);
        db.updatefavorite(3, 0);
        // Passing 1, the current state, unflags row 3 again, so only row 2 stays flagged.
        db.updatefavorite(3, 1);
        assertEquals(1, db.getdat_fav().size());
        assertEquals(2, db.getdat_fav().get(0).id);
        assertEquals(0, db.getOne(3).fav);
    }

    @Test
    public void emptyCategoryAndMissingAssetGiveNothing() {
        db.insert(1, "one", "", R.drawable.firs, 1);
        assertTrue(db.in_category(2).isEmpty());
        // A missing asset gives an empty string, not an exception.
        assertEquals("", db.ReadFromfile("missing.txt", context));
    }
}
