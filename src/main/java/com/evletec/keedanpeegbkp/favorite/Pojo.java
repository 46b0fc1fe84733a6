package com.evletec.keedanpeegbkp.favorite;

import com.evletec.keedanpeegbkp.item.ItemLatest;

/**
 * A favorite song, as DatabaseHandler reads it back.
 */
public class Pojo extends ItemLatest {

    public Pojo(String mp3Name, String duration, String categoryName, String image) {
        super(mp3Name, duration, categoryName, image);
    }
}
