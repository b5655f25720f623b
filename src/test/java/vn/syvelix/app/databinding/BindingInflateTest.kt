package vn.syvelix.app.databinding

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import java.io.File

/**
 * Every binding class in the build inflates its own layout: a view it looks up that the layout lacks,
 * or one of another type, throws. Bindings that cast to app views not yet compiled (ad views,
 * ActionLineView, TextLineView, StateFrameLayout, CMAUpgradeView …) are still in
 * build/excluded-sources.txt, so they are not on the classpath and join this test as they come in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingInflateTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NewZipAndroid)

    @Test
    fun everyBindingInflatesItsLayout() {
        // the package's folders on the class path (main classes and this test's own)
        val names = javaClass.classLoader!!.getResources("vn/syvelix/app/databinding").toList()
            .filter { it.protocol == "file" }.flatMap { File(it.toURI()).list()!!.toList() }
        val classes = names.filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName("vn.syvelix.app.databinding." + it.removeSuffix(".class")) }
        assertTrue("bindings in the build: ${classes.size}", classes.size >= 87)
        val inflater = LayoutInflater.from(context)
        for (c in classes) {
            val full = c.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            val binding = if (full != null) {
                full.invoke(null, inflater, FrameLayout(context), false)
            } else {
                // <merge> layouts inflate into the parent they are given
                c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            } as ViewBinding
            assertTrue(c.simpleName, binding.root is View)
        }
    }

    @Test
    fun rendersMainScreenAndARow() {
        // activity_main holds CollapsibleBannerView, which is not in the build yet: app views that
        // can't be loaded are drawn as empty frames, every other view is the real one.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                    onCreateView(name, ctx, attrs)

                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? =
                    if (name.startsWith("vn.syvelix.") && runCatching { Class.forName(name) }.isFailure) {
                        FrameLayout(ctx, attrs)
                    } else null
            }
        }
        val main = inflater.inflate(R.layout.activity_main, null)
        save(main, 1920, "activity_main.png")

        val row = ItemMixFileBinding.inflate(inflater, FrameLayout(context), false)
        row.tvNameFile.text = "holiday-photos.zip"
        row.tvInfo.text = "12.4 MB · 2024-05-01"
        row.iconFile.setImageResource(R.drawable.ic_zip)
        val h = save(row.root, 0, "item_mix_file.png")
        // SquaredImageView keeps its icon square
        assertEquals(row.iconFile.width, row.iconFile.height)
        assertTrue(h > 0)
    }

    private fun save(view: View, height: Int, name: String): Int {
        val w = 1080
        view.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val h = view.measuredHeight
        view.layout(0, 0, w, h)
        val bmp = Bitmap.createBitmap(w, maxOf(h, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val out = File("target/screens", name)
        out.parentFile!!.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return h
    }
}
