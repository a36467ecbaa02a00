/*
 * Builds the fixed-width settings side drawer: it inflates the layout, styles and labels its
 * views, and binds each toggle switch to a FeatureFlags preference. It then keeps the views in
 * sync by subscribing to flag streams, with every subscription added to compositeDisposable. Taps
 * on menu entries become DrawerAction values passed to one host callback. currentMode, set by the
 * host, decides whether login and logout views are computed from the account flags or all hidden.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.synorio.norbevex.R

import app.shared.base.data.preferences.FeatureFlags
import app.shared.base.data.preferences.rx.observe
import app.shared.base.data.preferences.rx.observeChanges
import app.shared.base.databinding.SettingsDrawerBinding
import app.shared.base.extensions.getColor
import app.shared.base.extensions.getDimension
import app.shared.base.extensions.getDimensionPixelSize
import app.shared.base.extensions.getString
import app.shared.base.extensions.setHorizontalPadding
import app.shared.base.extensions.setVerticalPadding
import app.shared.base.helpers.setViewsVisibility
import app.shared.base.ui.custom.BaseCustomView
import app.shared.base.ui.drawer.DrawerAction
import app.shared.base.ui.drawerWidth
import app.shared.base.ui.utils.addPressEffect

import io.reactivex.rxkotlin.addTo

import java.util.Locale

class ConstraintSettingsDrawerLayout(
    context: Context, attrs: AttributeSet?
) : BaseCustomView(context, attrs, 0) {

    /**
     * Host callback for every drawer tap; the empty default drops any action that arrives before
     * setOnClickListener is called.
     */
    private var clickListener: (DrawerAction) -> Unit =
        {}

    /**
     * Shared compound-drawable padding for the VIP, balance and win-count labels.
     */
    private val padding = getDimensionPixelSize(R.dimen.common_8dp)

    /**
     * The same shadow offset, radius and colour are applied to every menu label so they render
     * alike.
     */
    private val shadowOffset = getDimension(R.dimen.common_1dp)

    private val shadowRadius = getDimension(R.dimen.common_2dp)

    private val shadowColor = getColor(R.color.colorDrawerBlack)

    /**
     * Starts as OTHER, so any account-flag emission handled before setMode is called hides the
     * login and logout views.
     */
    private var currentMode: Mode = Mode.OTHER

    init {
        val binding = SettingsDrawerBinding.inflate(LayoutInflater.from(context), this, true)

        // Guideline percents are fractions of the level view's own bounds and place its progress
        // bar inside the progress background.
        with(binding.levelView) {
            setProgressBg(R.drawable.background_progress_profile)
            viewBinding?.apply {
                progressBar.setHorizontalPadding(getDimension(R.dimen.common_1dp))
                progressStartGuideline.setGuidelinePercent(.29f)
                progressTopGuideline.setGuidelinePercent(.26f)
                progressEndGuideline.setGuidelinePercent(.73f)
                progressBottomGuideline.setGuidelinePercent(.35f)
            }
        }

        with(binding.tierProgressView) {
            setProgressBg(R.drawable.background_progress_profile)
            viewBinding?.apply {
                progressBar.setHorizontalPadding(paddingWidth)
                progressBar.setVerticalPadding(paddingWidth)
                progressStartGuideline.setGuidelinePercent(.19f)
                progressEndGuideline.setGuidelinePercent(.63f)
                iconEndGuideline.setGuidelinePercent(.26f)
                // The cast assumes the icon's parent is a ConstraintLayout; the 1:1 ratio keeps
                // the icon square at any height.
                iconImage.layoutParams =
                    (iconImage.layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = "1:1" }
                iconImage.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        binding.vipTextView.apply {
            text = getString("vip_vip")
            compoundDrawablePadding = padding
        }

        binding.userBalanceTextView.compoundDrawablePadding = padding

        binding.winCountTextView.compoundDrawablePadding = padding

        binding.deliveryDetailsTextView.apply {
            text = getString("main_menu_settings")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            addPressEffect(this)
        }

        binding.newsTextView.apply {
            addPressEffect(this)
            text = getString("main_menu_news")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
        }

        binding.videosTextView.apply {
            addPressEffect(this)
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            text = getString("main_menu_videos")
        }

        binding.supportTextView.apply {
            addPressEffect(this)
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            text = getString("main_menu_faq")
        }

        // The chat switch writes its flag directly, and its start state is read once from the flag
        // here.
        bindSwitch(
            binding.chatSwitch,
            { FeatureFlags.chatEnabled.set(true) },
            { FeatureFlags.chatEnabled.set(false) },
            FeatureFlags.chatEnabled.get()
        )

        // Unlike chat, the notification switch does not write a flag; it reports
        // NOTIFICATIONS_ON/OFF to the host, and the shown state is re-synced by the
        // notificationsEnabled observer below.
        binding.notifSwitch.apply {
            bindSwitch(
                this,
                { clickListener(DrawerAction.NOTIFICATIONS_ON) },
                { clickListener(DrawerAction.NOTIFICATIONS_OFF) },
                FeatureFlags.notificationsEnabled.get()
            )
        }
        // Sound mode 1 plays music and sounds, 2 plays sounds only.
        binding.soundsSwitch.apply {
            // Turning sounds on sets mode 2 and off sets mode 0. The switch shows on for both 1
            // and 2, so sounds count as on whenever music is on.
            bindSwitch(
                this,
                { FeatureFlags.soundMode.set(2) },
                { FeatureFlags.soundMode.set(0) },
                FeatureFlags.soundMode.get() == 1
                        || FeatureFlags.soundMode.get() == 2
            )
        }
        binding.musicSwitch.apply {
            // Music on sets mode 1 and off falls back to 2, keeping sounds. For example, from mode
            // 1, music off gives 2 and the sounds switch stays on; sounds off then gives 0.
            bindSwitch(
                this,
                { FeatureFlags.soundMode.set(1) },
                { FeatureFlags.soundMode.set(2) },
                FeatureFlags.soundMode.get() == 1
            )
        }

        binding.chatTextView.apply {
            text = getString("chat_settings_title")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
        }

        binding.musicSwitchTextView.apply {
            text = getString("settings_music")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
        }

        binding.soundsSwitchTextView.apply {
            text = getString("settings_sounds")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
        }

        binding.notifSwitchTextView.apply {
            text = getString("settings_notifications")
            setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
        }

        // Each row forwards its click to its switch, so tapping anywhere on the row toggles it and
        // runs the same on/off action.
        binding.llNotifSwitch.apply {
            addPressEffect(this)
            setOnClickListener { binding.notifSwitch.performClick() }
        }

        binding.llSoundsSwitch.apply {
            addPressEffect(this)
            setOnClickListener { binding.soundsSwitch.performClick() }
        }

        binding.llMusicSwitch.apply {
            addPressEffect(this)
            setOnClickListener { binding.musicSwitch.performClick() }
        }

        binding.llChatSwitch.apply {
            addPressEffect(this)
            setOnClickListener { binding.chatSwitch.performClick() }
        }

        binding.logOutTextView.apply {
            addPressEffect(this)
            // The underline span covers the whole label, from 0 to its length.
            text = SpannableString(getString("settings_facebook_logout")).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        }

        binding.ccpaText.text = getString("ccpa_side_menu_message")

        binding.facebookButtonTextView.text = getString("login_signup_facebook")

        binding.googleButtonTextView.text = getString("login_signup_google")

        binding.termsTextView.apply {
            addPressEffect(this)
            text = getString("settings_terms")
        }

        binding.privacyPolicyTextView.apply {
            addPressEffect(this)
            text = getString("settings_privacy")
        }

        // Fills the localized version template with a literal version string.
        binding.versionTextView.text = String.format(getString("settings_version"), "5.7.660.0")

        // The show* flags hide either just a switch or a whole row; each observer maps true to
        // VISIBLE and false to GONE.
        FeatureFlags.showMusicSwitch.observe { show ->
            binding.musicSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        FeatureFlags.showSoundsSwitch.observe { show ->
            binding.soundsSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        FeatureFlags.showNotificationsSwitch.observe { show ->
            binding.notifSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        // Both account flags lead to the same branch. setMode does not re-run it, so a mode change
        // shows up only on the next emission of either flag.
        FeatureFlags.isGuest.observe {
            if (currentMode == Mode.LOBBY) updateVisibility(binding) else setLoggedOutViews(binding)
        }.addTo(compositeDisposable)

        FeatureFlags.isFacebookLoggedIn.observe {
            if (currentMode == Mode.LOBBY) updateVisibility(binding) else setLoggedOutViews(binding)
        }.addTo(compositeDisposable)

        // Re-syncs both switches from one mode value: mode 1 gives both on, 2 gives sounds only,
        // and 0 gives both off.
        FeatureFlags.soundMode.observeChanges { mode ->
            binding.musicSwitch.setInitialState(mode == 1)
            binding.soundsSwitch.setInitialState(mode == 1 || mode == 2)
        }.addTo(compositeDisposable)

        FeatureFlags.notificationsEnabled.observeChanges { enabled ->
            binding.notifSwitch.setInitialState(enabled)
        }.addTo(compositeDisposable)

        FeatureFlags.chatEnabled.observeChanges { enabled ->
            binding.chatSwitch.setInitialState(enabled)
        }.addTo(compositeDisposable)

        // Only the displayed switch states are reset to off; no flag is written here.
        FeatureFlags.resetSettings.observe {
            binding.musicSwitch.setInitialState(false)
            binding.soundsSwitch.setInitialState(false)
            binding.notifSwitch.setInitialState(false)
            binding.chatSwitch.setInitialState(false)
        }.addTo(compositeDisposable)

        FeatureFlags.showVip.observe { show ->
            binding.vipTextView.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        FeatureFlags.showVideos.observe { show ->
            binding.videosTextView.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        FeatureFlags.showMusicRow.observe { show ->
            binding.llMusicSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        FeatureFlags.showNotificationsRow.observe { show ->
            binding.llNotifSwitch.visibility = if (show) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        binding.closeIconImage.setOnClickListener { clickListener(DrawerAction.CLOSE) }

        binding.developerMenuImageView.setOnClickListener { clickListener(DrawerAction.DEVELOPER_MENU) }

        binding.privacyPolicyTextView.setOnClickListener { clickListener(DrawerAction.PRIVACY_POLICY) }

        binding.termsTextView.setOnClickListener { clickListener(DrawerAction.TERMS) }

        binding.googleButtonHolder.setOnClickListener { clickListener(DrawerAction.GOOGLE_LOGIN) }

        binding.logOutTextView.setOnClickListener { clickListener(DrawerAction.LOG_OUT) }

        binding.facebookButtonHolder.setOnClickListener { clickListener(DrawerAction.FACEBOOK_LOGIN) }

        binding.ccpaRoot.setOnClickListener { clickListener(DrawerAction.CCPA) }

        binding.supportTextView.setOnClickListener { clickListener(DrawerAction.FAQ) }

        binding.videosTextView.setOnClickListener { clickListener(DrawerAction.VIDEOS) }

        binding.newsTextView.setOnClickListener { clickListener(DrawerAction.NEWS) }

        binding.deliveryDetailsTextView.setOnClickListener { clickListener(DrawerAction.SETTINGS) }
    }

    /**
     * The width is always forced to exactly drawerWidth, whatever the parent offers, and the
     * height spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(drawerWidth, View.MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    /**
     * Only stores the mode; the views change on the next isGuest or isFacebookLoggedIn emission.
     */
    fun setMode(mode: Mode) {
        currentMode = mode
    }

    /**
     * Replaces any earlier callback. This overload takes a DrawerAction lambda, not a
     * View.OnClickListener.
     */
    fun setOnClickListener(onClick: (DrawerAction) -> Unit) {
        clickListener = onClick
    }

    /**
     * The on/off callbacks are attached before setInitialState, so the switch holds both actions
     * when its start state is applied.
     */
    fun bindSwitch(
        switchView: SwitchViewV2,
        onSwitchOn: () -> Unit,
        onSwitchOff: () -> Unit,
        isOn: Boolean
    ) {
        with(switchView) {
            onSwitchOnAction = onSwitchOn
            onSwitchOffAction = onSwitchOff
            setInitialState(isOn)
        }
    }

    /**
     * Reads both account flags at call time. Guest without Facebook shows Google, Facebook and no
     * logout. Non-guest with Facebook shows only logout. Non-guest without Facebook shows Facebook
     * and logout but not Google.
     */
    private fun updateVisibility(drawerBinding: SettingsDrawerBinding) {
        val useAFacebookButton = FeatureFlags.isGuest.get()
        val useBFacebookButton = FeatureFlags.isFacebookLoggedIn.get()

        drawerBinding.googleButtonHolder.visibility = if (!useBFacebookButton && useAFacebookButton) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Facebook is hidden only for a non-guest who is already logged in with Facebook.
        val visibility = (useAFacebookButton || !useBFacebookButton)

        setViewsVisibility(
            visibility, false,
            drawerBinding.facebookButtonHolder,
            drawerBinding.facebookButtonTextView
        )

        // Logout shows for every non-guest, whatever the Facebook state.
        drawerBinding.logOutTextView.visibility = if (useAFacebookButton) View.GONE else View.VISIBLE

        // CCPA options are only offered to users in California.
        drawerBinding.ccpaRoot.visibility = if (
            FeatureFlags.userCountry == Locale.US.country
            && FeatureFlags.userState == "CA"
        ) View.VISIBLE else View.GONE
    }

    /**
     * Used outside LOBBY mode: hides all login, logout and CCPA views together, whatever the
     * account flags hold.
     */
    private fun setLoggedOutViews(drawerBinding: SettingsDrawerBinding) {
        setViewsVisibility(
            false, true,
            drawerBinding.logOutTextView,
            drawerBinding.facebookButtonHolder,
            drawerBinding.facebookButtonTextView,
            drawerBinding.googleButtonHolder,
            drawerBinding.googleButtonTextView,
            drawerBinding.ccpaRoot
        )
    }

    /**
     * Only LOBBY computes login visibility from the account flags; every other mode hides those
     * views.
     */
    enum class Mode {

        LOBBY,

        OTHER
    }
}
