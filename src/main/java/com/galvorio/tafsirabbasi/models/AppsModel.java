package com.galvorio.tafsirabbasi.models;

import android.graphics.drawable.Drawable;

/**
 * An app linked from the more-apps post. book_url holds its Play Store link.
 */
public class AppsModel {
    public String id;
    public String name;
    public String book_url;
    public Drawable icon;

    public AppsModel(String id, String name, String book_url, Drawable icon) {
        this.id = id;
        this.name = name;
        this.book_url = book_url;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "AppsModel{id=" + id + ", name=" + name + ", link=" + book_url + "}";
    }
}
