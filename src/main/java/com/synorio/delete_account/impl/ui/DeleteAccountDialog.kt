/*
 * Shows an account-deletion confirmation dialog from a manually inflated layout, driven by
 * DeleteAccountDialogViewModel state. onCreateView finds every required child view and stores them
 * in a binding, or throws with the missing view's resource name. onViewCreated then starts two
 * collectors on the same state flow. One fills texts and listeners, or, once the account is
 * deleted, posts a result and closes the dialog; the other toggles the loader.
 */
package com.synorio.delete_account.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.google.android.play.core.assetpacks.a1_2
import dialogs.CloseButtonListener
import dialogs.DeleteButtonListener
import app.delete.hilt.HiltDeleteAccountDialog
import extensions.viewLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import view.binding.DeleteAccountDialogBinding

class DeleteAccountDialog : HiltDeleteAccountDialog<DeleteAccountDialogBinding>() {

    /**
     * Non-null only between a successful onCreateView and clearBinding; collectors read it with ?.
     * so emissions after clearing change nothing.
     */
    private var binding: DeleteAccountDialogBinding? = null

    /**
     * Scoped to this fragment by viewModels(); both collectors read its state flow.
     */
    internal val viewModel: DeleteAccountDialogViewModel by viewModels()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_delete_account,
            container,
            false
        )
        // Id of the first child view that could not be found
        var missingId = R.id.bottom_close_button
        // Each lookup runs only if the previous one succeeded, and missingId is advanced just
        // before each lookup. So if delete_button is absent, missingId holds R.id.delete_button
        // when the chain stops, and the exception names that resource.
        val bottomCloseButton = ViewBindings.findChildViewById<View>(view, R.id.bottom_close_button) as ButtonPressableView?
        if (bottomCloseButton != null) {
            missingId = R.id.delete_button
            val deleteButton = ViewBindings.findChildViewById<View>(view, R.id.delete_button) as ButtonPressableView?
            if (deleteButton != null) {
                missingId = R.id.description_text_view
                val descriptionTextView = ViewBindings.findChildViewById<View>(view, R.id.description_text_view) as AppCompatTextView?
                if (descriptionTextView != null) {
                    missingId = R.id.loader
                    val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as FullScreenProgress?
                    if (loader != null) {
                        missingId = R.id.title_text_view
                        val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.title_text_view) as AppCompatTextView?
                        if (titleTextView != null) {
                            missingId = R.id.top_close_image_view
                            val topCloseImageView = ViewBindings.findChildViewById<View>(view, R.id.top_close_image_view) as AppCompatImageView?
                            if (topCloseImageView != null) {
                                // Reached only when all six children were found; the root is cast
                                // because the binding takes a FrameLayout.
                                val rootView = view as FrameLayout
                                binding = DeleteAccountDialogBinding(
                                    rootView,
                                    bottomCloseButton,
                                    deleteButton,
                                    descriptionTextView,
                                    loader,
                                    titleTextView,
                                    topCloseImageView
                                )
                                return rootView
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the stored id is turned into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // flowWithLifecycle with STARTED collects only while the view lifecycle is at least
        // STARTED and restarts collection when it returns there.
        lifecycleScope.launch {
            launch {
                viewModel.state
                    .flowWithLifecycle(
                        viewLifecycle(),
                        Lifecycle.State.STARTED
                    )
                    .collect { state ->
                        if (state.isAccountDeleted) {
                            // The result is posted under this key before the dialog is closed
                            // through navigation.
                            setResult(true, "DELETE_ACCOUNT_DIALOG_RESULT")
                            closeDialogThroughNavigation(null)
                        } else {
                            // Runs on every emission that is not a deletion, so each one writes
                            // the same texts again and replaces the listeners with new instances.
                            binding?.let { binding ->
                                binding.titleTextView.text = a1_2.localizedString("delete_account_popup_title")

                                binding.descriptionTextView.text = a1_2.localizedString("delete_account_popup_subtitle")

                                // The top icon closes directly, while the bottom button closes
                                // through CloseButtonListener.
                                binding.topCloseImageView.setOnClickListener {
                                    closeDialogThroughNavigation(null)
                                }

                                binding.bottomCloseButton.apply {
                                    setButtonPressableText(a1_2.localizedString("delete_account_popup_CTA_close"))
                                    setOnButtonPressedListener(CloseButtonListener(this@DeleteAccountDialog))
                                }

                                binding.deleteButton.apply {
                                    setButtonPressableText(a1_2.localizedString("delete_account_popup_CTA_delete"))
                                    setOnButtonPressedListener(DeleteButtonListener(this@DeleteAccountDialog))
                                }

                            }
                        }
                    }
            }

            // Only isLoading is used here; distinctUntilChanged drops repeats, so emissions false,
            // false, true, false set the loader visibility three times rather than four.
            launch {
                viewModel.state
                    .flowWithLifecycle(
                        viewLifecycle(),
                        Lifecycle.State.STARTED
                    )
                    .map { state ->
                        state.isLoading
                    }
                    .distinctUntilChanged()
                    .collect { isLoading ->
                        if (isLoading) {
                            binding?.loader?.visibility = View.VISIBLE
                        } else {
                            // GONE removes the hidden loader from layout rather than just hiding
                            // it.
                            binding?.loader?.visibility = View.GONE
                        }
                    }
            }
        }
    }
}
