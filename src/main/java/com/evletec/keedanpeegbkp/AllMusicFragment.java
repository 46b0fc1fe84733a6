/*
 * Builds the All Music page as a ListView of the categories that Catalog reads when the view is
 * created, and turns a tap on a row into an intent that opens CategoryActivity for that category's
 * name.
 */
package com.evletec.keedanpeegbkp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evletec.keedanpeegbkp.adapter.AllMP3ListAdapter;
import com.evletec.keedanpeegbkp.item.Catalog;
import com.evletec.keedanpeegbkp.item.ItemAllMp3;

import java.util.List;

/**
 * The All Music tab: the catalog's categories; a tap opens that category's songs.
 */
public class AllMusicFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.all_music, container, false);
        // This is final so the click listener can use it, and it is the same list the adapter
        // shows, so a tapped position indexes it directly.
        final List<ItemAllMp3> categories = Catalog.categories(getActivity());
        list.setAdapter(new AllMP3ListAdapter(getActivity(), R.layout.allmp3_lsv_item, categories));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                // Only the name is passed, and CategoryActivity filters the catalog again by it;
                // for example, tapping row 1 sends "River Tales".
                intent.putExtra(CategoryActivity.EXTRA_CATEGORY, categories.get(position).getCategoryName());
                startActivity(intent);
            }
        });
        return list;
    }
}
