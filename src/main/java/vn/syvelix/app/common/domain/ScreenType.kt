/*
 * Tells a dialog apart from a full screen.
 */
package vn.syvelix.app.common.domain

enum class ScreenType {
    DIALOG, SCREEN
}
