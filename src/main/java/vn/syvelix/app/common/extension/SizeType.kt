/*
 * Holds a float size value together with an integer type code.
 */
package vn.syvelix.app.common.extension

data class SizeType(val value: Float, val type : Int)
