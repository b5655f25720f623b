/*
 * Declares fetching remote configuration, reporting the outcome as a Boolean Single.
 */
package vn.syvelix.app.common.repository

import io.reactivex.rxjava3.core.Single

interface FirebaseRepository {

    fun fetchRemoteConfig(): Single<Boolean>
}
