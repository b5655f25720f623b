/*
 * Turns each edit of a SearchView's query text into an Observable item, through a PublishSubject
 * that the query listener feeds.
 */
package vn.syvelix.app.common.extension

import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxSearchObservable {
    fun fromView(searchView: SearchView): Observable<String> {
        val subject = PublishSubject.create<String>()
        // This replaces any earlier query listener on the view, and the subject does not replay,
        // so late subscribers miss earlier text.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                // Submitting emits nothing.
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                subject.onNext(text)
                return true
            }
        })
        return subject
    }
}
