/*
 * Shows a support menu with four buttons, each labelled by a string key and handled by its own
 * action object that receives this dialog. It then collects two view-model flows, but only while
 * the dialog is resumed: events go to ProfileSupportEventHandler and UI state goes to
 * DeleteAccountButtonBinder. A Boolean result under DELETE_ACCOUNT_DIALOG_RESULT tells the
 * application the account was deleted when it is true. The binding lives in a nullable field, set
 * in onCreateView and cleared by clearBinding, so view setup runs only while it is non-null.
 */
package com.synorio.norbevex.ui.main.profile.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.NorbevexApp
import app.ui.binding2.ProfileMenuBinding
import app.profile3.ProfileSupportBaseDialog
import extensions.fragmentLifecycle
import extensions.fragmentScope
import app.profile3.ProfileSupportDeleteAccountAction
import app.profile3.ProfileSupportLoadAction
import app.profile3.ProfileSupportNorbevexFaqAction
import app.profile3.ProfileSupportUserVideosAction
import app.dialog2.NavigationDialogFragment.Companion.observeResult
import kotlinx.coroutines.launch
import app.norbevex.StringResources

class ProfileSupportDialog : ProfileSupportBaseDialog<ProfileMenuBinding>() {
    /**
     * Non-null only between onCreateView and clearBinding, so every read needs a null check, as
     * onViewCreated's safe call shows.
     */
    internal var binding: ProfileMenuBinding? = null

    /**
     * The view model is scoped to this fragment, and reading value first builds it, which here
     * happens inside the launched coroutines.
     */
    val viewModelDelegate: Lazy<ProfileSupportViewModel> = viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attach leaves adding the returned root to the fragment framework,
        // which would otherwise attach it twice.
        val binding = ProfileMenuBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            image.setOnClickListener { dismiss() }
            label.text = StringResources.getString("new_profile_support_title")
            thirdButton.buttonText = StringResources.getString("new_profile_faq")
            thirdButton.setOnClickListener(ProfileSupportNorbevexFaqAction(this@ProfileSupportDialog))
            firstButton.buttonText = StringResources.getString("new_profile_my_videos")
            firstButton.setOnClickListener(ProfileSupportUserVideosAction(this@ProfileSupportDialog))
            fourthButton.buttonText = StringResources.getString("new_profile_contact_support")
            fourthButton.setOnClickListener(ProfileSupportLoadAction(this@ProfileSupportDialog))
            secondButton.buttonText = StringResources.getString("new_profile_delete_account")
            secondButton.setOnClickListener(ProfileSupportDeleteAccountAction(this@ProfileSupportDialog))
        }

        // The two child coroutines let both flows collect at once, since a single collect suspends
        // and would block the second forever.
        fragmentScope().launch {
            launch {
                // Collection stops below RESUMED, so events emitted while the dialog is paused
                // have no subscriber and are lost, because the shared flow keeps no replay.
                viewModelDelegate.value.eventFlow
                    .flowWithLifecycle(fragmentLifecycle(), Lifecycle.State.RESUMED)
                    .collect(ProfileSupportEventHandler(this@ProfileSupportDialog))
            }
            launch {
                // A StateFlow hands its latest value to each new collector, so every resume
                // applies the current hidden flag again.
                viewModelDelegate.value.uiState
                    .flowWithLifecycle(fragmentLifecycle(), Lifecycle.State.RESUMED)
                    .collect(DeleteAccountButtonBinder(this@ProfileSupportDialog))
            }
        }

        // Result of the delete account confirmation dialog
        observeResult<Boolean>(this, "DELETE_ACCOUNT_DIALOG_RESULT", true) { confirmed ->
            if (confirmed == true) {
                // Only an explicit true reaches here, and a false or null result does nothing.
                NorbevexApp.instance().onAccountDeleted()
            }
        }
    }

    override fun clearBinding() {
        binding = null
    }
}
