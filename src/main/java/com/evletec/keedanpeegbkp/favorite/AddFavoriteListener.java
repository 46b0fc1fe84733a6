package com.evletec.keedanpeegbkp.favorite;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evletec.keedanpeegbkp.R;
import com.evletec.keedanpeegbkp.item.ItemLatest;

/**
 * A long press on a song of a grid keeps it as a favorite and says so.
 */
public class AddFavoriteListener implements AdapterView.OnItemLongClickListener {

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = parent.getContext();
        try (DatabaseHandler db = new DatabaseHandler(context)) {
            db.addFavorite((ItemLatest) parent.getItemAtPosition(position));
        }
        Toast.makeText(context, R.string.favorite_added, Toast.LENGTH_SHORT).show();
        return true;
    }
}
