package com.evletec.keedanpeegbkp.item;

/**
 * A song as a category's grid shows it.
 */
public class ItemCategory extends ItemLatest {

    public ItemCategory(String mp3Name, String duration, String categoryName, String image) {
        super(mp3Name, duration, categoryName, image);
    }
}
