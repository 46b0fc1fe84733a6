/*
 * Robolectric tests of the tabs, the category screen, search and favorites; each test builds a
 * fresh MainActivity with setup() so its pager pages exist. Helpers select a tab and idle the main
 * looper, open CategoryActivity with a category extra, and type a search before reading grid rows
 * as "name duration category" strings. Another helper calls the grid's long-press listener
 * directly. The expected values assume a catalog with three categories and six songs.
 */
package com.evletec.keedanpeegbkp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets its own activity and
     * action bar.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ActionBar bar = main.getSupportActionBar();

    private View showTab(int position) {
        bar.selectTab(bar.getTabAt(position));
        // Selecting a tab only moves the pager, so idling lets the page's fragment be created
        // before page() looks it up by its tag.
        AppRunner.idle();
        return AppRunner.page(main, position);
    }

    private static View category(String name) {
        // Each call builds a separate CategoryActivity and returns its content view, the same root
        // that SearchWatcher.watch() received.
        return Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra(CategoryActivity.EXTRA_CATEGORY, name))
                .setup().get().findViewById(android.R.id.content);
    }

    /** The rows of a grid_search view, each as the texts its adapter's view shows. */
    private static List<String> rows(View gridSearch, String search) {
        ((EditText) gridSearch.findViewById(R.id.edt_search)).setText(search);
        // The setText above reaches SearchWatcher at once, and the rows are read straight
        // afterwards, so the adapter's filter must already have taken effect.
        GridView grid = gridSearch.findViewById(R.id.grid);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Row views are built directly from the adapter, not taken from the grid's children,
            // so rows that are not laid out are counted too.
            View row = grid.getAdapter().getView(i, null, grid);
            rows.add(((TextView) row.findViewById(R.id.text)).getText() + " " + ((TextView) row.findViewById(R.id.second)).getText()
                    + " " + ((TextView) row.findViewById(R.id.text_category)).getText());
        }
        return rows;
    }

    private static void longPress(View gridSearch, int position) {
        GridView grid = gridSearch.findViewById(R.id.grid);
        // A null view is acceptable here because AddFavoriteListener uses only the parent and the
        // position.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        assertEquals(3, bar.getTabCount());
        assertEquals("All Music", bar.getTabAt(0).getText());
        assertEquals("Favorites", bar.getTabAt(1).getText());
        assertEquals("Latest", bar.getTabAt(2).getText());
        ViewPager pager = main.findViewById(R.id.pager);
        showTab(2);
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager directly checks the other direction: onPageSelected must update the
        // action bar's selection.
        pager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
    }

    @Test
    public void allMusicListsTheCategoriesAndATapOpensTheTappedOne() {
        ListView list = (ListView) AppRunner.page(main, 0);
        assertEquals(3, list.getCount());
        assertEquals("River Tales", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_allvideos_categty)).getText());
        // Clicks position 1, the "River Tales" row read above, so the started intent must carry
        // that name.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("River Tales", intent.getStringExtra(CategoryActivity.EXTRA_CATEGORY));
    }

    @Test
    public void aCategoryShowsOnlyItsSongsAndItsSearchNarrowsThem() {
        View songs = category("Morning Songs");
        List<String> all = Arrays.asList("Sunrise Over Hills 03:42 Morning Songs", "Early Market 02:58 Morning Songs");
        assertEquals(all, rows(songs, ""));
        // The mixed-case "eARLy" still matches "Early Market", so the filter ignores case; the
        // next check shows that clearing the box brings every row back.
        assertEquals(all.subList(1, 2), rows(songs, "eARLy"));
        assertEquals(all, rows(songs, ""));
    }

    @Test
    public void latestShowsEverySongNewestFirstAndItsSearchNarrowsThem() {
        View latest = showTab(2);
        List<String> all = rows(latest, "");
        assertEquals(6, all.size());
        assertEquals("Sunrise Over Hills 03:42 Morning Songs", all.get(0));
        assertEquals("Fire Circle 04:47 Night Drums", all.get(5));
        assertEquals(Arrays.asList("Slow River 04:15 River Tales"), rows(latest, "RIVER"));
        assertEquals(all, rows(latest, ""));
    }

    @Test
    public void longPressedSongsAreKeptOnceAndShowOnTheFavoritesTab() {
        View latest = showTab(2);
        longPress(latest, 1);
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        // The second press on the same song must add no row, and the third press adds Fire Circle
        // from a category screen that uses the same database.
        longPress(latest, 1);
        longPress(category("Night Drums"), 1);

        // The songs were added after this page may already have been built, so the test relies on
        // FavoriteFragment reading the database again when its tab is shown.
        View favorites = showTab(1);
        List<String> both = Arrays.asList("Slow River 04:15 River Tales", "Fire Circle 04:47 Night Drums");
        assertEquals(both, rows(favorites, ""));
        assertEquals(both.subList(1, 2), rows(favorites, "fire"));
        assertEquals(both, rows(favorites, ""));
    }
}
