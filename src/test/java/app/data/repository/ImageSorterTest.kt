/*
 * Each test points FolderMediaStore at a fresh temporary folder through a system property and
 * registers it as the MediaStore provider. It then writes small files whose last-modified times
 * set their order. The first emission of ImageSorter.getBuckets must be a selected "All Photo"
 * bucket holding every image newest first, followed by one bucket per folder. The second test
 * checks that updateGalleryData carries the earlier selection over to reloaded buckets.
 */
package app.data.repository

import android.app.Application
import android.provider.MediaStore
import app.data.Bucket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.ellanex.dev.plantidentify.stubs.FolderMediaStore
import java.io.File

/** Gallery: the media store's images grouped into "All Photo" plus one bucket per folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSorterTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        // The property names the folder the provider lists.
        System.setProperty(FolderMediaStore.DIR_PROPERTY, folder.root.absolutePath)
        Robolectric.setupContentProvider(FolderMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        // Cleared so that no later test reads this folder once it has been removed.
        System.clearProperty(FolderMediaStore.DIR_PROPERTY)
    }

    /**
     * setLastModified takes milliseconds, so the seconds are multiplied, for example 3_000 becomes
     * 3,000,000.
     */
    private fun image(path: String, modifiedSeconds: Long): File =
        File(folder.root, path).apply {
            parentFile!!.mkdirs()
            writeBytes(byteArrayOf(1, 2, 3))
            setLastModified(modifiedSeconds * 1000)
        }

    @Test
    fun bucketsGroupImagesByFolderNewestFirst() {
        val oldLeaf = image("Plants/leaf.jpg", 1_000)
        val newFlower = image("Plants/flower.png", 3_000)
        val shot = image("Camera/shot.jpg", 2_000)
        // Newest of all but not an image, so it is left out and the count stays 3.
        image("Plants/notes.txt", 4_000)

        val buckets = runBlocking {
            ImageSorter().getBuckets(RuntimeEnvironment.getApplication()).first()
        }

        assertEquals("All Photo", buckets[0].name)
        assertEquals(3, buckets[0].count)
        assertEquals(true, buckets[0].selected)
        // Newest first by modified time: flower 3000, shot 2000, leaf 1000.
        assertEquals(
            listOf(newFlower, shot, oldLeaf).map(FolderMediaStore::uriOf),
            buckets[0].images.map { it.uri }
        )
        val byName = buckets.drop(1).associateBy { it.name }
        assertEquals(setOf("Plants", "Camera"), byName.keys)
        assertEquals(listOf(newFlower, oldLeaf).map(FolderMediaStore::uriOf), byName.getValue("Plants").images.map { it.uri })
        // firstImage is the folder's newest image.
        assertEquals(FolderMediaStore.uriOf(newFlower), byName.getValue("Plants").firstImage)
        // At first only "All Photo" is selected.
        assertEquals(false, byName.getValue("Camera").selected)
    }

    @Test
    fun aReloadKeepsTheBucketPickedBefore() {
        val before = listOf(Bucket("All Photo", null, 2, false), Bucket("Plants", null, 1, true))
        val reloaded = listOf(Bucket("All Photo", null, 2, true), Bucket("Plants", null, 1, false))

        runBlocking { ImageSorter().updateGalleryData(before, reloaded) }

        // The reloaded buckets are changed in place to match before: "All Photo" off, "Plants" on.
        assertEquals(listOf(false, true), reloaded.map { it.selected })
    }
}
