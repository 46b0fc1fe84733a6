package com.evletec.keedanpeegbkp.item;

/**
 * A category of the All Music tab: its name opens its songs, its image is the row's picture.
 */
public class ItemAllMp3 {

    private final String categoryName;
    private final String categoryImageurl;

    public ItemAllMp3(String categoryName, String categoryImageurl) {
        this.categoryName = categoryName;
        this.categoryImageurl = categoryImageurl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImageurl() {
        return categoryImageurl;
    }
}
