package app.data.dao

import app.data.PlantModel

import kotlinx.coroutines.flow.Flow

interface PlantDao {

    fun getAll(): Flow<List<PlantModel>>

    suspend fun insert(plant: PlantModel)

    suspend fun update(plant: PlantModel)

    suspend fun deleteByIds(ids: List<Int>)

    suspend fun findById(plantId: Int): List<PlantModel>

    /**
     * Check, then insert; PlantDaoImpl runs both inside one transaction.
     */
    suspend fun checkAndInsert(plant: PlantModel) {
        // A row with the plant's id is updated; otherwise the plant is inserted (id 0 takes a new one).
        if (findById(plant.id).isEmpty()) insert(plant) else update(plant)
    }

}
