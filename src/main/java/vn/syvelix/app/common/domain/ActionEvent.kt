/*
 * Lists file actions, each tied to a fixed integer raw value.
 */
package vn.syvelix.app.common.domain

enum class ActionEvent(val rawValue: Int) {
    COMPRESS(0),
    EXTRACT(1),
    DELETE(2),
    RENAME(3),
    DOWNLOAD(4)
}
