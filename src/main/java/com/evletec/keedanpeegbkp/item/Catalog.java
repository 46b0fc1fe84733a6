/*
 * Parses assets/catalog.json again on every public call. It turns the "categories" array into
 * ItemAllMp3 objects and the "songs" array into song objects, keeping the file's order. latest()
 * and songsOf() share the loop in songs(), which receives a constructor reference as a Song, so
 * the same fields become ItemLatest or ItemCategory objects.
 */
package com.evletec.keedanpeegbkp.item;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the catalog that ships in assets/catalog.json: its categories, and its songs newest
 * first.
 */
public final class Catalog {

    /**
     * Matches the four-string constructors of ItemLatest and ItemCategory, which lets songs()
     * build either type.
     */
    private interface Song<T> {
        T create(String mp3Name, String duration, String categoryName, String image);
    }

    public static List<ItemAllMp3> categories(Context context) {
        JSONArray categories = read(context).optJSONArray("categories");
        List<ItemAllMp3> list = new ArrayList<ItemAllMp3>();
        // The file must contain a "categories" array, because optJSONArray returns null when it is
        // missing and length() then throws.
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            list.add(new ItemAllMp3(category.optString("name"), category.optString("image")));
        }
        return list;
    }

    public static List<ItemLatest> latest(Context context) {
        return songs(context, null, ItemLatest::new);
    }

    public static List<ItemCategory> songsOf(Context context, String categoryName) {
        return songs(context, categoryName, ItemCategory::new);
    }

    /** The songs of one category, or all of them when categoryName is null. */
    private static <T> List<T> songs(Context context, String categoryName, Song<T> song) {
        JSONArray songs = read(context).optJSONArray("songs");
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject s = songs.optJSONObject(i);
            // A null name selects every song; otherwise the match is exact and case-sensitive, so
            // "morning songs" finds none of the "Morning Songs" entries.
            if (categoryName == null || categoryName.equals(s.optString("category"))) {
                list.add(song.create(s.optString("name"), s.optString("duration"),
                        s.optString("category"), s.optString("image")));
            }
        }
        return list;
    }

    private static JSONObject read(Context context) {
        try (Scanner in = new Scanner(context.getAssets().open("catalog.json"), "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter makes next() return the whole stream as one token; an unreadable or
            // invalid file ends in an IllegalStateException.
            return new JSONObject(in.next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/catalog.json can't be read", e);
        }
    }
}
