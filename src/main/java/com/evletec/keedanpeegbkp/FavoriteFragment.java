package com.evletec.keedanpeegbkp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.evletec.keedanpeegbkp.adapter.FavoriteAdapter;
import com.evletec.keedanpeegbkp.favorite.DatabaseHandler;

/**
 * The Favorites tab: the stored favorites with a search box, read again each time the tab is
 * shown.
 */
public class FavoriteFragment extends Fragment {

    private GridView grid;
    private FavoriteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grid_search, container, false);
        grid = new SearchWatcher() {
            @Override
            void search(String text) {
                adapter.filter(text);
            }
        }.watch(view, null);
        showFavorites();
        return view;
    }

    /** TabsPagerAdapter keeps this page while a tab beside it is shown, and says here when it shows again. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && grid != null) {
            showFavorites();
        }
    }

    private void showFavorites() {
        try (DatabaseHandler db = new DatabaseHandler(getActivity())) {
            adapter = new FavoriteAdapter(db.getAllFavorites(), getActivity(),
                    getResources().getDisplayMetrics().widthPixels / 2);
        }
        grid.setAdapter(adapter);
    }
}
