/*
 * Pairs each kind of list row with the layout resource it inflates and a constructor that builds
 * its view holder from a View, and gives each kind an integer from its declaration position. The
 * enum implements BaseViewType, so code that works through that interface gets these three members
 * from any entry. Several entries point at the same layout but build different holders, so the
 * integer tells rows apart, not the layout.
 */
package vn.syvelix.app.features.ui.main

import android.view.View
import androidx.annotation.LayoutRes

import vn.syvelix.app.R
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.base.BaseViewType
import vn.syvelix.app.features.ui.main.view_holder.TitleSameFileViewHolder
import vn.syvelix.app.features.ui.main.view_holder.SameFileViewHolder
import vn.syvelix.app.features.ui.main.view_holder.RenameSameFileViewHolder
import vn.syvelix.app.features.ui.main.view_holder.StorageViewHolder
import vn.syvelix.app.features.ui.main.view_holder.HistoryViewHolder
import vn.syvelix.app.features.ui.main.view_holder.StorageActivityViewHolder
import vn.syvelix.app.features.ui.main.view_holder.FileSelectedViewHolder
import vn.syvelix.app.features.ui.main.view_holder.ZipFileSelectedViewHolder
import vn.syvelix.app.features.ui.main.view_holder.RenameFileViewHolder
import vn.syvelix.app.features.ui.main.view_holder.DetailFileViewHolder
import vn.syvelix.app.features.ui.main.view_holder.ZipFileContentViewHolder
import vn.syvelix.app.features.ui.main.view_holder.ZipFileContentOnlyViewViewHolder
import vn.syvelix.app.features.ui.main.view_holder.StorageHomeViewHolder
import vn.syvelix.app.features.ui.main.view_holder.CategoryViewHolder
import vn.syvelix.app.features.ui.main.view_holder.RecentHeaderViewHolder
import vn.syvelix.app.features.ui.main.view_holder.RecentViewHolder
import vn.syvelix.app.features.ui.main.view_holder.PermissionViewHolder
import vn.syvelix.app.features.ui.main.view_holder.SearchViewHolder
import vn.syvelix.app.features.ui.main.view_holder.TitleViewHolder
import vn.syvelix.app.features.ui.main.view_holder.LanguageViewHolder
import vn.syvelix.app.features.ui.main.view_holder.AdsViewHolder
import vn.syvelix.app.features.ui.main.view_holder.AdsHomeViewHolder
import vn.syvelix.app.features.ui.main.view_holder.AdsLargeViewHolder
import vn.syvelix.app.features.ui.main.view_holder.TitleGroupViewHolder
import vn.syvelix.app.features.ui.main.view_holder.ImageViewHolder
import vn.syvelix.app.features.ui.main.view_holder.DocumentViewHolder
import vn.syvelix.app.features.ui.main.view_holder.ArchivedViewHolder
import vn.syvelix.app.features.ui.main.view_holder.APKViewHolder
import vn.syvelix.app.features.ui.main.view_holder.AudioViewHolder
import vn.syvelix.app.features.ui.main.view_holder.VideoViewHolder
import vn.syvelix.app.features.ui.main.view_holder.EmptyViewHolder
import vn.syvelix.app.features.ui.main.view_holder.HomeToolViewHolder
import vn.syvelix.app.features.ui.main.view_holder.AdHomeToolViewHolder
import vn.syvelix.app.features.ui.main.view_holder.PaddingBottomViewHolder
import vn.syvelix.app.features.ui.main.view_holder.HomeHistoryViewHolder

/**
 * Each of the 35 entries passes a constructor reference as viewHolderFactory, so each listed
 * holder class must have a constructor that takes a single View and returns a BaseViewHolder
 * subtype.
 */
