package app.moreresult.nav

import app.data.PlantModel
import app.data.ResultModel
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel

// --- Simpan & Navigasi Task ---
suspend fun runMoreResultSaveHistoryTask(viewModel: MoreResultViewModel, result: ResultModel) {
    // Buat objek data baru
    val plantModel = PlantModel(
        namePlant = result.name,
        base64Image = result.urlImage,
        urlWiki = result.urlWiki
    )

    // Masukkan ke database
    viewModel.plantDao.checkAndInsert(plantModel)

    // Pancarkan event navigasi ke Wiki
    viewModel.eventChannel.send(MoreResultViewModel.MoreResultEvent.NavigateToWikiEvent(result.urlWiki))
}
