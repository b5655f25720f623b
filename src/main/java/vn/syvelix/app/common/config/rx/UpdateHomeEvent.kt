package vn.syvelix.app.common.config.rx

import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.MediaFileType

// Event to refresh the home screen
class UpdateHomeEvent(
    val needUpdateRecent: Boolean = true,
    val updateOnlyRecentFile: Boolean = false,
    val updateCurrentScreen: Boolean = true,
    val updateFromDeleteRename: Boolean = false,
    val documentType: DocumentType = DocumentType.ALL,
    val mediaFileType: MediaFileType = MediaFileType.LIST
) : RxEvent
