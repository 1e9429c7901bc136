package app.history.coroutines

import app.data.PlantModel

/**
 * Copies the select-mode and selected flags of each plant in newPlants onto the first plant of
 * oldPlants with the same id (the body of UpdateHistoryDataContinuation). A null oldPlants copies
 * nothing.
 */
fun updateHistoryData(newPlants: List<PlantModel>, oldPlants: List<PlantModel>?) {
    for (plant in newPlants) {
        val match = oldPlants?.firstOrNull { it.id == plant.id } ?: continue
        match.isSaved = plant.isSaved
        match.isSelected = plant.isSelected
    }
}
