/*
 * Contract for views that switch between content and loading display, with four named states.
 */
package vn.syvelix.app.features.view.state

interface StateLayout {

    enum class State {
        CONTENT,
        LOADING,
        EMPTY,
        ERROR
    }

    fun showContent()

    fun showLoading()
}
