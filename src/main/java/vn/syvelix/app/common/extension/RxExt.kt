/*
 * Helpers for lists of ZipFile that split or test entries by repeated name, plus a way to merge
 * several boolean validation streams into one callback.
 */
package vn.syvelix.app.common.extension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import vn.syvelix.app.common.domain.ZipFile

fun List<ZipFile>.filterElementNotSame(): List<ZipFile> {
    // Counts each name, e.g. names [a, b, a] give {a=2, b=1}, so the duplicate names are [a] and
    // this function keeps only b.
    val nameCounts = this.groupingBy { it.name }.eachCount()
    val duplicateNames = nameCounts.filter { it.value > 1 }.mapNotNull { it.key }
    return this.filter { it.name !in duplicateNames }
}

fun List<ZipFile>.filterElementSame(): List<ZipFile> {
    val nameCounts = this.groupingBy { it.name }.eachCount()
    val duplicateNames = nameCounts.filter { it.value > 1 }.mapNotNull { it.key }
    return this.filter { it.name in duplicateNames }
}

fun List<ZipFile>.groupFileSameName(): Map<String, List<ZipFile>> {
    return this.groupBy { it.name }
}

fun List<ZipFile>.isHasSameFile(): Boolean {
    val nameCounts = groupingBy { it.name }.eachCount()
    return nameCounts.isNotEmpty() && nameCounts.values.any { it > 1 }
}

fun listsEqual(list1: List<ZipFile>, list2: List<ZipFile>): Boolean {
    // Only names are compared, position by position, so order matters and other fields are
    // ignored.
    if (list1.size != list2.size) return false
    return list1.zip(list2).all { (first, second) ->
        first.name == second.name
    }
}

fun Array<Observable<Boolean>>.validateAll(onResult: (Boolean) -> Unit): Disposable {
    // combineLatest waits until every source has emitted once, then re-checks all latest values on
    // each new emission.
    return Observable.combineLatestArray(this) { conditions ->
        conditions.all { it == true }
    }.subscribe({
        onResult(it)
    }, {
        // An error is only logged; it ends the subscription and onResult is not called for it.
        Timber.e(it)
    })
}
