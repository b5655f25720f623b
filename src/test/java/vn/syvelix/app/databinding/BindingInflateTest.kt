package vn.syvelix.app.databinding

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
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
 * or one of another type, throws (the invoke fails: that is what this test catches).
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
}
