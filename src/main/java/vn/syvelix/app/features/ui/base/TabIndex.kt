package vn.syvelix.app.features.ui.base

/**
 * Marks an Int that names one of the root tabs of a BaseFragNavActivity (0 until
 * getNumberOfRootFragments()).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class TabIndex
