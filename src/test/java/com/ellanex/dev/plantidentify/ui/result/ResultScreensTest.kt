/*
 * Exercises ResultViewModel, MoreResultViewModel and BrowserViewModel without any UI.
 * ResultViewInfoCoroutine, ResultSeeMoreCoroutine and BrowserBackPressTask are launched in each
 * view model's scope, and nextEvent reads the next item from that view model's eventFlow. Two
 * sample results, rose and fig, feed the result view model. The more-results test also uses an
 * in-memory Room database to check the row saveHistory writes.
 */
package com.ellanex.dev.plantidentify.ui.result

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.browser.BrowserBackPressTask
import app.data.ResultModel
import app.result.async.ResultSeeMoreCoroutine
import app.result.async.ResultViewInfoCoroutine
import com.ellanex.dev.plantidentify.data.db.AppDatabase
import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel
import com.ellanex.dev.plantidentify.ui.nextEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The result, more-results and browser view models, driven the way their bindings launch them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultScreensTest {
    /**
     * rose comes first with score 87.0 and fig second with 10.0; the tests rely on this order.
     */
    private val rose = ResultModel("Rosa canina", 87.0, "http://thumb/0.png",
        "https://en.wikipedia.org/wiki/Rosa canina", "Rosaceae", "The dog rose.")
    private val fig = ResultModel("Ficus elastica", 10.0, "http://thumb/5.png",
        "https://en.wikipedia.org/wiki/Ficus elastica", "Moraceae", "")

    private fun resultViewModel() = ResultViewModel(SavedStateHandle(mapOf("uri" to "file:///photo.jpg"))).apply {
        listResults.addAll(listOf(rose, fig))
        firstName = rose.name
    }

    @Test
    fun infoOpensTheWikiPageOfTheFirstPlant() {
        val viewModel = resultViewModel()
        viewModel.viewModelScope.launch(block = ResultViewInfoCoroutine(viewModel, null))
        // Info must open the wiki URL of the first result, rose.
        val event = nextEvent(viewModel.eventFlow) as ResultViewModel.ResultEvent.NavigateToWikiEvent
        assertEquals("https://en.wikipedia.org/wiki/Rosa canina", event.url)
    }

    @Test
    fun seeMoreSendsThePhotoAndTheOtherResults() {
        val viewModel = resultViewModel()
        viewModel.viewModelScope.launch(block = ResultSeeMoreCoroutine(viewModel, null))
        // See more carries the photo uri and the results after the first; with two results that
        // leaves only fig.
        val event = nextEvent(viewModel.eventFlow) as ResultViewModel.ResultEvent.NavigateToMoreResultEvent
        assertEquals("file:///photo.jpg", event.url)
        assertEquals(listOf(fig), event.data)
    }

    @Test
    fun aMoreResultsRowIsSavedToHistoryAndOpensItsWikiPage() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            val viewModel = MoreResultViewModel(db.getPlantDao(), SavedStateHandle())
            // One call both emits the wiki navigation and writes the history row.
            viewModel.saveHistory(fig)
            val event = nextEvent(viewModel.eventFlow) as MoreResultViewModel.MoreResultEvent.NavigateToWikiEvent
            assertEquals(fig.urlWiki, event.urlWiki)
            // single() fails if saving wrote no row or more than one.
            val saved = runBlocking { db.getPlantDao().getAll().first() }.single()
            // The saved row maps urlImage to urlPhoto and urlWiki to wikiUrl.
            assertEquals(listOf(fig.name, fig.urlImage, fig.urlWiki), listOf(saved.name, saved.urlPhoto, saved.wikiUrl))
        } finally {
            db.close()
        }
    }

    @Test
    fun browserOpensItsUrlArgumentOrTheMainPageAndBackSendsIdle() {
        // With no url argument the browser falls back to the main page.
        assertEquals("https://en.wikipedia.org/wiki/Main_Page", BrowserViewModel(SavedStateHandle()).url)
        val viewModel = BrowserViewModel(SavedStateHandle(mapOf("url" to rose.urlWiki)))
        assertEquals(rose.urlWiki, viewModel.url)
        viewModel.viewModelScope.launch(block = BrowserBackPressTask(viewModel, null))
        assertTrue(nextEvent(viewModel.eventFlow) is BrowserViewModel.Event.Idle)
    }
}
