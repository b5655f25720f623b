/*
 * Defines the closed set of row models that list screens render, each a data class that passes one
 * fixed ViewType constant up to the sealed parent to satisfy Item's viewType. Every row also
 * carries an id that defaults to generateId(), which is called again for each instance built
 * without an explicit id. Rows hold display data such as a ZipFile, counts and flags, plus
 * callback fields through which the bound view reports taps back to whoever built the row. Because
 * the hierarchy is sealed, an exhaustive when over FileViewType must name every subclass or add an
 * else branch, so a new row type needs its own ViewType entry and handling in those whens.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.common.domain.CategoryEvent
import vn.syvelix.app.common.domain.HomeTool
import vn.syvelix.app.common.domain.LanguageData
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.domain.ScreenType
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.service.ExtractFilesWorker
import vn.syvelix.app.features.ui.base.Item
import vn.syvelix.app.features.ui.base.Item.Companion.generateId
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback
import vn.syvelix.app.features.utils.action.VoidCallback

/**
 * viewType is fixed by each subclass at construction and never reassigned, so a row cannot move to
 * another layout; only a new instance of another subclass can.
 */
sealed class FileViewType(override val viewType: ViewType) : Item {
    /**
     * verified and showing are var properties in the primary constructor, so they count toward
     * equals and hashCode; flipping one in place makes the row unequal to a copy taken earlier.
     * Equality also compares the callback fields, so rows with the same data but separately
     * created callbacks differ unless those callback objects compare equal.
     */
    data class TitleSameFileType(
        val title: String,
        val size: Int,
        var verified: Boolean,
        var showing: Boolean,
        val screenType: ScreenType,
        val onActionExpand: Fun3Callback<Int, String, Boolean>,
        val onDeleteAllGroupSameFile: Fun2Callback<Int, String>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.TITLE_SAME_FILE)

    /**
     * Holds only two no-argument callbacks and the id, so two instances differ only by id or
     * callback identity.
     */
    data class StorageType(
        val onActionClick: VoidCallback,
        val onHistoryClick: VoidCallback,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.STORAGE)

    /**
     * A single callback receives whatever CategoryEvent the view passes, so one handler serves
     * every event this row emits.
     */
    data class CategoryType(
        val isPro: Boolean,
        val onActionClick: Fun1Callback<CategoryEvent>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.CATEGORY)

    /**
     * currentRecentTimeType, size and selectedAll are mutable, so the header can be updated in
     * place with the same id; copy() with new values also keeps the id because id is a constructor
     * property.
     */
    data class RecentHeaderType(
        var currentRecentTimeType: RecentTimeType,
        var size: Int,
        var selectedAll: Boolean,
        val onActionClick: Fun2Callback<RecentTimeType, Boolean>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.RECENT_HEADER)

    /**
     * onSelectAllClick has the same Int, String, Boolean signature as the onActionExpand fields,
     * so a handler wired to the wrong field still compiles.
     */
    data class TitleType(
        val date: String,
        val size: Int,
        var allFileSelected: Boolean,
        val onSelectAllClick: Fun3Callback<Int, String, Boolean>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.TITLE)

    /**
     * AdsType and AdsHomeType have identical fields and differ only in ViewType; the chosen class
     * decides the view type while screen travels as data.
     */
    data class AdsType(
        val screen: ScreenAds,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ADS)

    data class AdsHomeType(
        val screen: ScreenAds,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ADS_HOME)

    /**
     * Has no property besides id, so its equality depends on id alone; EmptyType and
     * AdHomeToolType behave the same way.
     */
    data class AdsLargeType(
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ADS_LARGE)

    /**
     * isSelected is mutable and part of equality, so toggling it in place changes how this row
     * compares.
     */
    data class LanguageType(
        var isSelected: Boolean,
        val languageData: LanguageData,
        val onLanguageClick: Fun1Callback<LanguageData>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.LANGUAGE)

    /**
     * onSelectAllClick takes four arguments, one Boolean more than the three-argument select-all
     * callback on TitleType.
     */
    data class TitleGroupType(
        val parentName: String,
        val firstImage: String,
        val size: Int,
        var allFileSelected: Boolean,
        var showing: Boolean,
        val onActionExpand: Fun3Callback<Int, String, Boolean>,
        val onSelectAllClick: Fun4Callback<Int, String, Boolean, Boolean>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.TITLE_GROUP)

    /**
     * ImageType and VideoType are the only file rows with a mutable showItem flag.
     */
    data class ImageType(
        val zipFile: ZipFile,
        var showItem: Boolean,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.IMAGE)

