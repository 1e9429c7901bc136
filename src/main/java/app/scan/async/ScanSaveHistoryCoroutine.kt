/*
 * Parses ";;;"-separated result strings into ResultModel items, saves the first plant to history,
 * prunes finished work, then sends the items in a navigation event.
 */
package app.scan.async

import android.net.Uri
import app.data.PlantModel
import app.data.ResultModel
import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel
import timber.log.Timber

suspend fun ScanViewModel.onSaveHistory(rawItems: List<String>) {
  // Each raw item holds ";;;"-separated fields; the first field is the plant name.
  val plant = rawItems.first().split(";;;").first()
  val wikiUrl = "https://en.wikipedia.org/wiki/$plant"

  val item = PlantModel(
    name = plant,
    path = uri,
    wikiUrl = wikiUrl
  )

  // Saved before parsing, so the history entry exists even if every item fails below.
  plantDao.checkAndInsert(item)

  val items = ArrayList<ResultModel>()

  for (index in rawItems.indices) {
    try {
      val inputList = rawItems[index].split(";;;")
      // A field of "0.87" becomes 87.0.
      val accuracy = inputList[1].toDouble() * 100

      // Only the first result keeps an image, taken from its last field.
      when (index) {
        0 -> items.add(
          ResultModel(
            id = inputList[0],
            accuracy = accuracy,
            detail = inputList[3],
            wikiUrl = "https://en.wikipedia.org/wiki/${Uri.encode(inputList[0], " ")}",
            apiUrl = inputList[2],
            apiImage = inputList.last())
        )
        else -> items.add(
          ResultModel(
            id = inputList[0],
            accuracy = accuracy,
            detail = inputList[3],
            wikiUrl = "https://en.wikipedia.org/wiki/${Uri.encode(inputList[0], " ")}",
            apiUrl = inputList[2],
            apiImage = "")
        )
      }

    } catch (e: Exception) {
      // An item with fewer than four fields or a non-numeric accuracy is logged and skipped; the
      // rest still parse.
      Timber.e(e.toString())
    }
  }

  workManager.pruneWork()

  eventChannel.send(ScanViewModel.ScanEvent.NavigateToResultEvent(items))
}
