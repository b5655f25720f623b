/*
 * Two rename scopes. toRenameFileType maps code 1 to SAME_FILE and every other code to ALL.
 */
package vn.syvelix.app.common.domain

enum class RenameFileType {
    ALL,
    SAME_FILE
}
