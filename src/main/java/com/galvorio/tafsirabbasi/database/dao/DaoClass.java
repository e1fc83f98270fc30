/*
 * Room DAO for bookmarks in the User table: it lists them all, tests for one by bookID, inserts or
 * overwrites a row, and deletes a row by its primary key.
 */
package com.galvorio.tafsirabbasi.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galvorio.tafsirabbasi.database.entity.User;

import java.util.List;

@Dao
public interface DaoClass {
    @Query("SELECT * FROM User")
    List<User> getUsers();

    /**
     * EXISTS yields 1 or 0, which Room reads as a boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM User WHERE bookID = :bookID)")
    boolean getUserById(int bookID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);

    @Delete
    void deleteUser(User user);
}
