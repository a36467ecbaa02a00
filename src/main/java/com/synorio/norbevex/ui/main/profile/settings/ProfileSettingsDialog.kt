/*
 * Shows a profile settings dialog with four switches, their labels, a close button and popups,
 * built from dialog_profile_settings. The permission result callback is registered in onAttach,
 * before any view exists. onCreateView then fills the nullable binding, which clearBinding drops
 * again. onViewCreated sets label text from StringResources, gives each switch its own action
 * object, and starts observing the popup queue and the settings state. The permission callback,
 * popup queue and state flow all work through settingsViewModel, and the switch actions and state
 * collector receive the dialog itself.
 */
package com.synorio.norbevex.ui.main.profile.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding2.SwitchSettingsBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.service.NotificationService
import com.synorio.norbevex.util.view.SwitchViewV2
import app.ui.profile.CycleNotificationStateAction
import app.ui.profile.ProfileSettingsDialogBase
import app.ui.profile.RequestNotificationPermissionAction
import app.ui.profile.ToggleFlagAction
import app.ui.profile.ToggleNotificationModeAction
import scopes.CoroutineScopes
import notification.FragmentNotificationPermission
import notification.PermissionRequester
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.norbevex.StringResources

class ProfileSettingsDialog : ProfileSettingsDialogBase<SwitchSettingsBinding>() {
    /**
     * Assigned in onCreateView and set to null by clearBinding; later uses go through ?. so they
     * do nothing once it is cleared.
     */
    internal var binding: SwitchSettingsBinding? = null
    val settingsViewModel: ProfileSettingsDialogViewModel by viewModels()
    /**
     * The first read of value happens in onAttach; the requester reaches the dialog only through a
     * WeakReference.
     */
    internal val hostLazy = lazy<PermissionRequester> { FragmentNotificationPermission(WeakReference(this)) }

    override fun clearBinding() {
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback acts only on API 33 (TIRAMISU) and above, and on lower levels a result
        // changes nothing. A grant fetches the push token and sets the preference from
        // getSettings() to true, and a denial turns push notifications off through the view model.
        hostLazy.value.registerLauncher { onPermissionResult ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (onPermissionResult) {
                    NotificationService.fetchToken()
                    settingsViewModel.appPrefs.getSettings().set(true)
                } else {
                    settingsViewModel.turnOffPushNotifications()
                }
            }
        }
    }

    /**
     * The layout is inflated without attaching it to the container, and the binding root is
     * returned as the dialog's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_profile_settings, container, false).run {
        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The background image is only checked for presence and is not kept in the binding.
        requireChild<AppCompatImageView>(R.id.background_image_view)
        // If any child is missing, requireChild throws before this assignment, so binding stays
        // null. The children are passed by position, so their order decides which binding property
        // each one fills. The cast requires the layout root to be a ConstraintLayout.
        binding = SwitchSettingsBinding(
            this as ConstraintLayout,
            requireChild<AppCompatImageView>(R.id.close_image_view),
            requireChild<SwitchViewV2>(R.id.icon_chat_switch),
            requireChild<AppCompatTextView>(R.id.icon_chat_title),
            requireChild<SwitchViewV2>(R.id.music_switch),
            requireChild<AppCompatTextView>(R.id.music_title),
            requireChild<AppCompatTextView>(R.id.notification_title),
            requireChild<SwitchViewV2>(R.id.notifications_switch),
            requireChild<AppCompatTextView>(R.id.settings_title),
            requireChild<SwitchViewV2>(R.id.sounds_switch),
            requireChild<AppCompatTextView>(R.id.sounds_title),
        )
        binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each queued value is read with take(false), and only a non-null result shows a popup,
        // passing its accept callback to navigationViewModel. The observer is tied to the view
        // lifecycle, not the dialog's.
        settingsViewModel.popupQueue.observe(viewLifecycleOwner) { dialogValue ->
            dialogValue.take(false)?.let { (popup, onAccept) ->
                navigationViewModel.showPopup(popup, onAccept)
            }
        }
        binding?.run {
            // The same StringResources key mapping leaves tvVoiceOver holding the settings title
            // and infix the notifications title, so label names do not follow on-screen
            // order.
            val titleKey = "new_profile_settings_title"
            // Label texts are read once per view creation, so later changes in StringResources
            // appear only when the view is built again.
            tvVoiceOver.text = StringResources.get(titleKey)
            val iconChatKey = "new_profile_settings_icon_chat"
            tvAutoPlay.text = StringResources.get(iconChatKey)
            val musicKey = "new_profile_settings_music"
            tvMusic.text = StringResources.get(musicKey)
            val soundsKey = "new_profile_settings_sounds"
            tvSexySounds.text = StringResources.get(soundsKey)
            val notificationsKey = "new_profile_settings_notifications"
            infix.text = StringResources.get(notificationsKey)

            closeImageView.setOnClickListener { dismiss() }

            //First switch side effect
            saPush.setOnCheckChanged(ToggleFlagAction(this@ProfileSettingsDialog))

            //Second switch side effect
            saAutoPlay.setOnCheckChanged(ToggleNotificationModeAction(this@ProfileSettingsDialog))

            //Third switch side effect
            saVolume.setOnCheckChanged(RequestNotificationPermissionAction(this@ProfileSettingsDialog))

            //Fourth switch side effect
            saVoice.setOnCheckChanged(CycleNotificationStateAction(this@ProfileSettingsDialog))
        }
        lifecycleScope.launch {
            // Settings state is collected only while the dialog is resumed
            launch {
                // Collection uses the lifecycle returned by CoroutineScopes.lifecycleOf. It stops
                // when that lifecycle drops below RESUMED and starts again on the next resume. It
                // ends with lifecycleScope when the dialog is destroyed.
                settingsViewModel.state
                    .flowWithLifecycle(CoroutineScopes.lifecycleOf(this@ProfileSettingsDialog), Lifecycle.State.RESUMED)
                    .collect(ProfileSettingsStateCollector(this@ProfileSettingsDialog))
            }
        }
    }
}
