/*
 * Deletes every file the repository lists while publishing a progress percentage through
 * WorkManager. createWork fetches the files, records their count, starts a timed simulated
 * progress stream in showProgress and then runs the deletion. When the deletion ends, that stream
 * is cleared and five quick ticks climb to 100. Both streams write the shared currentProgress and
 * report through updateProgress, which also attaches the file count. Any error ends the work as a
 * failure, and stopping the worker cancels the pending ticks.
 */
package vn.syvelix.app.features.service

import android.content.Context

import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import vn.syvelix.app.common.repository.FileRepository

class DeleteWorker(context: Context, params: WorkerParameters) : RxWorker(context, params), KoinComponent {

    companion object

    /**
     * Holds only the simulated progress subscription; it is cleared after the deletion and again
     * in onStopped.
     */
    private val compositeDisposable = CompositeDisposable()

    private var currentProgress = 0
    /**
     * Number of paths found; it is set before the deletion starts and sent with every progress
     * update.
     */
    private var size = 0

    // Simulated progress while the files are being deleted, capped below 89
    private fun showProgress() {
        compositeDisposable.add(
            Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // For tick 0 this is 300 / 15 * 100 = 2000, so the cap below replaces it with
                    // a random value from 67 to 88.
                    currentProgress = ((it.toInt() + 1) * 300) / 15 * 100
                    if (currentProgress >= 89) {
                        currentProgress = Random.nextInt(67, 89)
                    }
                    updateProgress(currentProgress)
                }) {
                    Timber.e(it)
                }
        )
    }

    override fun createWork() : Single<Result> {
        val fileRepository: FileRepository by inject()
        return fileRepository.rx2GetAllFiles()
            .flatMapObservable {
                val paths = it.map { file -> file.path }
                // Set before showProgress is called so the first simulated update already carries
                // the count.
                size = paths.size
                showProgress()
                fileRepository.deleteAllFile(paths)
            }
            .toList()
            // The simulated progress ends with the deletion, so it neither mixes with the
            // finishing ticks nor outlives the worker.
            .doFinally { compositeDisposable.clear() }
            .flatMap {
                // Finishing ticks after the deletion completes
                return@flatMap Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .take(5)
                    .map {
                        // Ticks 0 to 4 give 92, 94, 96, 98 and 100.
                        currentProgress = 100 - (10 - (it.toInt() + 1) * 2)
                        updateProgress(currentProgress)
                    }.toList()
            }
            .map {
                updateProgress(100)
                return@map Result.success()
            }
            .onErrorReturn {
                return@onErrorReturn Result.failure()
            }
    }

    internal fun updateProgress(progress: Int) {
        val outputData = Data.Builder()
            .putInt("DATA_PROGRESS", progress)
            .putInt("DATA_SIZE_COMPRESS", size)
            .build()
        setProgressAsync(outputData)
    }

    override fun onStopped() {
        super.onStopped()
        // Stops the interval so no progress is set after WorkManager stops the worker.
        compositeDisposable.clear()
    }
}
