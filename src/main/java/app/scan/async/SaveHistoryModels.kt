package app.scan.async

import app.data.PlantModel
import app.data.ResultModel

/**
 * The Java constructors take no named arguments; these take them as [onSaveHistory] names them.
 */

/** A history entry dated now, with id 0 (the database gives it one). */
internal fun PlantModel(name: String, path: String, wikiUrl: String): PlantModel =
  PlantModel(name, path, wikiUrl, 0L, 0, 24)

/** A result in the constructor's order: name, accurate, urlImage, urlWiki, species, extract. */
internal fun ResultModel(
  id: String,
  accuracy: Double,
  detail: String,
  wikiUrl: String,
  apiUrl: String,
  apiImage: String
): ResultModel = ResultModel(id, accuracy, detail, wikiUrl, apiUrl, apiImage)
