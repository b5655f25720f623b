/*
 * Serves file lists and file records to the app and runs every read, write and delete off the
 * calling thread, on the RxJava io scheduler. Storage listings come from the storage extension
 * helpers, and the "saved" state comes from fileDao. Each listing method zips a scan with
 * fileDao.findAll() and sets selected on each scanned ZipFile whose path is saved. Bulk inserts,
 * deletes and shell deletes split their input into interleaved groups and emit one result per
 * group. History is kept in historyFileDao, except for downloads, which are read straight from the
 * download folder.
 */
package vn.syvelix.app.common.repository.impl

import android.content.Context
import android.net.Uri

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import vn.syvelix.app.common.data.local.database.FileDao
import vn.syvelix.app.common.data.local.database.FileEntity
import vn.syvelix.app.common.data.local.database.HistoryFileDao
import vn.syvelix.app.common.data.local.database.toZipFile
import vn.syvelix.app.common.data.local.database.pathToActionEntity
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.domain.toFileEntity
import vn.syvelix.app.common.extension.CheckPathExt
import vn.syvelix.app.common.extension.storageExt.getAllMediaAudioFile
import vn.syvelix.app.common.extension.storageExt.getAllMediaImageFile
import vn.syvelix.app.common.extension.storageExt.getAllMediaVideoFile
import vn.syvelix.app.common.extension.storageExt.getAllStorageFile
import vn.syvelix.app.common.extension.storageExt.getListFile
import vn.syvelix.app.common.extension.storageExt.getListFiles
import vn.syvelix.app.common.extension.storageExt.searchFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.utils.command.FileCommand

/**
 * Holds no state of its own, so each call builds a fresh Single or Observable and does nothing
 * until it is subscribed.
 */
class FileRepositoryImpl(private val context: Context, private val fileDao: FileDao, private val historyFileDao: HistoryFileDao) : FileRepository {

