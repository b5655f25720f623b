package vn.syvelix.app.jobs

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.storageExt.toZipFile
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.start.AppStart

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        AppStart.registerDeviceStandIns()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After fun tearDown() { stopKoin() }

    private fun file(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun select(main: MainActivity, vararg files: File) {
        val frag = main.supportFragmentManager.fragments.first { it is MainFragment } as BaseFragment
        frag.insertFiles(files.map { it.toZipFile() }) { frag.updateActionHome() }
        AppStart.run(300)
    }

    private fun <T : Activity> next(from: Activity): T {
        @Suppress("UNCHECKED_CAST")
        return AppStart.followNext(from) as T
    }

    @Test fun compressSelectedFiles() {
        val a = file("Documents/a.txt", "alpha")
        val b = file("Documents/b.txt", "beta")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppStart.run(300)
        select(main, a, b)
        AppStart.screenshot(main, "j9_main_bar")
        main.findViewById<View>(R.id.actionCompress).performClick()
        AppStart.run(300)
        val started = shadowOf(main).nextStartedActivityForResult
        println("started: " + started?.intent)
        val compress = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        AppStart.run(300)
        AppStart.screenshot(compress, "j9_compress")
        compress.findViewById<EditText>(R.id.fileName).setText("packed")
        compress.findViewById<EditText>(R.id.edtPassword).setText("secret")
        compress.findViewById<View>(R.id.btnCompress).performClick()
        AppStart.run(300)
        println("finishing=" + compress.isFinishing + " result=" + shadowOf(compress).resultCode + " " + shadowOf(compress).resultIntent?.extras)
        shadowOf(main).receiveResult(started.intent, shadowOf(compress).resultCode, shadowOf(compress).resultIntent)
        AppStart.run(3000)
        val dialog = main.supportFragmentManager.findFragmentByTag("SmartProcessingDialog") as androidx.fragment.app.DialogFragment
        shot(dialog.dialog!!.window!!.decorView, "j9_processing")
        dialog.dialog!!.findViewById<View>(R.id.btnRunBackground).performClick()
        AppStart.run(500)
        val doneIntent = shadowOf(main).nextStartedActivityForResult.intent
        val done = Robolectric.buildActivity(Class.forName(doneIntent.component!!.className) as Class<Activity>, doneIntent).setup().get()
        println("done: " + done)
        AppStart.run(1000)
        AppStart.screenshot(done, "j9_completed")
        val repo = org.koin.core.context.GlobalContext.get().get<vn.syvelix.app.common.repository.FileRepository>()
        println("history: " + repo.getAllHistory(vn.syvelix.app.common.domain.ActionEvent.COMPRESS).blockingGet())
        val out = java.nio.file.Files.createTempDirectory("x").toFile()
        val rec = object : vn.dalberen.extract.ExtractCallback {
            override fun setTotal(total: Long) = 0L
            override fun setCompleted(completeValue: Long) = 0L
            override fun setCurrentFilePath(filePath: String?, numFilesCur: Long) = 0L
            override fun setOperationResult(operationResult: Int, numFilesCur: Long, encrypted: Boolean) = 0L
            override fun addErrorMessage(path: String?) {}
            override fun cryptoGetTextPassword(password: String?) = ""
            override fun guiGetPassword() = ""
            override fun guiIsPasswordSet() = false
        }
        println("extract wrong: " + vn.dalberen.extract.action.SmartExtract.extractFile(File(Environment.getExternalStorageDirectory(), "CMA_Zip/Compressed/packed.zip").path, out.path, "nope", rec))
        println("extract: " + vn.dalberen.extract.action.SmartExtract.extractFile(File(Environment.getExternalStorageDirectory(), "CMA_Zip/Compressed/packed.zip").path, out.path, "secret", rec))
        println(out.walk().toList())
    }

    @Test fun sameNameFiles() {
        val x1 = file("Documents/x.txt", "one")
        val x2 = file("Music/x.txt", "two")
        val c = file("Documents/c.txt", "three")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppStart.run(300)
        select(main, x1, x2, c)
        main.findViewById<View>(R.id.actionCompress).performClick()
        AppStart.run(500)
        val dialog = main.supportFragmentManager.findFragmentByTag("SmartSameFileCompressDialog") as androidx.fragment.app.DialogFragment
        val root = dialog.dialog!!.window!!.decorView
        shot(root, "j10_same")
        val rv = dialog.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        println("items=" + rv.adapter!!.itemCount + " continue=" + dialog.dialog!!.findViewById<View>(R.id.btnContinue).isEnabled)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); rv.layout(0,0,1080,1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iconCheckbox).performClick()
        AppStart.run(300)
        shot(root, "j10_same_picked")
        println("items=" + rv.adapter!!.itemCount + " continue=" + dialog.dialog!!.findViewById<View>(R.id.btnContinue).isEnabled)
        dialog.dialog!!.findViewById<View>(R.id.btnRename).performClick()
        AppStart.run(300)
        println("rename: " + shadowOf(main).nextStartedActivityForResult?.intent + " " + shadowOf(app).nextStartedActivity)
        dialog.dialog!!.findViewById<View>(R.id.btnContinue).performClick()
        AppStart.run(800)
        val repo = org.koin.core.context.GlobalContext.get().get<vn.syvelix.app.common.repository.FileRepository>()
        println("left: " + repo.getAllFiles().blockingGet().map { it.path })
        println("next: " + shadowOf(main).nextStartedActivityForResult?.intent)
    }

    private fun shot(root: View, name: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bmp = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bmp))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
