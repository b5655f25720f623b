/*
 * Drives a list whose rows are FileViewType items kept in the inherited items list. The rows mix
 * section headers (TitleType keyed by date, TitleGroupType keyed by parent name) with typed file
 * rows, each wrapping a ZipFile. Selection lives on each ZipFile: activeItem toggles a single row
 * and activeAllItemInGroupDate sets a whole group. The updateTitle methods then recompute or flip
 * the header's allFileSelected flag so headers follow their rows. Image and video groups can be
 * collapsed: showHideAllItemInGroup moves their rows between items and deletedItems, and the
 * four-argument updateTitleGroupState reaches those hidden rows so a selection also covers what is
 * off screen.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.base.BaseAdapter
import vn.syvelix.app.features.ui.base.BaseViewType
import vn.syvelix.app.features.ui.main.FileViewType.APKType
import vn.syvelix.app.features.ui.main.FileViewType.AdsType
import vn.syvelix.app.features.ui.main.FileViewType.ArchivedType
import vn.syvelix.app.features.ui.main.FileViewType.AudioType
import vn.syvelix.app.features.ui.main.FileViewType.DocumentType
import vn.syvelix.app.features.ui.main.FileViewType.FileSelectedType
import vn.syvelix.app.features.ui.main.FileViewType.HistoryFileType
import vn.syvelix.app.features.ui.main.FileViewType.ImageType
import vn.syvelix.app.features.ui.main.FileViewType.RecentType
import vn.syvelix.app.features.ui.main.FileViewType.SearchType
import vn.syvelix.app.features.ui.main.FileViewType.StorageFileActivityType
import vn.syvelix.app.features.ui.main.FileViewType.StorageFileType
import vn.syvelix.app.features.ui.main.FileViewType.TitleGroupType
import vn.syvelix.app.features.ui.main.FileViewType.TitleType
import vn.syvelix.app.features.ui.main.FileViewType.VideoType

class FileAdapter : BaseAdapter<FileViewType>() {
    // Items of collapsed groups, keyed by the group's parent name
    var deletedItems: HashMap<String, List<FileViewType>> = HashMap()

    /**
     * Looks the view type up by its ordinal index in ViewType, so the integer must be a valid
     * index into ViewType.values(); an out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    override fun toViewType(viewType: Int): BaseViewType {
        return ViewType.values()[viewType]
    }

    /**
     * Redraws every row without saying which ones changed.
     */
    fun notifyAllForStorage() {
        notifyDataSetChanged()
    }

    fun activeAllItemInGroupDate(
        position: Int,
        date: String,
        isAllFileSelected: Boolean,
        typeFile: TypeFile,
        action: (files: List<ZipFile>) -> Unit
    ) {
        // Each branch picks the rows of one file type that belong to the group and sets their
        // selection with updateAllState. It then passes their ZipFiles to action and yields how
        // many rows there were. Image and video rows also match when their parentName equals the
        // key, so the same call serves folder groups. Any other type yields 0 and never calls
        // action.
        val itemCount = when (typeFile) {
            TypeFile.IMAGE -> {
                val dataList = items.filterIsInstance(ImageType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                                || item.zipFile.parentName == date
                    }
                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            TypeFile.VIDEO -> {
                val dataList = items.filterIsInstance(VideoType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                                || item.zipFile.parentName == date
                    }
                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            TypeFile.AUDIO -> {
                val dataList = items.filterIsInstance(AudioType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                    }
                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            TypeFile.ARCHIVED -> {
                val dataList = items.filterIsInstance(ArchivedType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                    }
                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            TypeFile.DOCUMENT -> {
                val dataList = items.filterIsInstance(DocumentType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                    }

                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            TypeFile.APK -> {
                val dataList = items.filterIsInstance(APKType::class.java)
                    .filter { item ->
                        item.zipFile.toDateTime() == date
                    }
                dataList.forEach { item ->
                    item.zipFile.updateAllState(isAllFileSelected)
                }

                action.invoke(dataList.map {
                    it.zipFile
                })

                dataList.size
            }
            else -> {
                0
            }
        }
        // Assumes the group's rows sit directly after its header at position. With the header at 3
        // and four matching rows, rows 4 to 7 are redrawn; a count of 0 redraws nothing.
        notifyItemRangeChanged(position + 1, itemCount)
    }

    /**
     * Answers true when every row of the view type in the group is selected. Rows match on the
     * date string and, for image and video, also on parentName. A group with no matching rows
     * compares 0 with 0 and so counts as fully selected, while a view type not listed falls
     * through to false.
     */
    private fun isAllItemInGroupSelected(keyGroup: String, typeView: Int): Boolean {
        when (typeView) {
            ViewType.IMAGE.type -> {
                val groupItems = items.filterIsInstance<ImageType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                                || item.zipFile.parentName == keyGroup
                    }

                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
            ViewType.VIDEO.type -> {
                val groupItems = items.filterIsInstance<VideoType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                                || item.zipFile.parentName == keyGroup
                    }

                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
            ViewType.AUDIO.type -> {
                val groupItems = items.filterIsInstance<AudioType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                    }
                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
            ViewType.ARCHIVED.type -> {
                val groupItems = items.filterIsInstance<ArchivedType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                    }
                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
            ViewType.APK.type -> {
                val groupItems = items.filterIsInstance<APKType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                    }

                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
            ViewType.DOCUMENT.type -> {
                val groupItems = items.filterIsInstance<DocumentType>()
                    .filter { item ->
                        item.zipFile.toDateTime() == keyGroup
                    }

                val selected = groupItems.filter { item ->
                    item.zipFile.isSelected
                }

                if (groupItems.size == selected.size)
                    return true
            }
        }
        return false
    }

    fun updateTitleState(position: Int, isAllFileSelected: Boolean) {
        // Stores the negation of the flag passed in, so passing the header's current state toggles
        // it. A position out of range or one not holding a TitleType is ignored.
        if (items.getOrNull(position) is TitleType) {
            (items[position] as TitleType).allFileSelected = !isAllFileSelected
            notifyItemChanged(position)
        }
    }

    fun updateTitleState(zipFile: ZipFile, viewType: Int) {
        // The date string from toDateTime is the key both for picking the group's rows and for
        // finding the TitleType whose date equals it.
        val keyGroup = zipFile.toDateTime()
        val isAllSelected = isAllItemInGroupSelected(keyGroup, viewType)

        val itemPosition = items.indexOfFirst {
            it is TitleType && it.date == keyGroup
        }

        (items.getOrNull(itemPosition) as? TitleType)?.let {
            it.allFileSelected = isAllSelected
        }
        notifyItemChanged(itemPosition)
    }

    fun updateTitleGroupState(parentName: String, viewType: Int) {
        // Same recomputation as the date version, except the key is the folder name and the header
        // searched for is a TitleGroupType.
        val isAllSelected = isAllItemInGroupSelected(parentName, viewType)

        val itemPosition = items.indexOfFirst {
            it is TitleGroupType && it.parentName == parentName
        }

        (items.getOrNull(itemPosition) as? TitleGroupType)?.let {
            it.allFileSelected = isAllSelected
        }
        notifyItemChanged(itemPosition)
    }

    fun updateTitleGroupState(
        parentName: String,
        isAllFileSelected: Boolean,
        typeFile: TypeFile,
        action: ((files: List<ZipFile>) -> Unit)
    ) {
        var canCallApi = false
        val itemPosition = items.indexOfFirst {
            it is TitleGroupType && it.parentName == parentName
        }

        // Hidden image rows are gathered for IMAGE, and hidden video rows for any other type;
        // these ZipFiles are what action receives.
        val itemHide = if (typeFile == TypeFile.IMAGE) {
            deletedItems[parentName]?.filterIsInstance<ImageType>()
                ?.map { imageType ->
                    imageType.zipFile
                } ?: emptyList()
        } else {
            deletedItems[parentName]?.filterIsInstance<VideoType>()
                ?.map { videoType ->
                    videoType.zipFile
                } ?: emptyList()
        }

        // Sets every hidden row of the chosen type to the negation of isAllFileSelected.
        // canCallApi becomes true only if at least one such row exists, so action is skipped for a
        // group that is expanded or has no hidden rows of that type.
        deletedItems[parentName]?.forEach { item ->
            if (typeFile == TypeFile.IMAGE
                && item is ImageType
                && typeFile == TypeFile.IMAGE
            ) {
                item.zipFile.isSelected = !isAllFileSelected
                canCallApi = true
            } else if (typeFile == TypeFile.VIDEO
                && item is VideoType
                && typeFile == TypeFile.VIDEO
            ) {
                item.zipFile.isSelected = !isAllFileSelected
                canCallApi = true
            }
        }

        if (canCallApi)
            action.invoke(itemHide)

        (items.getOrNull(itemPosition) as? TitleGroupType)?.let {
            it.allFileSelected = !isAllFileSelected
            notifyItemChanged(itemPosition)
        }
    }

    /**
     * Flips the header's showing flag by storing the negation of the value passed, so call it with
     * the state before the change.
     */
    fun updateTitleGroupState(showing: Boolean, parentName: String) {
        val itemPosition = items.indexOfFirst {
            it is TitleGroupType && it.parentName == parentName
        }
        (items.getOrNull(itemPosition) as? TitleGroupType)?.let {
            it.showing = !showing
            notifyItemChanged(itemPosition)
        }
    }

    fun activeItem(position: Int, viewType: Int) {
        // Toggles selection through updateState only when the row at position has the class
        // matching viewType. A mismatch or a bad position changes nothing, yet the row is still
        // redrawn.
        when (viewType) {
            ViewType.IMAGE.type -> {
                (items.getOrNull(position) as? ImageType)?.zipFile?.updateState()
            }
            ViewType.VIDEO.type -> {
                (items.getOrNull(position) as? VideoType)?.zipFile?.updateState()
            }
            ViewType.APK.type -> {
                (items.getOrNull(position) as? APKType)?.zipFile?.updateState()
            }
            ViewType.AUDIO.type -> {
                (items.getOrNull(position) as? AudioType)?.zipFile?.updateState()
            }
            ViewType.ARCHIVED.type -> {
                (items.getOrNull(position) as? ArchivedType)?.zipFile?.updateState()
            }
            ViewType.DOCUMENT.type -> {
                (items.getOrNull(position) as? DocumentType)?.zipFile?.updateState()
            }
            ViewType.RECENT.type -> {
                (items.getOrNull(position) as? RecentType)?.zipFile?.updateState()
            }
            ViewType.STORAGE_FILE.type -> {
                (items.getOrNull(position) as? StorageFileType)?.zipFile?.updateState()
            }
            ViewType.STORAGE_FILE_ACTIVITY.type -> {
                (items.getOrNull(position) as? StorageFileActivityType)?.zipFile?.updateState()
            }
            ViewType.HISTORY.type -> {
                (items.getOrNull(position) as? HistoryFileType)?.zipFile?.updateState()
            }
            ViewType.SEARCH.type -> {
                (items.getOrNull(position) as? SearchType)?.zipFile?.updateState()
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Returns the ZipFile of every FileSelectedType row in list order, without checking
     * isSelected.
     */
    fun getAllZipFileSelected(): List<ZipFile> {
        return items.filterIsInstance(FileSelectedType::class.java)
            .map { it.zipFile }
    }

    fun removeItem(zipFile: ZipFile) {
        // Matches by path, so a different ZipFile object with the same path still removes the row.
        // Only the first match is removed, and a path not found changes nothing.
        val itemPosition = items.indexOfFirst {
            it is FileSelectedType && it.zipFile.path == zipFile.path
        }
        if (itemPosition == -1) return
        items.removeAt(itemPosition)
        notifyItemRemoved(itemPosition)
    }

    fun showHideAllItemInGroup(showing: Boolean, parentName: String, typeFile: TypeFile) {
        // showing true means the group is open and gets collapsed: its rows with that parentName
        // are removed wherever they sit and stored under parentName. showing false expands it: the
        // stored rows are inserted right after the header and the entry is dropped. For example, a
        // header at 2 with three stored images puts them at 3, 4 and 5.
        val (numOfItem, parentNameIndex) = when (typeFile) {
            TypeFile.IMAGE -> {
                val parentNameIndex =
                    items.indexOfFirst { it is TitleGroupType && it.parentName == parentName }
                // A group without a header is left unchanged.
                if (parentNameIndex == -1)
                    return

                if (showing) {
                    val tmp = items.filter {
                        it is ImageType
                                && it.zipFile.parentName == parentName
                    }
                    items.removeAll {
                        it is ImageType
                                && it.zipFile.parentName == parentName
                    }
                    deletedItems[parentName] = tmp
                    tmp.size to parentNameIndex + 1
                } else {
                    // With nothing stored for the name, the pair -1 to -1 ends the call without a
                    // redraw.
                    val tmp = deletedItems[parentName]
                    tmp?.let {
                        items.addAll(parentNameIndex + 1, it)
                        deletedItems.remove(parentName)
                        it.size to parentNameIndex + 1
                    } ?: -1 to -1
                }
            }
            TypeFile.VIDEO -> {
                val parentNameIndex =
                    items.indexOfFirst { it is TitleGroupType && it.parentName == parentName }
                if (parentNameIndex == -1)
                    return

                if (showing) {
                    val tmp =
                        items.filter { it is VideoType && it.zipFile.parentName == parentName }
                    items.removeAll { it is VideoType && it.zipFile.parentName == parentName }
                    deletedItems[parentName] = tmp
                    tmp.size to parentNameIndex + 1
                } else {
                    val tmp = deletedItems[parentName]
                    tmp?.let {
                        items.addAll(parentNameIndex + 1, it)
                        deletedItems.remove(parentName)
                        it.size to parentNameIndex + 1
                    } ?: -1 to -1
                }
            }
            else -> -1 to -1
        }

        // The -1 pair signals that nothing changed, which also covers types other than image and
        // video. Any other outcome redraws the whole list, because rows were removed or inserted.
        if (numOfItem == -1 && parentNameIndex == -1)
            return
        notifyDataSetChanged()
    }

    /**
     * True if any row is an AdsType.
     */
    fun existAdsItem(): Boolean = items.any {
        it is AdsType
    }
}
