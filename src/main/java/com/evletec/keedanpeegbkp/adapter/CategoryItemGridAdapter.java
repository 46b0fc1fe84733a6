/*
 * Fills grid cells with ItemCategory entries, each showing a track name, duration, category name
 * and a rounded thumbnail. getView reuses recycled cells through a ViewHolder tag, binds the item
 * at the position and loads its image with Glide from a fixed thumbs URL. filter narrows the
 * displayed list by track name. It works from a copy of the items taken in the constructor, then
 * tells the adapter to redraw.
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
import com.evletec.keedanpeegbkp.item.ItemCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
    private Activity activity;
    private int row;
    /**
     * The same list the ArrayAdapter reads, so filter changes what the grid shows by clearing and
     * refilling it. That list belongs to the caller, who sees the same changes.
     */
    private List<ItemCategory> itemsCategory;
    private ItemCategory objCategoryBean;
    /**
     * A copy of the list made once in the constructor, and the only source filter refills from.
     * Items added to the shown list later disappear at the next filter call.
     */
    private ArrayList<ItemCategory> allItems;
    public CategoryItemGridAdapter(Activity act, int resource, List<ItemCategory> arrayList, int imageWidth) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsCategory = arrayList;
        allItems=new ArrayList<ItemCategory>();
        allItems.addAll(itemsCategory);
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

        // A position beyond the list, for example 5 when only 5 items remain after filtering,
        // returns the cell unbound.
        if (itemsCategory == null || (position + 1) > itemsCategory.size())
            return convertView;
        else {

            objCategoryBean = itemsCategory.get(position);
            viewHolder.name = convertView.findViewById(R.id.text);
            viewHolder.txt_time = convertView.findViewById(R.id.second);
            viewHolder.txt_category  = convertView.findViewById(R.id.text_category);
            viewHolder.imgv_picture  = convertView.findViewById(R.id.picture);
            final ImageView iv=viewHolder.imgv_picture;
            String url="https://assets.example/keeapp//images/thumbs/"+objCategoryBean.getImage();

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


            viewHolder.name.setText(objCategoryBean.getMp3Name());
            viewHolder.txt_time.setText(objCategoryBean.getDuration());
            viewHolder.txt_category.setText(objCategoryBean.getCategoryName());
        }
        return convertView;
    }


    public class ViewHolder {

        public TextView name,txt_time,txt_category;
        public ImageView imgv_picture;
    }

    /**
     * Matching ignores case because both the query and each name are lowercased in the default
     * locale. An empty query restores every item from the copy. Otherwise an item is kept when its
     * name contains the query anywhere, so "lo" keeps "Hello". Original order is kept, and a null
     * query throws on the first line.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        itemsCategory.clear();
        if (charText.length() == 0) {
            itemsCategory.addAll(allItems);
        }
        else
        {
            for (ItemCategory item : allItems)
            {
                if (item.getMp3Name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    itemsCategory.add(item);
                }
            }
        }
        // Without this call the grid would keep drawing the rows from before the filter.
        notifyDataSetChanged();
    }
}
