/*
 * Holds four nullable strings, so callers must handle any of them being absent.
 */
package vn.syvelix.app.common.domain

data class AdRemote(val key: String?, val value: String?, val type: String?, val owner: String?)
