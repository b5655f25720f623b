/*
 * Shows a single tutorial image in a fragment. newInstance stores a string and an image resource
 * id in the arguments, and onViewCreated reads the id back and sets it on the binding's image
 * view. The binding field is non-null only between onCreateView and onDestroyView, so the binding
 * getter throws outside that window.
 */
package vn.syvelix.app.features.ui.mode_tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.syvelix.app.databinding.FragmentModeSettingTutorialBinding

class ModeTutorialFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentModeSettingTutorialBinding? = null
    internal val compositeDisposable = CompositeDisposable()

    private fun initData() {
        // If the arguments or the key are missing, the id falls back to 0.
        val img = arguments?.getInt(ID_IMAGE) ?: 0
        binding.imgMode.setImageResource(img)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModeSettingTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    companion object {

        private const val TITLE = "TITLE"
        private const val ID_IMAGE = "ID_IMAGE"

        /**
         * Only the Triple's second and third values go into the bundle; the TutorialMode is not
         * stored.
         */
        fun newInstance(item: Triple<TutorialMode, String, Int>) = ModeTutorialFragment().apply {
            this.arguments = Bundle().apply {
                putString(TITLE, item.second)
                putInt(ID_IMAGE, item.third)
            }
        }
    }
}
