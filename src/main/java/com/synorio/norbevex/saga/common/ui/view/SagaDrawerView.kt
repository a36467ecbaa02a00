/*
 * Builds the Saga side drawer by inflating its layout into this FrameLayout, keeping the generated
 * binding and filling its texts, avatar, switches and click listeners from UserSession. Property
 * initializers and init blocks run top to bottom, so the shadow values and the binding exist
 * before the later blocks use them. Switch callbacks and click listeners are separate objects that
 * receive either this view or its binding. Account rows follow mode: the setter and the init block
 * show them for any mode but MAP and otherwise hide them. The static helpers write
 * UserSession.volumeState, notify onClickListener and then redraw one switch.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.q_2
import com.synorio.norbevex.R
import databinding.SagaDrawerBinding
import drawer.ChatSwitchOff
import drawer.ChatSwitchOn
import drawer.DrawerActionListener
import drawer.DrawerLinkListener
import drawer.DrawerRowListener
import drawer.DrawerToggleListener
import drawer.MusicSwitchOff
import drawer.MusicSwitchOn
import drawer.NoOpDrawerListener
import drawer.NotificationsSwitchOff
import drawer.NotificationsSwitchOn
import drawer.SagaDrawerEvent
import drawer.SagaDrawerMode
import drawer.SoundsSwitchOff
import drawer.SoundsSwitchOn
import formatting.fillPlaceholder
import session.UserSession
import viewextensions.loadAvatar
import viewextensions.prepare
import app.ui.util.setVisibilityState as setAll

/**
 * Represents the side drawer of the Saga ui.
 */
class SagaDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    companion object {

        /** Saves the volume state for the given switch state (1 when on, 0 when off) and updates the sounds switch to match. */
        @JvmStatic
        fun setSoundsSwitchState(view: SagaDrawerView, switchState: Boolean) {
            // Maps the switch to a volume code: true gives 1 and false gives 0.
            val newSoundState = if (switchState) 1 else 0
            UserSession.volumeState = newSoundState
            // The listener is called after the store, so anything it reads from
            // UserSession.volumeState already holds the new code.
            view.onClickListener(SagaDrawerEvent.TYPE_VOLUME_CHANGED)

            view.binding?.run {
                // The sounds switch counts both 1 and 2 as on. Since only 0 or 1 was just stored,
                // it ends up on exactly when switchState is true.
                sagaDrawerSettingsSoundsSwitchView.setState(UserSession.volumeState == 1 ||
                        UserSession.volumeState == 2)
            }
        }

