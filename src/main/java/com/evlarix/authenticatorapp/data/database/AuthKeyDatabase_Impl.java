/*
 * Concrete Room database for the key store, scoped to one table, keys. Room calls the factory
 * methods here while setting up the database. The open helper's callbacks come back through
 * onOpened, which stores the connection and starts invalidation tracking. authKeyDao lazily
 * creates one DAO shared by all callers.
 */
package com.evlarix.authenticatorapp.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.data.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.AuthKeyDao;

public final class AuthKeyDatabase_Impl extends AuthKeyDatabase {
    public volatile AuthKeyDao _daoInstance;

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // Registers the DAO with an empty converter list, so Room needs no type converters for it.
        typeConvertersMap.put(AuthKeyDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        List migrations = new ArrayList();
        return migrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet autoMigrationSpecs = new HashSet();
        return autoMigrationSpecs;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same string is passed as identity hash and legacy hash, which Room checks against
        // the schema recorded in an existing database file.
        RoomOpenHelper openHelper = new RoomOpenHelper(
                configuration, new MultiTypeHolder(this), "auth_keys_v1", "auth_keys_v1");

        return new FrameworkSQLiteOpenHelper(
                configuration.context,
                configuration.name,
                openHelper,
                false,
                false);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowViews = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the keys table is watched, with no views, so observers are notified only on writes
        // to that table.
        return new InvalidationTracker(this, shadowViews, viewTables, "keys");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "keys");
    }

    /** Called by the open helper's delegate when the database opens: Room tracks changes from then on. */
    public void onOpened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    @Override
    public final AuthKeyDao authKeyDao() {
        AuthKeyDao dao;
        // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
        // is set. The second null check inside the lock stops two threads from each building a
        // DAO.
        if (this._daoInstance != null) {
            dao = this._daoInstance;
        } else {
            synchronized(this) {
                if (this._daoInstance == null) {
                    this._daoInstance = new AuthKeyDao(this);
                }

                dao = this._daoInstance;
            }
        }

        return dao;
    }
}
