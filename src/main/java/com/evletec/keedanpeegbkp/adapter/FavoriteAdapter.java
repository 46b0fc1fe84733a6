/*
 * Adapts a list of favorite Pojo entries to rows in the latest-list layout, showing track name,
 * duration, category and a rounded thumbnail loaded by Glide. getCount and getView read the live
 * data list. filter clears and refills that list from a copy taken at construction, then asks the
 * view to refresh.
 */
package com.evletec.keedanpeegbkp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evletec.keedanpeegbkp.R;
import com.evletec.keedanpeegbkp.favorite.Pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteAdapter extends BaseAdapter {

    Activity activity;
    LayoutInflater inflate;
    /**
     * A copy of the favorites made in the constructor and the only source filter refills from;
     * favorites added afterwards are not in it.
     */
    private ArrayList<Pojo> allItems;
    /**
     * The list passed in by the caller, used directly rather than copied, so filter changes the
     * caller's list as well.
     */
    private List<Pojo> data;

    public FavoriteAdapter(List<Pojo> favorites, Activity activity,
                           int imageWidth) {
        this.activity = activity;
        this.data = favorites;
        this.allItems = new ArrayList<Pojo>();
        this.allItems.addAll(data);
        inflate = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns null for every position, so callers can identify a row only by the position that
        // getItemId returns.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A new row is inflated on every call; the recycled view passed in is overwritten and
        // never reused.
        GroupItem item = new GroupItem();
        view = inflate.inflate(R.layout.latest_lsv_item, null);


        item.name = view.findViewById(R.id.text);
        item.txt_time = view.findViewById(R.id.second);
        item.txt_category  = view.findViewById(R.id.text_category);
        item.imgv_picture  = view.findViewById(R.id.picture);
        final ImageView iv=item.imgv_picture;
        String url="https://assets.example/keeapp//images/thumbs/"+data.get(position).getImage();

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



        item.name.setText(data.get(position).getMp3Name());
        item.txt_time.setText(data.get(position).getDuration());
        item.txt_category.setText(data.get(position).getCategoryName());
        return view;
    }

    /**
     * The query and each name are lowercased in the default locale before a substring test, so
     * "ROCK" matches "Rock Song". An empty query puts back every item from the copy in its
     * original order.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        data.clear();
        if (charText.length() == 0) {
            data.addAll(allItems);
        }
        else
        {
            for (Pojo item : allItems)
            {
                if (item.getMp3Name().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    data.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
    class GroupItem {
        public TextView name,txt_time,txt_category;
        public ImageView imgv_picture;

    }


}
