package vn.syvelix.app.common.domain

/**
 * Lists document kinds, with ALL and OTHER beside four specific formats.
 */
enum class DocumentType {
    ALL, PDF, WORD, EXCEL, PPT, OTHER
}
