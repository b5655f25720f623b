/*
 * Declares the file data operations the app depends on: saving, listing, searching, renaming and
 * deleting file records, keeping per-action history, listing recent, document and storage files,
 * and downloading from a Uri. Every operation returns an RxJava Single or Observable, so callers
 * choose the thread and receive the result or an error by subscribing.
 */
package vn.syvelix.app.common.repository

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import vn.syvelix.app.common.data.local.database.FileEntity
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile

interface FileRepository {

    fun insertFiles(files: List<ZipFile>): Observable<Unit>

    fun deleteAll(): Single<Unit>

    fun getAllFiles(): Single<List<ZipFile>>

    fun deleteFiles(files: List<ZipFile>): Observable<Unit>

    fun rx2GetAllFiles(): Single<List<ZipFile>>

    fun rx2GetAllFileForMultiple(): Single<List<ZipFile>>

    fun insertHistory(outputPath: String, actionEvent: ActionEvent): Single<Boolean>

    /**
     * Emits one result code of FileCommand.executeDelete per group of paths.
     */
    fun deleteAllFile(paths: List<String>): Observable<Int>

    fun updateName(newName: String, newPath: String, id: Int): Single<Boolean>

    fun searchFile(searchText: String): Single<List<ZipFile>>

    fun insertOrDelete(zipFile: ZipFile): Single<Boolean>

    fun getAllHistory(actionEvent: ActionEvent): Single<List<ZipFile>>

    fun findByPath(path: String): Single<FileEntity>

    fun getAllRecentFile(recentTimeType: RecentTimeType): Single<List<ZipFile>>

    fun getAllDocumentFile(documentType: DocumentType): Single<List<ZipFile>>

    /**
     * The progress callback receives the bytes read so far as a Long and the total length as an
     * Int, and the Single yields a String when the download finishes.
     */
    fun downloadFile(
        uriDownload: Uri,
        progress: (bytesRead: Long, contentLength: Int) -> Unit
    ): Single<String>

    fun deleteHistory(path: String): Single<Unit>

    fun deleteHistories(paths: List<String>): Single<List<String>>

    /**
     * Overloaded: this variant lists by a directory path, and the next one lists by a TypeFile
     * category.
     */
    fun getAllStorageFile(path: String): Single<List<ZipFile>>

    fun getAllStorageFile(typeFile: TypeFile): Single<List<ZipFile>>
}
