/*
 * Concrete Room database for the single plants table. createOpenHelper wraps an OpenCallback of
 * version 1 in an r object and hands it to the configured SQLite open-helper factory; the
 * callback's methods create, drop and check the table and react when the database opens. On open,
 * the callback stores the connection in mDatabase and initialises the invalidation tracker, which
 * createInvalidationTracker sets up to watch only plants. getPlantDao builds one PlantDaoImpl
 * bound to this database on first use and returns that same object afterwards.
 */
package com.ellanex.dev.plantidentify.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.PlantDao;
import app.data.dao.PlantDaoImpl;

import i.y.r;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once, under the instance lock in getPlantDao; volatile so a thread that reads it
     * without the lock still sees the assigned reference.
     */
    public volatile PlantDao plantDao;

    public class OpenCallback extends r.a_2 {
        public OpenCallback(int version) {
            super(version);
        }

        @Override // i.y.r.a_2
        public void createAllTables(SupportSQLiteDatabase db) {
            // Column names, types and NOT NULL flags here must match the entries built in
            // onValidateSchema, or checking an existing database reports a mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `plants` (`isSelected` INTEGER NOT NULL, `multiSelect` INTEGER NOT NULL, `name` TEXT NOT NULL, `urlPhoto` TEXT NOT NULL, `wikiUrl` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the same identity hash that createOpenHelper passes to r; INSERT OR REPLACE
            // keeps a single row when this runs again.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2bf7c14aeeb4dee1ea76900bbfbc21ea')");
        }

        @Override // i.y.r.a_2
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `plants`");
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RoomDatabase.Callback callback = list.get(i);
                    Objects.requireNonNull(callback);
                }
            }
        }

        @Override // i.y.r.a_2
        public void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RoomDatabase.Callback callback = list.get(i);
                    Objects.requireNonNull(callback);
                }
            }
        }

        @Override // i.y.r.a_2
        public void onOpen(SupportSQLiteDatabase db) {
            // The connection is published first, then the invalidation tracker is initialised with
            // it, and only after that do registered callbacks get onOpen.
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RoomDatabase.Callback callback = list.get(i);
                    callback.onOpen(db);
                }
            }
        }

        @Override // i.y.r.a_2
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override // i.y.r.a_2
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops any FTS sync triggers in db through Room's DBUtil; onPostMigrate does nothing
            // afterwards.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // i.y.r.a_2
        public r.b onValidateSchema(SupportSQLiteDatabase db) {
            // One entry per column of the CREATE TABLE in createAllTables, with the same names and
            // types, each flagged true, and only id given 1 as its fourth argument; capacity 7
            // matches the seven columns.
            HashMap<String, i.y.z.d.a_2> hashMap = new HashMap<>(7);
            hashMap.put("isSelected", new i.y.z.d.a_2("isSelected", "INTEGER", true, 0, null, 1));
            hashMap.put("multiSelect", new i.y.z.d.a_2("multiSelect", "INTEGER", true, 0, null, 1));
            hashMap.put("name", new i.y.z.d.a_2("name", "TEXT", true, 0, null, 1));
            hashMap.put("urlPhoto", new i.y.z.d.a_2("urlPhoto", "TEXT", true, 0, null, 1));
            hashMap.put("wikiUrl", new i.y.z.d.a_2("wikiUrl", "TEXT", true, 0, null, 1));
            hashMap.put("date", new i.y.z.d.a_2("date", "INTEGER", true, 0, null, 1));
            hashMap.put("id", new i.y.z.d.a_2("id", "INTEGER", true, 1, null, 1));
            HashSet<i.y.z.d.b> hashSet = new HashSet<>(0);
            HashSet<i.y.z.d.d_2> hashSet2 = new HashSet<>(0);
            i.y.z.d expected = new i.y.z.d("plants", hashMap, hashSet, hashSet2);
            i.y.z.d existing = i.y.z.d.a(db, "plants");
            // A match gives a passing r.b with no message; otherwise the failing r.b text names
            // the PlantModel class and shows both the expected and the found value.
            if (expected.equals(existing)) {
                return new r.b(true, null);
            }
            return new r.b(false, "plants(com.ellanex.dev.plantidentify.data.PlantModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash equals the one createAllTables writes into room_master_table.
        r openCallback = new r(config, new OpenCallback(1), "2bf7c14aeeb4dee1ea76900bbfbc21ea", "9f1b82f366f8267fcfc8b495e31104fd");
        Context context = config.context;
        String name = config.name;
        // A config without a context ends in IllegalArgumentException before any helper is built.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no extra table mappings and watches plants
        // alone.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "plants");
    }

    /**
     * Empties plants in one transaction (Room's clearAllTables contract).
     */
    @Override
    public void clearAllTables() {
        performClear(true, "plants");
    }

    @Override // com.ellanex.dev.plantidentify.data.db.AppDatabase
    public PlantDao getPlantDao() {
        PlantDao plantDao2;
        // Fast path: once the field is set, it is returned without taking the lock.
        if (this.plantDao != null) {
            return this.plantDao;
        }
        synchronized (this) {
            // The second check under the lock stops two first callers racing here from each
            // building a PlantDaoImpl; both get the same one.
            if (this.plantDao == null) {
                this.plantDao = new PlantDaoImpl(this);
            }
            plantDao2 = this.plantDao;
        }
        return plantDao2;
    }
}
