/*
 * Checks two file operations on real files in a JUnit temporary folder under Robolectric: moving a
 * mix of files and folders into a target path, and deleting a list of paths, whose result is a
 * count.
 */
package vn.syvelix.app.features.utils.command

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileCommandTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Creates any missing parent folders before writing, so a nested path such as
     * src/folder/inner/two.txt is made in one call.
     */
    private fun file(path: String, text: String = "data") =
        File(tmp.root, path).apply { parentFile?.mkdirs(); writeText(text) }

    @Test
    fun moveTakesFilesAndFoldersIntoTheTarget() {
        val single = file("src/one.txt", "1")
        val nested = file("src/folder/inner/two.txt", "2")
        val target = File(tmp.root, "target")

        // The folder is passed rather than its inner file, so the whole subtree must move; the
        // target folder does not exist beforehand.
        FileCommand.executeMoveCommand(context, listOf(single, File(tmp.root, "src/folder")), target.path)

        assertEquals("1", File(target, "one.txt").readText())
        assertEquals("2", File(target, "folder/inner/two.txt").readText())
        assertFalse(single.exists())
        assertFalse(nested.exists())
    }

    @Test
    fun deleteRemovesFoldersWithTheirContentAndCountsOnlyWhatWasThere() {
        val lone = file("x.rar")
        file("dir/sub/y.txt")
        val dir = File(tmp.root, "dir")

        // Three paths, one of them absent: the expected count of 2 covers only the file and the
        // folder that existed.
        val count = FileCommand.executeDelete(context, listOf(lone.path, dir.path, File(tmp.root, "missing").path))

        assertEquals(2, count)
        assertFalse(lone.exists())
        assertFalse(dir.exists())
    }
}
