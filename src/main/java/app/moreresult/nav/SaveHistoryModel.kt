package app.moreresult.nav

import app.data.PlantModel

/**
 * The Java constructor takes no named arguments; this takes them as
 * [runMoreResultSaveHistoryTask] names them. Dated now, id 0 (the database gives it one).
 */
internal fun PlantModel(namePlant: String, base64Image: String, urlWiki: String): PlantModel =
  PlantModel(namePlant, base64Image, urlWiki, 0L, 0, 24)
