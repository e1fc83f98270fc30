/*
 * Room DAO that reads BookFile lock rows, all of them or one by id; getFileById returns null when
 * no row matches.
 */
package com.galvorio.tafsirabbasi.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.galvorio.tafsirabbasi.database.entity.BookFile;

import java.util.List;

@Dao
public interface FileClass {
    @Query("SELECT * FROM BookFile")
    List<BookFile> getFiles();

    @Query("SELECT * FROM BookFile WHERE id = :id")
    BookFile getFileById(int id);
}
