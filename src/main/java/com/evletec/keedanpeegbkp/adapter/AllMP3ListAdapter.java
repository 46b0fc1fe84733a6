/*
 * Fills list rows with ItemAllMp3 entries, each row showing a category name and a thumbnail.
 * getView reuses a recycled row through a ViewHolder stored as the view's tag, binds the item at
 * the position, and asks Glide to load the thumbnail from a fixed thumbs URL joined with the
 * item's image path. The loaded bitmap is wrapped in a rounded drawable before it is shown.
 */
package com.evletec.keedanpeegbkp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evletec.keedanpeegbkp.R;
import com.evletec.keedanpeegbkp.item.ItemAllMp3;

import java.util.List;

public class AllMP3ListAdapter extends ArrayAdapter<ItemAllMp3> {
    private Activity activity;
    private int row;
    /**
     * The same list given to the ArrayAdapter constructor, so the bounds check in getView and the
     * count the adapter reports come from one list.
     */
    private List<ItemAllMp3> itemsAllMp3;
    /**
     * Holds whichever item was bound most recently; it is read only inside getView.
     */
    private ItemAllMp3 objAllBean;

    public AllMP3ListAdapter(Activity act, int resource, List<ItemAllMp3> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsAllMp3 = arrayList;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(row, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A position past the end returns the row without binding it; with 3 items, position 3
        // gives 4 > 3.
        if (itemsAllMp3 == null || (position + 1) > itemsAllMp3.size())
            return convertView;
        else {

            objAllBean = itemsAllMp3.get(position);
            // The views are looked up on every bind, not only when the holder is first created.
            viewHolder.txt = convertView.findViewById(R.id.txt_allvideos_categty);
            viewHolder.testament = convertView.findViewById(R.id.txt_testament);
            viewHolder.category = convertView.findViewById(R.id.txt_category);
            viewHolder.img_cat  = convertView.findViewById(R.id.img_cat);
            viewHolder.txt.setText(objAllBean.getCategoryName());

            final ImageView iv=viewHolder.img_cat;
            String url="https://assets.example/keeapp//images/thumbs/"+objAllBean.getCategoryImageurl();

            Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(iv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(10);
                            iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        return convertView;
    }


    public class ViewHolder {

        public TextView txt,testament,category;
        public ImageView img_cat;
    }


}
