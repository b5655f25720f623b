/*
 * Wraps one ZipFile in a data class, so two instances are equal when their ZipFile values are
 * equal.
 */
package vn.syvelix.app.common.domain

data class MediaFileChild(val zipFile: ZipFile)
