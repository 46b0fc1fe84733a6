/*
 * Fills grid cells with ItemLatest entries, showing track name, duration, category name and a
 * thumbnail with rounded corners. getView reuses recycled cells through a ViewHolder tag and loads
 * the image with Glide from a fixed thumbs URL plus the item's image path. filter rebuilds the
 * list the grid reads from a copy taken when the adapter was built, then tells the grid to redraw.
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
import com.evletec.keedanpeegbkp.item.ItemLatest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {
    private Activity activity;
    private int row;
    /**
     * Shared with the ArrayAdapter and the caller, so clearing and refilling it in filter changes
     * both the grid and the caller's list.
     */
    private List<ItemLatest> itemsLatest;
    private ItemLatest objLatestBean;
    /**
     * A copy made once in the constructor that every filter call refills from. Entries added to
     * the displayed list afterwards are lost at the next filter call.
     */
    private ArrayList<ItemLatest> allItems;
    public LatestGridAdapter(Activity act, int resource, List<ItemLatest> arrayList, int imageWidth) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        allItems=new ArrayList<ItemLatest>();
        allItems.addAll(itemsLatest);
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

        // Positions at or beyond the list size return the cell as it is; with 2 items, position 2
        // gives 3 > 2 and nothing is bound.
        if (itemsLatest == null || (position + 1) > itemsLatest.size())
            return convertView;
        else {

            objLatestBean = itemsLatest.get(position);
            // These lookups repeat on every bind, even when the holder came from a recycled cell.
            viewHolder.name = convertView.findViewById(R.id.text);
            viewHolder.txt_time = convertView.findViewById(R.id.second);
            viewHolder.txt_category  = convertView.findViewById(R.id.text_category);
            viewHolder.imgv_picture  = convertView.findViewById(R.id.picture);
            final ImageView iv=viewHolder.imgv_picture;
            String url="https://assets.example/keeapp//images/thumbs/"+objLatestBean.getImage();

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


            viewHolder.name.setText(objLatestBean.getMp3Name());
            viewHolder.txt_time.setText(objLatestBean.getDuration());
            viewHolder.txt_category.setText(objLatestBean.getCategoryName());
        }
        return convertView;
    }


    public class ViewHolder {

        public TextView name,txt_time,txt_category;
        public ImageView imgv_picture;
    }

    /**
     * A case-insensitive substring match on the track name, using the default locale for both
     * sides; "new" keeps "Brand New Day". An empty query shows every item again in its original
     * order.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(allItems);
        }
        else
        {
            for (ItemLatest item : allItems)
            {
                if (item.getMp3Name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    itemsLatest.add(item);
                }
            }
        }
        // Redraws the grid from the rebuilt list, which is needed because the list was changed in
        // place.
        notifyDataSetChanged();
    }

}
