package com.evletec.keedanpeegbkp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Hands the text of a grid_search layout's search box to search() as it is typed.
 */
abstract class SearchWatcher implements TextWatcher {

    abstract void search(String text);

    /** Watches the search box of gridSearch and shows the adapter in its grid. */
    GridView watch(View gridSearch, ListAdapter adapter) {
        ((EditText) gridSearch.findViewById(R.id.edt_search)).addTextChangedListener(this);
        GridView grid = gridSearch.findViewById(R.id.grid);
        grid.setAdapter(adapter);
        return grid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        search(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
