/*
 * Lazily builds one T from two arguments with double-checked locking, so arguments passed to later
 * calls are ignored.
 */
package vn.syvelix.app.features.service

open class MySingletonHolder<out T: Any, in A, in B>(private val constructor: (A, B) -> T) {
    @Volatile
    private var instance : T? = null

    fun getInstance(arg: A, arg2: B): T =
        instance ?: synchronized(this){
            instance ?: constructor(arg, arg2).also { instance = it }
        }
}
