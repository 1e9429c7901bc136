/*
 * Holds the PlantDao given to its constructor in a final field, passed through j_2.e first.
 */
package app.data.repository;

import app.data.dao.PlantDao;

import m.r.b.j_2;

public final class PlantRepository {
    public final PlantDao plantDao;

    public PlantRepository(final PlantDao plantDao){
        j_2.e(plantDao, "plantDao");
        this.plantDao = plantDao;
    }
}
