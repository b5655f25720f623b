/*
 * A base class for bottom-sheet dialogs that opens every sheet fully expanded and gives subclasses
 * shared helpers. It receives a file repository and preferences through Koin injection. Rx
 * subscriptions started through deleteAllLocal go into compositeDisposable, which is cleared when
 * the fragment detaches. updateActionHome sends an UpdateHomeEvent over RxBus.
 */
package vn.syvelix.app.features.utils.dialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.MediaFileType
import vn.syvelix.app.common.repository.FileRepository

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val compositeDisposable = CompositeDisposable()

    val fileRepository: FileRepository by inject()

    protected val appPreference: AppPreference by inject()

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            // This runs on every onStart, so the sheet opens fully expanded again each time it
            // becomes visible.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDetach() {
        super.onDetach()
        // clear() disposes of pending work such as an unfinished delete, so its callback never
        // runs on a detached fragment, and the container can still be used afterwards.
        compositeDisposable.clear()
    }

    /**
     * The delete runs on the io scheduler and action is called on the main thread only after
     * success. An error is just logged, and action is not called.
     */
    fun deleteAllLocal(action: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { action.invoke() },
                    { Timber.e(it) }
                )
        )
    }

    fun updateActionHome(
        needUpdateRecent: Boolean = true,
        updateOnlyRecentFile: Boolean = false,
        updateCurrentScreen: Boolean = true,
        documentType: DocumentType = DocumentType.ALL,
        mediaFileType: MediaFileType = MediaFileType.LIST,
    ) {
        Timber.e("AAAAA update HOME event")
        // With the defaults, the event asks for the recent list and the current screen to update,
        // with DocumentType.ALL and MediaFileType.LIST.
        RxBus.send(
            UpdateHomeEvent(
                needUpdateRecent,
                updateOnlyRecentFile,
                updateCurrentScreen,
                documentType = documentType,
                mediaFileType = mediaFileType
            )
        )
    }
}
