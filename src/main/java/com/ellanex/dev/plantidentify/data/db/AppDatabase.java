package com.ellanex.dev.plantidentify.data.db;

import app.data.dao.PlantDao;

import i.y.k_2;

/**
 * Database base type; AppDatabase_Impl supplies getPlantDao and the open callback.
 */
public abstract class AppDatabase extends k_2 {
    public abstract PlantDao getPlantDao();
}