enum class ViewType(
    @LayoutRes override val layoutRes: Int,
    override val viewHolderFactory: (View) -> BaseViewHolder<*>) : BaseViewType {
    /**
     * Entries are numbered from zero in this order, so TITLE_SAME_FILE has type 0 and
     * ITEM_SAME_FILE has type 1.
     */
    TITLE_SAME_FILE(R.layout.item_title_same_file, ::TitleSameFileViewHolder),
    ITEM_SAME_FILE(R.layout.item_same_file, ::SameFileViewHolder),
    RENAME_SAME_FILE(R.layout.item_rename_same_file, ::RenameSameFileViewHolder),
    /**
     * STORAGE_FILE, HISTORY, DOCUMENT, ARCHIVED, APK and AUDIO all inflate item_mix_file, and only
     * their holder classes differ.
     */
    STORAGE_FILE(R.layout.item_mix_file, ::StorageViewHolder),
    HISTORY(R.layout.item_mix_file, ::HistoryViewHolder),
    STORAGE_FILE_ACTIVITY(R.layout.item_storage_file, ::StorageActivityViewHolder),
    FILE_SELECTED(R.layout.item_file_selected, ::FileSelectedViewHolder),
    ZIP_FILE_SELECTED(R.layout.item_zip_file_selected, ::ZipFileSelectedViewHolder),
    RENAME_FILE(R.layout.item_rename_file, ::RenameFileViewHolder),
    DETAIL_FILE(R.layout.item_detail_file, ::DetailFileViewHolder),
    ZIP_FILE_CONTENT(R.layout.item_zip_file_content, ::ZipFileContentViewHolder),
    /**
     * Wrapped over several lines but shaped like every other entry, with a layout followed by a
     * holder constructor.
     */
    ZIP_FILE_CONTENT_ONLY_VIEW(
        R.layout.item_zip_file_content_only_view,
        ::ZipFileContentOnlyViewViewHolder
    ),

    /**
     * STORAGE is the 13th entry, so its type is 12, and that number shifts if an entry is added or
     * removed above it.
     */
    STORAGE(R.layout.item_storage_home, ::StorageHomeViewHolder),
    CATEGORY(R.layout.item_category, ::CategoryViewHolder),
    RECENT_HEADER(R.layout.item_recent_header, ::RecentHeaderViewHolder),
    RECENT(R.layout.item_recent_file, ::RecentViewHolder),
    PERMISSION(R.layout.item_permission, ::PermissionViewHolder),
    /**
     * SEARCH shares item_recent_file with RECENT, so the two differ only in the holder that binds
     * the row.
     */
    SEARCH(R.layout.item_recent_file, ::SearchViewHolder),

    TITLE(R.layout.item_title, ::TitleViewHolder),
    LANGUAGE(R.layout.item_language, ::LanguageViewHolder),
    ADS(R.layout.item_ads, ::AdsViewHolder),
    /**
     * ADS_HOME reuses the item_ads layout of ADS with its own holder, while ADS_LARGE uses a
     * separate layout.
     */
    ADS_HOME(R.layout.item_ads, ::AdsHomeViewHolder),
    ADS_LARGE(R.layout.item_ads_large, ::AdsLargeViewHolder),
    TITLE_GROUP(R.layout.item_title_group, ::TitleGroupViewHolder),

    IMAGE(R.layout.item_image, ::ImageViewHolder),
    /**
     * DOCUMENT is the 26th entry, giving type 25.
     */
    DOCUMENT(R.layout.item_mix_file, ::DocumentViewHolder),
    ARCHIVED(R.layout.item_mix_file, ::ArchivedViewHolder),
    APK(R.layout.item_mix_file, ::APKViewHolder),
    AUDIO(R.layout.item_mix_file, ::AudioViewHolder),
    VIDEO(R.layout.item_video, ::VideoViewHolder),
    EMPTY(R.layout.item_empty, ::EmptyViewHolder),
    HOME_TOOL(R.layout.item_home_tool, ::HomeToolViewHolder),
    AD_HOME_TOOL(R.layout.item_ad_home, ::AdHomeToolViewHolder),
    PADDING_BOTTOM(R.layout.item_padding_bottom, ::PaddingBottomViewHolder),
    /**
     * HOME_HISTORY is the last of 35 entries, so its type is 34, the highest value. Adding new
     * entries after it leaves every earlier type number unchanged.
     */
    HOME_HISTORY(R.layout.item_home_history, ::HomeHistoryViewHolder);

    /**
     * The type comes from the ordinal, which is unique for each entry but tied to declaration
     * order. Reordering or inserting entries renumbers every entry after the change, so any code
     * that stores or compares these integers has to follow the same order.
     */
    override val type: Int
        get() = ordinal
}
