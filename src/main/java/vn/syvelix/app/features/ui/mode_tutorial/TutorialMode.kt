/*
 * Names the two tutorial kinds, TUTORIAL and SETTING.
 */
package vn.syvelix.app.features.ui.mode_tutorial

enum class TutorialMode {
    TUTORIAL,
    SETTING
}
