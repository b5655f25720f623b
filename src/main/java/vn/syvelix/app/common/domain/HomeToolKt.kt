/*
 * Builds the ordered list of home screen tool rows from string and drawable resources, with every
 * tool row sharing the same click callback. The extracted, compressed and downloaded tools always
 * appear in that order, and an ad row may sit between the first two.
 */
@file:JvmName("HomeToolKt")

package vn.syvelix.app.common.domain

import android.content.Context
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.utils.action.Fun1Callback

fun Context.getListHomeTool(
    onToolClick: Fun1Callback<HomeTool>, isPremium: Boolean
): List<FileViewType> {
    val list = mutableListOf<FileViewType>()
    list.add(
        FileViewType.HomeHistoryType(
            data = HomeTool(
                type = ToolTypeNew.EXTRACTED.rawValue,
                resId = R.drawable.extracted,
                title = getString(R.string.txt_tool_title_extracted),
                content = getString(R.string.txt_tool_title_content_extracted)
            ), onHomeToolClick = onToolClick
        )
    )
    // The ad row is added only for non-premium users with a network connection, so the list has
    // three or four rows and callers should not assume fixed positions.
    if (!isPremium && isNetworkConnected()) {
        list.add(FileViewType.AdHomeToolType())
    }
    list.add(
        FileViewType.HomeHistoryType(
            data = HomeTool(
                type = ToolTypeNew.COMPRESSED.rawValue,
                resId = R.drawable.compressed,
                title = getString(R.string.txt_tool_title_compressed),
                content = getString(R.string.txt_tool_title_content_compressed)
            ), onHomeToolClick = onToolClick
        )
    )
    list.add(
        FileViewType.HomeHistoryType(
            data = HomeTool(
                type = ToolTypeNew.DOWNLOADED.rawValue,
                resId = R.drawable.downloaded,
                title = getString(R.string.txt_tool_title_downloaded),
                content = getString(R.string.txt_tool_title_content_downloaded)
            ), onHomeToolClick = onToolClick
        )
    )
    return list
}
