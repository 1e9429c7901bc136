/*
 * Room database whose only member supplies the PlantDao.
 */
package com.ellanex.dev.plantidentify.data.db;

import app.data.dao.PlantDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PlantDao getPlantDao();
}