    override fun deleteAll(): Single<Unit> {
        return Single.fromCallable { fileDao.deleteAll() }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits one executeDelete result per group, in group order. The stream completes without
     * emitting when paths is empty.
     */
    override fun deleteAllFile(paths: List<String>): Observable<Int> {
        val maxArgumentsPerCommand = Constants.SIZE_SPLIT
        // Example: 25 paths give 3 groups of at most 10, and 7 paths give 1 group. An empty
        // list gives 1, but no group is built from it, so executeDelete is never called.
        val commandsNeeded =
            if (paths.isEmpty()) 1 else (paths.size + maxArgumentsPerCommand - 1) / maxArgumentsPerCommand

        // Spread the paths over the groups by index
        return Observable.fromIterable(
            paths.withIndex()
                .groupBy { it.index % commandsNeeded }
                .map { entry -> entry.value.map { it.value } }
        )
            .map { chunk -> FileCommand.executeDelete(context, chunk) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Groups are interleaved by index, so group k holds files k, k+n, k+2n and so on. With a limit
     * of 10 and 25 files, n is 25 / 10 = 2, giving groups of 13 and 12. With 4 files, n is 4 / 4 =
     * 1, giving a single group. An empty list yields no group, so fileDao.deleteFiles is not
     * called.
     */
    override fun deleteFiles(files: List<ZipFile>): Observable<Unit> {
        val maxArgumentsPerCommand = Constants.SIZE_SPLIT_DATABASE
        val commandsNeeded =
            if (files.isEmpty()) 1 else files.size / minOf(files.size, maxArgumentsPerCommand)
        return Observable.fromIterable(
            files.withIndex()
                .groupBy { it.index % commandsNeeded }
                .map { entry -> entry.value.map { it.value } }
        )
            .map { chunk -> fileDao.deleteFiles(chunk.map { it.path }) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes one path at a time, in input order. It emits the same paths back as a list once all
     * deletes finish, or an empty list for empty input. A thrown delete ends the Single with an
     * error, and later paths are skipped.
     */
    override fun deleteHistories(paths: List<String>): Single<List<String>> {
        return Observable.fromIterable(paths).map {
            historyFileDao.deleteHistory(it)
            it
        }.toList().subscribeOn(Schedulers.io())
    }

    override fun deleteHistory(path: String): Single<Unit> {
        return Single.fromCallable { historyFileDao.deleteHistory(path) }
            .subscribeOn(Schedulers.io())
    }
    /**
     * The progress callback goes to the download running on the io thread, so any calls it
     * receives come from that thread, not the main thread.
     */
    override fun downloadFile(
        uriDownload: Uri,
        progress: (current: Long, total: Int) -> Unit
    ): Single<String> {
        return Single.fromCallable { CheckPathExt.download(context, uriDownload, progress) }
            .subscribeOn(Schedulers.io())
    }


    /**
     * The DAO can return null, but an RxJava 3 Single cannot emit null. A missing row therefore
     * comes back as FileEntity.DEFAULT instead of an error.
     */
    override fun findByPath(path: String): Single<FileEntity> {
        return Single.fromCallable {
            fileDao.findByPath(path) ?: FileEntity.DEFAULT
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The pattern below is shared by every listing method. zipWith waits for both the scan and the
     * saved list before mapping. apply changes the scanned objects in place. Each file checks
     * every saved entity, so the cost grows with scanned count times saved count.
     */
    override fun getAllDocumentFile(documentType: DocumentType): Single<List<ZipFile>> {
        return Single.fromCallable {
            context.getAllStorageFile(TypeFile.DOCUMENT, documentType)
        }.zipWith(fileDao.findAll(), BiFunction { zipFiles: List<ZipFile>, fileEntities: List<FileEntity> ->
            zipFiles to fileEntities
        }).map { dataZip ->
            dataZip.first.map { zipFile ->
                zipFile.apply {
                    selected = dataZip.second.any { it.path == zipFile.path }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllFiles(): Single<List<ZipFile>> {
        return fileDao.findAll()
            .map { fileEntities -> fileEntities.map { it.toZipFile() } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result depends on actionEvent. DOWNLOAD reads the download folder itself. Every other
     * event reads stored history rows of that type and drops entries whose file no longer exists
     * on disk.
     */
    override fun getAllHistory(actionEvent: ActionEvent): Single<List<ZipFile>> {

        val rxData: Single<List<ZipFile>> = if (actionEvent == ActionEvent.DOWNLOAD) {
            Single.fromCallable {
                // lastModified is in milliseconds, but date is kept in seconds: 5500 ms becomes 5.
                // Sorting by that value puts the newest download first.
                val downloadFolder = File(Constants.DOWNLOADED_PATH)
                getListFiles(downloadFolder).map {
                    ZipFile(
                        it.absolutePath,
                        it.name,
                        it.lastModified() / 1000,
                        it.length()
                    )
                }.sortedByDescending { it.date }
            }
        } else {
            historyFileDao.findAllWithType(actionEvent.rawValue).map { list ->
                list.map { history ->
                    history.toZipFile()
                }.filter { file -> file.file.exists() }
            }
        }

        // Both branches end in the same selected marking as the other listing methods.
        return rxData.zipWith(fileDao.findAll()) { zipFiles: List<ZipFile>, fileEntities: List<FileEntity> ->
            zipFiles to fileEntities
        }.map { dataZip ->
            dataZip.first.map { zipFile ->
                zipFile.apply {
                    selected = dataZip.second.any { it.path == zipFile.path }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getAllRecentFile(recentTimeType: RecentTimeType): Single<List<ZipFile>> {
        return Single.fromCallable {
            context.getAllStorageFile(TypeFile.RECENT_FILE, recentTimeType = recentTimeType)
        }.zipWith(fileDao.findAll(), BiFunction { zipFiles: List<ZipFile>, fileEntities: List<FileEntity> ->
            zipFiles to fileEntities
        }).map { dataZip ->
            dataZip.first.map { zipFile ->
                zipFile.apply {
                    selected = dataZip.second.any { it.path == zipFile.path }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Lists the files found under the given path, with selected set from the saved records.
     */
    override fun getAllStorageFile(path: String): Single<List<ZipFile>> {
        return Single.fromCallable {
            getListFile(path)
        }.zipWith(fileDao.findAll(), BiFunction { zipFiles: List<ZipFile>, fileEntities: List<FileEntity> ->
            zipFiles to fileEntities
        }).map { dataZip ->
            dataZip.first.map { zipFile ->
                zipFile.apply {
                    selected = dataZip.second.any { it.path == zipFile.path }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * IMAGE, VIDEO and AUDIO come from the media helpers. Every other type, APK included, goes
     * through the general storage scan.
     */
    override fun getAllStorageFile(typeFile: TypeFile): Single<List<ZipFile>> {
        return Single.fromCallable {
            when (typeFile) {
                TypeFile.IMAGE -> context.getAllMediaImageFile(typeFile)
                TypeFile.VIDEO -> context.getAllMediaVideoFile(typeFile)
                TypeFile.AUDIO -> context.getAllMediaAudioFile(typeFile)
                // Archives come from two sources: the storage scan and the archive files in the
                // compress folder. distinctBy keeps the first entry for each path, so a file found
                // by both keeps its storage-scan copy.
                TypeFile.ARCHIVED -> {
                    val listStorageData = mutableListOf<ZipFile>()
                    listStorageData.addAll(context.getAllStorageFile(typeFile))
                    listStorageData.addAll(getListFile(Constants.COMPRESS_PATH).filter { it.isArchive })
                    listStorageData.distinctBy { it.path }
                }

                TypeFile.APK -> context.getAllStorageFile(
                    typeFile
                )
                else -> context.getAllStorageFile(typeFile)
            }
        }.zipWith(fileDao.findAll(), BiFunction { zipFiles: List<ZipFile>, fileEntities: List<FileEntity> ->
            zipFiles to fileEntities
        }).map { dataZip ->
            dataZip.first.map { zipFile ->
                zipFile.apply {
                    selected = dataZip.second.any { it.path == zipFile.path }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Groups are built the same way as in deleteFiles. Each group is converted to entities and
     * written in one insertAll call, with one Unit emitted per group.
     */
    override fun insertFiles(files: List<ZipFile>): Observable<Unit> {
        val maxArgumentsPerCommand = Constants.SIZE_SPLIT_DATABASE
        val commandsNeeded =
            if (files.isEmpty()) 1 else files.size / minOf(files.size, maxArgumentsPerCommand)

        return Observable.fromIterable(
            files.withIndex()
                .groupBy { it.index % commandsNeeded }
                .map { entry -> entry.value.map { it.value } }
        )
            .map { chunk -> fileDao.insertAll(chunk.map { it.toFileEntity() }) }
            .subscribeOn(Schedulers.io())
    }

    override fun insertHistory(outputPath: String, actionEvent: ActionEvent): Single<Boolean> {
        return Single.fromCallable {
            historyFileDao.insertHistory(outputPath.pathToActionEntity(actionEvent))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the DAO's Boolean through unchanged. This method does not decide between insert and
     * delete itself.
     */
    override fun insertOrDelete(zipFile: ZipFile): Single<Boolean> {
        return Single.fromCallable {
            fileDao.insertOrDelete(zipFile.toFileEntity())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Reads the saved entities synchronously inside the callable. It keeps only entries whose
     * ZipFile reports isArchive.
     */
    override fun rx2GetAllFileForMultiple(): Single<List<ZipFile>> {
        return Single.fromCallable {
            fileDao.rx2FindAll()
        }.map { fileEntities ->
            fileEntities.map { it.toZipFile() }
                .filter { it.isArchive }
        }.subscribeOn(Schedulers.io())
    }

    override fun rx2GetAllFiles(): Single<List<ZipFile>> {
        return Single.fromCallable {
            fileDao.rx2FindAll()
        }.map { fileEntities ->
            fileEntities.map { it.toZipFile() }
        }.subscribeOn(Schedulers.io())
    }

    override fun searchFile(searchText: String): Single<List<ZipFile>> {
        // findAll() runs when searchFile is called, not when the result is subscribed. The lookup
        // itself still runs on the io thread.
        val savedFiles = fileDao.findAll()
        val searchResults = Single.fromCallable {
            context.searchFile(searchText)
        }
        // selected is set by checking whether each search hit's path is in the saved path list.
        return savedFiles.zipWith(searchResults) { savedEntities, files ->
            val savedPaths = savedEntities.map { it.path }
            files.map { file -> file.apply {
                selected = savedPaths.contains(file.path)
            } }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Emits true whenever updateName returns. If the DAO throws, the Single ends with that error
     * instead.
     */
    override fun updateName(newName: String, newPath: String, id: Int): Single<Boolean> {
        return Single.fromCallable {
            fileDao.updateName(newName, newPath, id)
            true
        }.subscribeOn(Schedulers.io())
    }
}
