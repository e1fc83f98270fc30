package com.galvorio.tafsirabbasi.models.firebase;

/**
 * An article under lecture/english, filled by the database from its public fields.
 */
public class ArticleModel {
    public String title;
    public String description;
    public String image_url;
    public String video_url;
    public String external_links;

    /**
     * Needed by Firebase; field names must match the database keys.
     */
    public ArticleModel() {
    }
}
