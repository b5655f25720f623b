/*
 * Builds the recent-files screen rows from a list of ZipFile by passing every flag and callback
 * unchanged to mapToRecentList. The flags isPermissionOK, isPro, selectedAll, isRecentTimeClick
 * and recentTimeType are fixed when the converter is built, so a change in any of them needs a new
 * RecentFileConverter.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.CategoryEvent
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.VoidCallback

class RecentFileConverter(
    private val isPermissionOK: Boolean,
    private val isPro: Boolean,
    private val selectedAll: Boolean,
    private val isRecentTimeClick: Boolean,
    private val recentTimeType: RecentTimeType,
    private val openStorageScreen: VoidCallback,
    private val openHistoryScreen: VoidCallback,
    private val onActionCategoryClick: Fun1Callback<CategoryEvent>,
    private val onActionRecentTypeClick: Fun2Callback<RecentTimeType, Boolean>,
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val onPermissionClick: VoidCallback,
) : FileConverter<List<ZipFile>> {
    override fun convert(data: List<ZipFile>): List<FileViewType> {
        // Arguments are positional: three of them share the VoidCallback type and four are
        // Boolean, so swapping two of the same type would still compile.
        return data.mapToRecentList(
            isPermissionOK,
            isPro,
            selectedAll,
            isRecentTimeClick,
            recentTimeType,
            openStorageScreen,
            openHistoryScreen,
            onActionCategoryClick,
            onActionRecentTypeClick,
            onFileClick,
            onSelectClick,
            onPermissionClick,
        )
    }
}
