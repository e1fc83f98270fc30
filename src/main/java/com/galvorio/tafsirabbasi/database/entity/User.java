package com.galvorio.tafsirabbasi.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked volume, keyed by its book id.
 */
@Entity
public class User {
    /**
     * The only field Room uses to find a row to delete or replace.
     */
    @PrimaryKey
    public int bookID;
    public String name;
    public String tag;
    public String url;
}
