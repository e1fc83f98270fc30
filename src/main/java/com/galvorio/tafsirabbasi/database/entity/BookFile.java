package com.galvorio.tafsirabbasi.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Lock state of a volume, keyed by its book id.
 */
@Entity
public class BookFile {
    /**
     * The book id, so there is at most one lock row per volume.
     */
    @PrimaryKey
    public int id;
    public boolean locked;

    public boolean isLocked() {
        return locked;
    }
}
