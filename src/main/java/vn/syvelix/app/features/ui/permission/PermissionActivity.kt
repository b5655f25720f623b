/*
 * Gates entry to the main screen behind a privacy-policy checkbox and storage access. The accept
 * button is enabled only while the box is checked, and pressing it takes one of two paths. When
 * isAndroidR() holds, it checks all-files access and, if that is missing, opens the system
 * settings page and checks again when the user returns. Otherwise it requests read and write
 * storage permissions at runtime. Each successful path ends in onCallAdsFull, which shows a
 * loading overlay, waits 600 ms and calls the full-screen ad helper, whose callback hides the
 * overlay and opens MainActivity.
 */
package vn.syvelix.app.features.ui.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isAndroidR
import vn.syvelix.app.common.extension.openAppSystemSettings
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivityNewPermissionBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.web_view.WebViewActivity
import vn.syvelix.app.features.utils.dialog.CommonDialog

class PermissionActivity : BaseActivity() {

    internal lateinit var binding: ActivityNewPermissionBinding

    private fun initView() {
        compositeDisposable.addAll(
            binding.btnAccept.click { requestStoragePermission() },
            binding.btnReadNow.click { openPolicy() }
        )
        // The listener reacts only to changes, so before the first toggle the button keeps
        // whatever enabled state the layout gives it.
        binding.chkPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            binding.btnAccept.isEnabled = isChecked
        }
    }

    private fun onCallAdsFull() {
        binding.lnlLoadAds.visible()
        // postDelayed runs the ad call on the main thread 600 ms later, after the overlay shown
        // above is already visible.
        binding.root.postDelayed({
            callForceAdsBeforeAction("YOUR_AD_UNIT_ID_FULL") {
                binding.lnlLoadAds.gone()
                openMain()
            }
        }, 600L)
    }

    internal fun openMain() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun openPolicy() {
        startActivity(
            WebViewActivity.newIntent(
                this,
                getString(R.string.title_policy),
                R.string.url_policy
            )
        )
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. The callback ignores the result code and only checks access
     * again, so coming back from settings without granting does nothing.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Environment.isExternalStorageManager()) {
                onCallAdsFull()
            }
        }

    private fun requestStorageManager() {
        val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
        intent.addCategory("android.intent.category.DEFAULT")
        // The package URI points the settings screen at this app's own entry.
        intent.data = Uri.parse(String.format("package:%s", this.packageName))
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        startForResult.launch(intent)
    }

    private fun requestStoragePermission() {
        if (isAndroidR()) {
            if (!Environment.isExternalStorageManager()) {
                requestStorageManager()
            } else {
                onCallAdsFull()
            }
        } else {
            compositeDisposable.add(
                RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ granted ->
                        if (granted) {
                            onCallAdsFull()
                        } else {
                            // On denial the dialog offers a route to the app's system settings; on
                            // grant the flow continues as on the other path.
                            showErrorDialog()
                        }
                    }, {})
            )
        }
    }

    private fun showErrorDialog() {
        showOnce(supportFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(
                getString(R.string.txt_title_permission),
                getString(R.string.txt_content_permission),
                getString(R.string.txt_open_setting),
                isCancelable = true
            ).apply {
                // OK opens this app's system settings page so permissions can be granted by hand.
                setOnOkListener {
                    openAppSystemSettings()
                }
            }
        }
    }

    private fun updateStateButton(){
        if (this::binding.isInitialized) {
            binding.btnAccept.text = "Open Home"
            compositeDisposable.add(binding.btnAccept.click { onCallAdsFull() })
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The native ad loads when the screen is created, and its result callback ignores the
        // value it receives.
        binding.cmaNativeAd.showAd("YOUR_AD_UNIT_ID_NATIVE") { _ -> }
    }

    override fun onDestroy() {
        // Because binding is lateinit, this check avoids a crash if onDestroy runs before the
        // binding was assigned in onCreate.
        if (this::binding.isInitialized) {
            binding.cmaNativeAd.destroyNativeAd()
        }
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, PermissionActivity::class.java)
    }
}
