/*
 * Room database declaration. Room generates the implementation, and the two abstract getters
 * return DAOs over the User and BookFile tables.
 */
package com.galvorio.tafsirabbasi.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galvorio.tafsirabbasi.database.dao.DaoClass;
import com.galvorio.tafsirabbasi.database.dao.FileClass;
import com.galvorio.tafsirabbasi.database.entity.BookFile;
import com.galvorio.tafsirabbasi.database.entity.User;

/**
 * The app's local database: bookmarked volumes (User) and their lock state (BookFile).
 */
@Database(entities = {User.class, BookFile.class}, version = 1, exportSchema = false)
public abstract class DatabaseClass extends RoomDatabase {
    public abstract DaoClass daoClass();

    public abstract FileClass fileClass();
}
