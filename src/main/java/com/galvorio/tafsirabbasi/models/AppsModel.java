package com.galvorio.tafsirabbasi.models;

import android.graphics.drawable.Drawable;

/**
 * An app linked from the more-apps post. appUrl holds its Play Store link.
 */
public class AppsModel {
    /**
     * Plain public fields; icon is a loaded Drawable, not a URL.
     */
    public String id;
    public String name;
    public String appUrl;
    public Drawable icon;

    public AppsModel(String id, String name, String appUrl, Drawable icon) {
        this.id = id;
        this.name = name;
        this.appUrl = appUrl;
        this.icon = icon;
    }

    /**
     * Leaves out the Drawable icon.
     */
    @Override
    public String toString() {
        return "AppsModel{id=" + id + ", name=" + name + ", link=" + appUrl + "}";
    }
}