        /** Saves the volume state for the given switch state (1 when on, 0 when off) and updates the music switch to match. */
        @JvmStatic
        fun setChatSwitchState(view: SagaDrawerView, switchState: Boolean) {
            // Uses the same 1/0 mapping and the same shared volumeState field as
            // setSoundsSwitchState.
            val newSoundState = if (switchState) 1 else 0
            UserSession.volumeState = newSoundState
            view.onClickListener(SagaDrawerEvent.TYPE_VOLUME_CHANGED)

            view.binding?.run {
                // Only volume code 1 turns this switch on. For example, true stores 1 and the
                // switch is on, while false stores 0 and it is off.
                sagaDrawerSettingsMusicSwitchView.setState(UserSession.volumeState == 1)
            }
        }
    }

    /**
     * Read once at construction and shared by every setShadowLayer call in init. The radius and
     * offset are pixel dimensions, and the same offset is used for x and y.
     */
    private val shadowRadius = resources.getDimension(R.dimen.shadow_layer_radius)
    private val shadowOffset = resources.getDimension(R.dimen.shadow_layer_xy)
    private val outlineColor = resources.getColor(R.color.color_saga_dark_grey_text_outline, null)

    /** A listener that will respond to click events on the drawer. */
    var onClickListener: (SagaDrawerEvent) -> Unit = NoOpDrawerListener
    /**
     * Stays null until the first init block binds the inflated layout. Every access goes through
     * ?. so calls made before that point do nothing.
     */
    var binding: SagaDrawerBinding? = null

    /** The drawers current mode. */
    var mode: SagaDrawerMode = SagaDrawerMode.MAP
        set(value) {
            field = value
            if (value != SagaDrawerMode.MAP) {
                showAccountButtons()
            } else {
                hideAccountButtons()
            }
        }

    init {
        // The layout is inflated with attachToRoot set to false and then added by hand, so `it` is
        // the layout's own root, which is the view the binding needs.
        LayoutInflater.from(context).inflate(R.layout.layout_saga_drawer, this, false).also {
            addView(it)
            binding = SagaDrawerBinding.bind(it)
        }

        binding?.run {
            sagaDrawerCurrentLevel.setText(UserSession.currentLevel.toString())

            sagaDrawerSettingsVideos.prepare()
            sagaDrawerSettingsVideos.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)
            sagaDrawerSettingsVideos.text = q_2.text("main_menu_videos")

            sagaDrawerSettingsSupport.prepare()
            sagaDrawerSettingsSupport.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)
            sagaDrawerSettingsSupport.text = q_2.text("main_menu_faq")

            // Switch bindings are set up here, before the row click listeners are attached.
            bindSwitchButtons()

            sagaDrawerSettingsChatSwitchText.text = q_2.text("chat_settings_title")
            sagaDrawerSettingsChatSwitchText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)

            sagaDrawerSettingsMusicSwitchText.text = q_2.text("settings_music")
            sagaDrawerSettingsMusicSwitchText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)

            sagaDrawerSettingsSoundsSwitchText.text = q_2.text("settings_sounds")
            sagaDrawerSettingsSoundsSwitchText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)

            sagaDrawerSettingsNotificationSwitchText.text = q_2.text("settings_notifications")
            sagaDrawerSettingsNotificationSwitchText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor)

            sagaDrawerSettingsNotificationSwitchRoot.prepare()
            // Inside binding?.run, `this` is the binding, so the row and toggle listeners receive
            // the binding together with an index. The action and link listeners further down
            // receive the view instead.
            sagaDrawerSettingsNotificationSwitchRoot.setOnClickListener(DrawerRowListener(this, 0))

            sagaDrawerSettingsSoundsSwitchRoot.prepare()
            sagaDrawerSettingsSoundsSwitchRoot.setOnClickListener(DrawerToggleListener(this, 0))

            sagaDrawerSettingsMusicSwitchRoot.prepare()
            sagaDrawerSettingsMusicSwitchRoot.setOnClickListener(DrawerRowListener(this, 1))

            sagaDrawerSettingsChatSwitchRoot.prepare()
            sagaDrawerSettingsChatSwitchRoot.setOnClickListener(DrawerToggleListener(this, 1))

            // Log out
            sagaDrawerLogout.prepare()
            val spannableString = SpannableString(q_2.text("settings_facebook_logout"))
            // The underline runs from 0 to the full length with no flags, so it covers the whole
            // logout label.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            sagaDrawerLogout.text = spannableString

            sagaDrawerTerms.prepare()
            sagaDrawerTerms.text = q_2.text("settings_terms")

            sagaDrawerPrivacyPolicy.prepare()
            sagaDrawerPrivacyPolicy.text = q_2.text("settings_privacy")

            // The version label is built by passing the text and UserSession.buildNumber() to
            // fillPlaceholder.
            sagaDrawerVersion.text = fillPlaceholder(q_2.text("settings_version"), UserSession.buildNumber())

            sagaDrawerCcpaText.text = q_2.text("ccpa_side_menu_message")

            sagaDrawerFacebookButtonText.text = q_2.text("login_signup_facebook")
            sagaDrawerGoogleButtonText.text = q_2.text("login_signup_google")
        }

        binding?.run {
            layoutSagaDrawerAvatar.loadAvatar(UserSession.avatarUrl())
            sagaDrawerUserName.text = UserSession.userName
            // mode still holds its default at this point, so this branch hides the account buttons
            // unless that default is changed.
            if (mode != SagaDrawerMode.MAP) {
                showAccountButtons()
            } else {
                hideAccountButtons()
            }
            // INVISIBLE hides the developer menu but keeps its space in the layout.
            sagaDrawerDeveloperMenu.visibility = if (UserSession.isDeveloper()) VISIBLE else INVISIBLE

            // Once opted out, the CCPA row shows its check mark and can no longer be pressed
            val ccpaOptedOut = UserSession.ccpaOptedOut
            sagaDrawerCcpaText.isSelected = ccpaOptedOut
            sagaDrawerCcpaRadioButton.isSelected = ccpaOptedOut
            sagaDrawerCcpaCheckMark.visibility = if (ccpaOptedOut) VISIBLE else GONE
            sagaDrawerCcpaRoot.isEnabled = ccpaOptedOut.not()
        }

        binding?.run {
            // Actions
            sagaDrawerCloseIconImage.setOnClickListener(DrawerActionListener(this@SagaDrawerView, 0))
            sagaDrawerDeveloperMenu.setOnClickListener(DrawerLinkListener(this@SagaDrawerView, 0))
            sagaDrawerPrivacyPolicy.setOnClickListener(DrawerActionListener(this@SagaDrawerView, 1))
            sagaDrawerTerms.setOnClickListener(DrawerLinkListener(this@SagaDrawerView, 1))
            sagaDrawerLogout.setOnClickListener(DrawerActionListener(this@SagaDrawerView, 2))
            sagaDrawerSettingsSupport.setOnClickListener(DrawerLinkListener(this@SagaDrawerView, 2))
            sagaDrawerSettingsVideos.setOnClickListener(DrawerActionListener(this@SagaDrawerView, 3))
        }
    }

    /**
     * Installs both callbacks first, then sets the starting state. If the switch has already been
     * laid out with no layout pending, the state is applied at once; otherwise an
     * InitialStateLayoutListener holding that state is registered on the switch.
     */
    fun bindSwitch(switch: SagaSwitchView, onSwitchOn: () -> Unit, onSwitchOff: () -> Unit, initialState: Boolean) {
        switch.onSwitchOnListener = onSwitchOn
        switch.onSwitchOffListener = onSwitchOff

        if (switch.isLaidOut && !switch.isLayoutRequested) {
            switch.setInitialState(initialState)
        } else {
            switch.addOnLayoutChangeListener(InitialStateLayoutListener(switch, initialState))
        }
    }

    /**
     * Reads the starting states from UserSession. With volumeState 2, sounds starts on and music
     * starts off; with 1, both start on; with 0, both start off.
     */
    private fun bindSwitchButtons() {
        binding?.run {
            // The chat callbacks are shared objects, while the other three switches get callbacks
            // constructed with this view.
            bindSwitch(sagaDrawerSettingsChatSwitchView,
                onSwitchOn = ChatSwitchOn,
                onSwitchOff = ChatSwitchOff,
                initialState = UserSession.chatEnabled)

            bindSwitch(sagaDrawerSettingsNotificationSwitchView,
                onSwitchOn = NotificationsSwitchOn(this@SagaDrawerView),
                onSwitchOff = NotificationsSwitchOff(this@SagaDrawerView),
                initialState = UserSession.notificationsEnabled)

            bindSwitch(sagaDrawerSettingsSoundsSwitchView,
                onSwitchOn = SoundsSwitchOn(this@SagaDrawerView),
                onSwitchOff = SoundsSwitchOff(this@SagaDrawerView),
                initialState = (UserSession.volumeState == 1 ||
                    UserSession.volumeState == 2))

            bindSwitch(sagaDrawerSettingsMusicSwitchView,
                onSwitchOn = MusicSwitchOn(this@SagaDrawerView),
                onSwitchOff = MusicSwitchOff(this@SagaDrawerView),
                initialState = UserSession.volumeState == 1)
        }
    }

    fun showAccountButtons() {
        binding?.run {
            // Passes the logout, Facebook, Google and CCPA views as a vararg to
            // setVisibilityState, imported here as setAll, along with the flags false and true.
            setAll(false, true,
                    views = *arrayOf<View>(
                            sagaDrawerLogout,
                            sagaDrawerFacebookButtonHolder,
                            sagaDrawerGoogleButtonHolder,
                            sagaDrawerCcpaRoot
                    ))
        }
    }

    /**
     * UserSession is read before the binding check, even though the values are only used when a
     * binding exists.
     */
    fun hideAccountButtons() {
        val isGuest = UserSession.isGuest
        val isFacebookLinked = UserSession.isFacebookLinked

        binding?.run {
            sagaDrawerGoogleButtonHolder.visibility = GONE
            // The Facebook holder keeps its space (INVISIBLE), while the Google holder and the
            // CCPA row collapse (GONE).
            sagaDrawerFacebookButtonHolder.visibility = INVISIBLE
            sagaDrawerCcpaRoot.visibility = GONE
            // Logout stays visible only for users who are not guests.
            sagaDrawerLogout.visibility = if (isGuest.not()) VISIBLE else GONE
        }
    }

    fun setCurrentLevel(currentLevel: Int) {
        // Does nothing until a binding exists.
        binding?.sagaDrawerCurrentLevel?.text = currentLevel.toString()
    }
}
