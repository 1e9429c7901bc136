package app.history.coroutines

import app.data.PlantModel
import app.data.repository.UpdateHistoryDataContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * HistoryRepository.updateData's block (UpdateHistoryDataContinuation): each plant of newPlants
 * hands its select-mode and selected flags to the first plant of oldPlants with its id.
 */
@Suppress("UNCHECKED_CAST")
suspend fun updateHistoryData(newPlants: List<PlantModel>, oldPlants: List<PlantModel>?) =
    coroutineScope(UpdateHistoryDataContinuation(newPlants, oldPlants, null) as suspend CoroutineScope.() -> Unit)
