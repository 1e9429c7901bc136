package com.ellanex.dev.plantidentify.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.PlantModel
import app.data.repository.PlantRepository
import app.history.coroutines.DisableSelectContinuation
import app.history.coroutines.SaveDataContinuation
import app.history.coroutines.deletePlants
import app.history.coroutines.plantSelected
import app.history.coroutines.updatePlant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.base.arch.viewmodel.BaseViewModel

/**
 * Selection flags are restored from the saved-state keys "select" and "select_all", and default to
 * false when absent.
 */
class HistoryViewModel(
    val repository: PlantRepository,
    savedState: SavedStateHandle
) : BaseViewModel() {

    // Selection State
    @JvmField var selectMode = savedState.get<Boolean>("select") ?: false
    @JvmField var selectAll = savedState.get<Boolean>("select_all") ?: false

    private val _selectionState =
        MutableLiveData<Triple<Boolean, Boolean, Int>>(Triple(selectMode, selectAll, 0))
    val selectionState: MutableLiveData<Triple<Boolean, Boolean, Int>>
        get() = _selectionState

    private var _plantsFlow = repository.plantDao.getAll()

    @JvmField
    val plants: LiveData<List<PlantModel>> = _plantsFlow.asLiveData()

    @JvmField
    val plantBuffer = mutableListOf<PlantModel>()

    // One-time events
    sealed class HistoryAction {
        object NavigateBack : HistoryAction()
        data class SharePlants(val url: String) : HistoryAction()
        data class ShowDeleteDialog(val plants: List<PlantModel>) : HistoryAction()
        data class NavigateToSearch(val plant: PlantModel) : HistoryAction()
        data class RefreshDataAtPosition(val index: Int) : HistoryAction()
        object ExitSelectionMode : HistoryAction()
        object SaveData : HistoryAction()
    }

    /**
     * The default Channel has no buffer, so send suspends until a collector takes the action, and
     * receiveAsFlow hands each action to one collector only.
     */
    private val _actions = Channel<HistoryAction>()
    val actions = _actions.receiveAsFlow()

    /** The action channel under the name the coroutine files send through. */
    val actionChannel: Channel<HistoryAction>
        get() = _actions

    // Publishes selection mode, select-all flag and the number of selected plants
    fun publishSelectionState() {
        // Before the plant list first emits, plants.value is null and the count is 0.
        val size = getSelectedPlants().size
        _selectionState.value = Triple(selectMode, selectAll, size)
    }

    fun getSelectedPlants(): List<PlantModel> {
        return plants.value?.filter { it.isSelected } ?: arrayListOf()
    }


    /**
     * In selection mode, back clears the flags on every plant and leaves the mode instead of
     * navigating away.
     */
    fun onBackClicked() = viewModelScope.launch {
        if (selectMode) {
            selectMode = false
            selectAll = false
            plants.value?.forEach {
                it.isSaved = false
                it.isSelected = false
            }

            // State is published before the event is sent, so observers already see a count of 0
            // when ExitSelectionMode arrives.
            publishSelectionState()
            _actions.send(HistoryAction.ExitSelectionMode)
        } else {
            _actions.send(HistoryAction.NavigateBack)
        }
    }


    /** Deletes the plants' rows (the delete dialog's result). */
    fun deletePlants(plants: List<PlantModel>) = viewModelScope.launch {
        deletePlants(this@HistoryViewModel, plants)
    }

    /** Carries the selection flags over to a new list from the database, then publishes. */
    fun updatePlants() = viewModelScope.launch {
        updatePlant(this@HistoryViewModel)
    }

    /** A row tapped with its swipe closed: toggled in select mode, otherwise opened. */
    fun selectPlant(plant: PlantModel) = viewModelScope.launch {
        plantSelected(this@HistoryViewModel, plant)
    }

    /** Leaves select mode (an empty history has nothing to select): DisableSelectContinuation. */
    @Suppress("UNCHECKED_CAST")
    fun disableSelection() =
        viewModelScope.launch(block = DisableSelectContinuation(this, null) as suspend CoroutineScope.() -> Unit)

    /** Keeps the current list as the buffer the next list's flags are copied from: SaveDataContinuation. */
    @Suppress("UNCHECKED_CAST")
    fun saveData() =
        viewModelScope.launch(block = SaveDataContinuation(this, null) as suspend CoroutineScope.() -> Unit)

    companion object {
        /** The form the Java launch blocks call. */
        @JvmStatic
        fun publishSelectionState(viewModel: HistoryViewModel) = viewModel.publishSelectionState()
    }



}
