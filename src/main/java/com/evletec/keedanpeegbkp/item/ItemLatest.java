/*
 * Holds one song's four catalog strings, which are set once in the constructor and only read
 * afterwards. ItemCategory and Pojo extend it unchanged, so AddFavoriteListener can cast any grid
 * item to this type.
 */
package com.evletec.keedanpeegbkp.item;

/**
 * A song of the catalog, as the Latest grid shows it.
 */
public class ItemLatest {

    private final String mp3Name;
    private final String duration;
    private final String categoryName;
    private final String image;

    public ItemLatest(String mp3Name, String duration, String categoryName, String image) {
        this.mp3Name = mp3Name;
        this.duration = duration;
        this.categoryName = categoryName;
        this.image = image;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }
}
