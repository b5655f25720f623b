package vn.syvelix.app.features.service

/**
 * One-argument form of MySingletonHolder: a companion extends it to get a lazily made, shared
 * instance.
 */
open class SingletonHolder<out T : Any, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            // Rechecked under the lock; arguments from later calls are ignored.
            instance ?: creator(arg).also { instance = it }
        }
}
