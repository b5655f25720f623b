/*
 * Read-only checks, one per state, that compare a StateFrameLayout's currentState with the enum
 * value.
 */
@file:JvmName("StateFrameLayoutKt")

package vn.syvelix.app.features.view.state

val StateFrameLayout.isContent: Boolean
    get() = currentState == StateLayout.State.CONTENT

val StateFrameLayout.isEmpty: Boolean
    get() = currentState == StateLayout.State.EMPTY

val StateFrameLayout.isError: Boolean
    get() = currentState == StateLayout.State.ERROR

val StateFrameLayout.isLoading: Boolean
    get() = currentState == StateLayout.State.LOADING
