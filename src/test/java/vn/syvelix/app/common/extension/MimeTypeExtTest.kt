/*
 * Checks under Robolectric that getMimeType puts each archive and document extension in exactly
 * one of listMimeTypeArchives and listMimeTypeDocument, and that a name without an extension gives
 * an empty type. The plain Application in @Config keeps the app's own startup code out of these
 * tests.
 */
package vn.syvelix.app.common.extension

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The listings query MediaStore with these lists, so a file's type must be in its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MimeTypeExtTest {

    @Test
    fun archivesAndDocumentsFallInTheirLists() {
        // b.RAR requires the extension to match regardless of case.
        listOf("a.zip", "b.RAR", "c.7z", "d.tar", "e.gz").forEach {
            assertTrue(it, listMimeTypeArchives().contains(getMimeType("/sdcard/$it")))
            assertFalse(it, listMimeTypeDocument().contains(getMimeType("/sdcard/$it")))
        }
        listOf("a.pdf", "b.doc", "c.docx", "d.xlsx", "e.pptx", "f.txt").forEach {
            assertTrue(it, listMimeTypeDocument().contains(getMimeType("/sdcard/$it")))
            assertFalse(it, listMimeTypeArchives().contains(getMimeType("/sdcard/$it")))
        }
        // Covers the String extension form of getMimeType alongside the top-level function.
        assertTrue(listMimeTypeWord().contains("/sdcard/c.docx".getMimeType()))
        // A name with no extension gives an empty string, not null.
        assertEquals("", getMimeType("/sdcard/Download/noextension"))
    }
}
