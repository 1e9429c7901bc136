/*
 * Deletes the given plants from the DAO by collecting their ids and passing them to deleteByIds.
 */
package app.history.coroutines

import app.data.PlantModel
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel

suspend fun deletePlants(
	viewModel: HistoryViewModel,
	plantsToDelete: List<PlantModel>
) {
	
	val plantIds = plantsToDelete.map {
		it.id
	}
	viewModel.repository.plantDao.deleteByIds(plantIds)
}