    data class VideoType(
        val zipFile: ZipFile,
        var showItem: Boolean,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.VIDEO)

    /**
     * AudioType, APKType, DocumentType, RecentType, SearchType, HistoryFileType, SameFileType and
     * RenameSameFileType share this exact three-field shape and differ only in the ViewType they
     * pass up.
     */
    data class AudioType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.AUDIO)

    data class APKType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.APK)

    /**
     * new is a val here and on StorageFileType, so changing it requires copy() rather than
     * assignment.
     */
    data class ArchivedType(
        val zipFile: ZipFile,
        val new: Boolean,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ARCHIVED)

    data class DocumentType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.DOCUMENT)

    data class RecentType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.RECENT)

    /**
     * The only row whose select callback takes no arguments.
     */
    data class PermissionType(
        val onSelectClick: VoidCallback,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.PERMISSION)

    data class SearchType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.SEARCH)

    /**
     * Has no onFileClick; its callback uses the same Int, ZipFile, Int signature as the select
     * callbacks of other file rows.
     */
    data class FileSelectedType(
        val zipFile: ZipFile,
        val onRemoveFileClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.FILE_SELECTED)

    /**
     * progress and zipOutputData are mutable so a running job can update the row in place;
     * onRemoveFileClick takes two arguments, unlike the three-argument remove callback on
     * FileSelectedType.
     */
    data class ZipFileSelectedType(
        val zipFile: ZipFile,
        var progress: Int,
        var zipOutputData: ExtractFilesWorker.ZipOutputData,
        val onIconClick: Fun1Callback<ExtractFilesWorker.ZipOutputData>,
        val onRemoveFileClick: Fun2Callback<Int, ZipFile>,
        val onItemClick: Fun1Callback<ZipFile>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ZIP_FILE_SELECTED)

    /**
     * RenameType and DetailType have identical fields and differ only in ViewType.
     */
    data class RenameType(
        val zipFile: ZipFile,
        val onRenameFileClick: Fun3Callback<Int, ZipFile, Int>,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.RENAME_FILE)

    data class DetailType(
        val zipFile: ZipFile,
        val onRenameFileClick: Fun3Callback<Int, ZipFile, Int>,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.DETAIL_FILE)

    /**
     * ZipFileContentType and ZipFileContentOnlyViewType wrap the same ArchiveItem type; only the
     * ViewType separates them.
     */
    data class ZipFileContentType(
        val archiveItem: ArchiveItemsList.ArchiveItem,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ZIP_FILE_CONTENT)

    data class ZipFileContentOnlyViewType(
        val archiveItem: ArchiveItemsList.ArchiveItem,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ZIP_FILE_CONTENT_ONLY_VIEW)

    data class HistoryFileType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.HISTORY)

    data class StorageFileType(
        val zipFile: ZipFile,
        val new: Boolean,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.STORAGE_FILE)

    /**
     * onSelectClick takes ZipFile, Int, Int, whereas every other file row puts the Int first, so
     * handlers cannot be shared with those rows.
     */
    data class StorageFileActivityType(
        val isHighlight: Boolean,
        val internalStorageType: InternalStorageActivity.InternalStorageType,
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<ZipFile, Int, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.STORAGE_FILE_ACTIVITY)

    data class SameFileType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.ITEM_SAME_FILE)

    data class RenameSameFileType(
        val zipFile: ZipFile,
        val onFileClick: Fun2Callback<ZipFile, ImageView>,
        val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.RENAME_SAME_FILE)

    /**
     * Carries no content, so it exists only to occupy a position under its own view type.
     */
    data class EmptyType(
        override val id: String = generateId()
    ) : FileViewType(ViewType.EMPTY)

    /**
     * resColor is a plain Int with no compile-time check that it refers to a valid resource.
     */
    data class PaddingBottomType(
        val resColor: Int,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.PADDING_BOTTOM)

    /**
     * HomeToolType and HomeHistoryType both hold one HomeTool and one callback for it; apart from
     * field names, they differ only in ViewType.
     */
    data class HomeToolType(
        val homeTool: HomeTool,
        val onToolClick: Fun1Callback<HomeTool>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.HOME_TOOL)

    data class AdHomeToolType(
        override val id: String = generateId()
    ) : FileViewType(ViewType.AD_HOME_TOOL)

    data class HomeHistoryType(
        val data: HomeTool,
        val onHomeToolClick: Fun1Callback<HomeTool>,
        override val id: String = generateId(),
    ) : FileViewType(ViewType.HOME_HISTORY)

}
