/*
 * Builds the fixed list of ten crop ratios, marks as selected the one whose label exactly equals
 * cropType, and emits it once.
 */
package app.data.repository

import app.data.CropRatio
import kotlinx.coroutines.flow.FlowCollector

internal class RatioListLoader(private val cropType: String) {

    suspend fun load(collector: FlowCollector<List<CropRatio>>) {
        // A cropType that matches no label leaves every entry unselected. For example, "1:1"
        // selects only the second entry.
        val ratioList = listOf(
            CropRatio("Free", cropType == "Free"),
            CropRatio("1:1", cropType == "1:1"),
            CropRatio("2:3", cropType == "2:3"),
            CropRatio("3:2", cropType == "3:2"),
            CropRatio("3:4", cropType == "3:4"),
            CropRatio("4:3", cropType == "4:3"),
            CropRatio("4:5", cropType == "4:5"),
            CropRatio("5:4", cropType == "5:4"),
            CropRatio("9:16", cropType == "9:16"),
            CropRatio("16:9", cropType == "16:9"),
        )
        collector.emit(ratioList)
    }

}
