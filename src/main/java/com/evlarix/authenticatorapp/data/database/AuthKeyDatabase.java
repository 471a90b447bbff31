/*
 * Abstract Room database exposing the key DAO, with a shared volatile instance slot and a static
 * lock beside it.
 */
package com.evlarix.authenticatorapp.data.database;

import androidx.room.RoomDatabase;

import locks.DatabaseLock;

import storage.AuthKeyDao;

public abstract class AuthKeyDatabase extends RoomDatabase {
    public static volatile AuthKeyDatabase instance;

    public static final DatabaseLock lock = new DatabaseLock();

    public abstract AuthKeyDao authKeyDao();

}
