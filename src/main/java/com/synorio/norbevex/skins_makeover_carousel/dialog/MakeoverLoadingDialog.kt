/*
 * Shows a loading dialog whose Lottie animation follows the download progress emitted by the view
 * model's skinsDownloader.prizeInfo flow. Each emitted value becomes the animation's progress.
 * Once a value reaches 1f, the dialog records a true result under a fixed key and closes through
 * navigation. The binding lives only between onCreateView and clearBinding.
 */
package com.synorio.norbevex.skins_makeover_carousel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ConstraintLottieBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.skins_makeover_carousel.dialog.viewmodel.MakeoverLoadingDialogViewModel
import hilt.dialog.HiltBaseDialog
import kotlinx.coroutines.launch

class MakeoverLoadingDialog : HiltBaseDialog<ConstraintLottieBinding>() {

    private var binding: ConstraintLottieBinding? = null

    private val viewModel: MakeoverLoadingDialogViewModel by viewModels()

    /**
     * The override has an empty body, so this dialog adds no back-press handling of its own.
     */
    override fun onBackPressedDismiss() {
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_skins_loader, container, false)
            .let {
                ConstraintLottieBinding.bind(it)
            }.apply {
                binding = this
            }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so progress is never pushed into a torn-down view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.skinsDownloader.prizeInfo
                    .collect { downloadProgress ->

                        with(downloadProgress) {
                            // A value of 0.4f only moves the animation, while 1f or anything above
                            // it also sets the result and closes the dialog.
                            if (this >= 1f) {
                                setResult(
                                    true,
                                    "MAKEOVER_DIALOG_CLOSED_BECAUSE_DOWNLOADING_COMPLETED"
                                )
                                closeDialogThroughNavigation(null)
                            }
                            // The progress is still applied after closing, so the safe calls cover
                            // a binding already set to null by clearBinding.
                            binding?.animationView?.progress = this
                        }
                    }
            }
        }
    }
}
