/*
 * Reads the category name from its intent and uses it both as the screen title and as the filter
 * for Catalog.songsOf. Through SearchWatcher it links the grid_search layout's search box to the
 * adapter, and it puts AddFavoriteListener on the grid that watch() returns.
 */
package com.evletec.keedanpeegbkp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evletec.keedanpeegbkp.adapter.CategoryItemGridAdapter;
import com.evletec.keedanpeegbkp.favorite.AddFavoriteListener;
import com.evletec.keedanpeegbkp.item.Catalog;

/**
 * The songs of the category named in EXTRA_CATEGORY, with a search box; a long press keeps a song
 * as a favorite.
 */
public class CategoryActivity extends AppCompatActivity {

    /**
     * AllMusicFragment puts this key into the intent and this screen reads it back, so both sides
     * must use this constant.
     */
    static final String EXTRA_CATEGORY = "category";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_search);
        String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        setTitle(category);

        // Each cell gets half the screen width in pixels, for example 540 on a screen 1080 pixels
        // wide.
        final CategoryItemGridAdapter adapter = new CategoryItemGridAdapter(this, R.layout.latest_lsv_item,
                Catalog.songsOf(this, category), getResources().getDisplayMetrics().widthPixels / 2);

        new SearchWatcher() {
            @Override
            void search(String text) {
                adapter.filter(text);
            }
        }.watch(findViewById(android.R.id.content), adapter).setOnItemLongClickListener(new AddFavoriteListener());
    }
}
