/*
 * Shows a free-play introduction dialog and fills its three image-and-text rows and its action
 * button from the view model's UI state. The view is inflated into a nullable binding.
 * onViewCreated then wires the close button, turns on the view model's user-ready observing and
 * collects uiState while the view is at least STARTED. Loading shows the full-screen loader,
 * Loaded fills the views and hides it, and Error closes the dialog through navigation.
 */
package com.synorio.norbevex.ui.free_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.freeplay.FreePlayIntroductionDialogBase
import app.ui.binding2.DialogFreePlayIntroductionBinding
import app.dialog.DialogActionListener
import app.garteria.ImageLoader
import kotlinx.coroutines.launch

class FreePlayIntroductionDialog: FreePlayIntroductionDialogBase<DialogFreePlayIntroductionBinding>(), DialogActionListener {

    /**
     * Set in onCreateView and set to null by clearBinding; every use goes through a safe call, so
     * a state that arrives after clearing changes no views.
     */
    var binding: DialogFreePlayIntroductionBinding? = null

    private val viewModel: FreePlayIntroductionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogFreePlayIntroductionBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.closeImageView?.setOnClickListener {
            closeDialogThroughNavigation(null)
        }
        // Runs on each view creation, before the state collection below starts.
        viewModel.enableUserReadyObserving()

        // Scoped to the view lifecycle, so collection ends when the view is destroyed, pauses
        // below STARTED and restarts when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::handleUiState)
        }
    }

    private fun handleUiState(uiState: FreePlayIntroductionViewModel.FreePlayIntroductionUiState) {
        when (uiState) {
            is FreePlayIntroductionViewModel.FreePlayIntroductionUiState.Loaded -> {
                binding?.let { binding ->
                    ImageLoader.load(
                        binding.topDescriptionImageView,
                        url = uiState.topDescriptionImage,
                    )
                    binding.topDescriptionTextView.text = uiState.topDescriptionText
                    ImageLoader.load(
                        binding.middleDescriptionImageView,
                        url = uiState.middleDescriptionImage,
                    )
                    binding.middleDescriptionTextView.text = uiState.middleDescriptionText
                    ImageLoader.load(
                        binding.bottomDescriptionImageView,
                        url = uiState.bottomDescriptionImage,
                    )
                    binding.bottomDescriptionTextView.text = uiState.bottomDescriptionText
                    val actionButton = binding.letsGoButton
                    actionButton.text = uiState.ctaText
                    // Each Loaded state replaces the earlier listener; a tap runs
                    // DialogDismissAction with this dialog.
                    actionButton.setOnClickListener { DialogDismissAction(this).invoke() }
                    // This is the only place the loader is hidden, so it stays visible until a
                    // Loaded state arrives.
                    binding.fullScreeLoaderView.isVisible = false
                }
            }
            FreePlayIntroductionViewModel.FreePlayIntroductionUiState.Error -> {
                closeDialogThroughNavigation(null)
            }
            FreePlayIntroductionViewModel.FreePlayIntroductionUiState.Loading -> {
                binding?.fullScreeLoaderView?.isVisible = true
            }
        }
    }

    override fun clearBinding() {
        this.binding = null
    }
}
