/*
 * Builds the Latest page from a grid_search layout, with every song from Catalog.latest in the
 * order of assets/catalog.json. SearchWatcher sends typed text to the adapter's filter and returns
 * the grid, which receives the long-press favorite listener.
 */
package com.evletec.keedanpeegbkp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evletec.keedanpeegbkp.adapter.LatestGridAdapter;
import com.evletec.keedanpeegbkp.favorite.AddFavoriteListener;
import com.evletec.keedanpeegbkp.item.Catalog;

/**
 * The Latest tab: every song, newest first, with a search box; a long press keeps a song as a
 * favorite.
 */
public class LatestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_search, container, false);
        final LatestGridAdapter adapter = new LatestGridAdapter(getActivity(), R.layout.latest_lsv_item,
                Catalog.latest(getActivity()), getResources().getDisplayMetrics().widthPixels / 2);

        // watch() sets the adapter on the grid and returns that grid, which is why the listener is
        // chained onto its result.
        new SearchWatcher() {
            @Override
            void search(String text) {
                adapter.filter(text);
            }
        }.watch(view, adapter).setOnItemLongClickListener(new AddFavoriteListener());
        return view;
    }
}
