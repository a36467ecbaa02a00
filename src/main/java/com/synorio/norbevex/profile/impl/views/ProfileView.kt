/*
 * A custom FrameLayout for a user profile screen: it inflates its layout into itself, and
 * setUiState fills that layout from one ProfileUiState. The state sets the avatar, tier badge,
 * balance counters, a shipping area, the sign-in block, a do-not-sell toggle and a developer
 * entry. Each state-driven area is first reset to hidden and then opened only for the current
 * case. Because of that, calling setUiState again with a new state leaves nothing showing from the
 * previous one. Click handling goes through listener objects that hold this view, and the view
 * exposes the no-op lambda properties a host assigns.
 */
package com.synorio.norbevex.profile.impl.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import buttons.ActionButtonClickHandler
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import fb.ProfileBinding
import imageloading.loadCircleImage
import ui.profile.listeners.ProfileCheckedChangeListener
import ui.profile.listeners.ProfileViewActionListener
import ui.profile.listeners.ProfileViewClickListener
import ui.profile.listeners.ProfileViewCounterClickListener
import ui.profile.listeners.ProfileViewIndexLambda
import ui.profile.listeners.ProfileViewSelectionLambda
import ui.profile.listeners.ProfileViewVoidLambda
import app.profile.AuthType
import app.profile.ProfileUiState
import app.profile.ShippingState
import java.lang.ref.WeakReference

/**
 * Takes the two-argument constructor, so the view can be declared in XML layouts and inflated by
 * the framework.
 */
class ProfileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ProfileBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated root this
        // view's single child, and that root is the view passed to bind.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_profile, this, false)
        addView(view)
        binding = ProfileBinding.bind(view)
    }

    var pendingCount: Int = DEFAULT_STATE

    /**
     * Each callback starts as an empty lambda, so calling one before the host assigns it does
     * nothing.
     */
    var onProfileClick: () -> Unit = {}
    var onCoinsClick: () -> Unit = {}
    var onKeysClick: () -> Unit = {}
    var onTicketsClick: () -> Unit = {}
    var onRewardsClick: () -> Unit = {}
    var onIndexSelected: (Int) -> Unit = {}
    var onClubberBannerClick: () -> Unit = {}
    var onFreeShippingClick: () -> Unit = {}
    var onEditShippingClick: () -> Unit = {}
    var onAuthClick: () -> Unit = {}
    var onAdditionalInfoClick: () -> Unit = {}
    var onSupportClick: () -> Unit = {}
    var onTermsClick: () -> Unit = {}
    var onPrivacyClick: () -> Unit = {}
    var onLogoutClick: () -> Unit = {}
    var onSettingsClick: () -> Unit = {}
    var onGoogleAuthClick: () -> Unit = {}
    var onFacebookAuthClick: () -> Unit = {}
    var onCloseClick: () -> Unit = {}
    var onDeveloperMenuClick: () -> Unit = {}
    var onDoNotSellClick: () -> Unit = {}

    /**
     * Runs when authMethod is FACEBOOK: it hides the sign-in title and the auth container, and
     * both provider groups stay hidden from the reset in setUiState.
     */
    private fun setupFacebookAuthMethod(binding: ProfileBinding) = with(binding) {
        signInTitleTextView.isVisible = false
        authContainerView.isVisible = false
    }

    /**
     * Runs for GUEST and opens the container with both the Facebook and the Google groups, each
     * with its own click listener.
     */
    private fun setupGuestAuthMethod(binding: ProfileBinding) = with(binding) {
        signInTitleTextView.text = a1_2.localizedString("new_profile_sign_in_with_options")
        authContainerView.isVisible = true

        facebookAuthGroup.isVisible = true

        profileFacebookAuth.setOnClickListener(ProfileViewActionListener(this@ProfileView, 3))

        authContainerView.isVisible = true
        googleAuthGroup.isVisible = true

        profileGoogleAuth.setOnClickListener(ProfileViewClickListener(this@ProfileView, 0))
    }

    /**
     * Runs for NONE: only the Facebook group is shown; the Google group stays hidden from the
     * reset in setUiState.
     */
    private fun setupNoFacebookAuthMethods(binding: ProfileBinding) = with(binding) {
        signInTitleTextView.text = a1_2.localizedString("new_profile_connect_with_facebook")

        authContainerView.isVisible = true
        facebookAuthGroup.isVisible = true

        profileFacebookAuth.setOnClickListener(ProfileViewActionListener(this@ProfileView, 3))
    }

    /**
     * The logout, privacy and terms labels are wrapped in createUnderlinedText, so they show as
     * underlined text; the other labels are plain.
     */
    private fun setupStaticStrings(binding: ProfileBinding) = with(binding) {
        editShippingInfoButtonText.text = a1_2.localizedString("new_profile_edit_shipping_info_CTA")
        supportButtonText.text = a1_2.localizedString("new_profile_support_CTA")
        logoutTextView.text = createUnderlinedText(a1_2.localizedString("new_profile_log_out_CTA"))
        privacyTextView.text = createUnderlinedText(a1_2.localizedString("new_profile_privacy_CTA"))
        termsTextView.text = createUnderlinedText(a1_2.localizedString("new_profile_terms_CTA"))
        doNotSellInformationTextView.text = a1_2.localizedString("new_profile_personal_information_sell")
    }

    /**
     * Rebuilds the whole screen from state; each call resets the conditional areas and replaces
     * listeners, so it can run for every new state without leftovers.
     */
    fun setUiState(state: ProfileUiState) = with(binding) {
        loadCircleImage(state.userPhoto, userIconImageView)
        // Tiers 1 to 9 pick their own badge, and any other value, such as 0, 12 or a negative
        // number, falls back to tier_badge_black_stroke_0.
        profileTierBadge.setImageResource(
            when (state.userTier) {
                1 -> R.drawable.tier_badge_black_stroke_1
                2 -> R.drawable.tier_badge_black_stroke_2
                3 -> R.drawable.tier_badge_black_stroke_3
                4 -> R.drawable.tier_badge_black_stroke_4
                5 -> R.drawable.tier_badge_black_stroke_5
                6 -> R.drawable.tier_badge_black_stroke_6
                7 -> R.drawable.tier_badge_black_stroke_7
                8 -> R.drawable.tier_badge_black_stroke_8
                9 -> R.drawable.tier_badge_black_stroke_9
                else -> R.drawable.tier_badge_black_stroke_0
            }
        )
        // isInvisible keeps the icon's space in the layout, so the layout does not shift between
        // clubbers and non-clubbers.
        profileClubIcon.isInvisible = !state.isUserClubber
        // Logout shows for every auth method except GUEST.
        logoutTextView.isVisible = state.authMethod != AuthType.GUEST
        profileUserName.text = state.userName
        versionCodeTextView.text = state.appVersion

        coinsBalanceView.apply {
            setReward(R.drawable.profile_coins, state.coinsBalance)
            setOnClickListener(ProfileViewCounterClickListener(this@ProfileView, 3))
        }
        val keysBalance = state.keysBalance
        // A null keysBalance removes the counter (GONE) and attaches no listener.
        if (keysBalance == null) {
            keysBalanceView.isVisible = false
        } else {
            keysBalanceView.apply {
                setOnClickListener(ProfileViewActionListener(this@ProfileView, 4))
                isVisible = true
                setReward(R.drawable.profile_key, keysBalance)
            }
        }
        ticketsBalanceView.apply {
            setReward(R.drawable.profile_tickets, state.ticketsBalance)
            setOnClickListener(ProfileViewClickListener(this@ProfileView, 5))
        }
        freeRoundsBalanceView.apply {
            setReward(R.drawable.profile_gumball, state.freeRoundsBalance)
            setOnClickListener(ProfileViewClickListener(this@ProfileView, 4))
        }
        val freePlayBalance = state.freePlaysBalance
        // A free-plays balance of -1 hides that counter; any other value, 0 included, is shown.
        if (freePlayBalance == -1) {
            freePlayBalanceView.isVisible = false
        } else {
            freePlayBalanceView.apply {
                setReward(R.drawable.balance_free_play, freePlayBalance)
                setOnClickListener(ProfileViewCounterClickListener(this@ProfileView, 4))
                isVisible = true
            }
        }

        // All three shipping areas are hidden before the when, so each branch only has to show its
        // own layout.
        profileClubberBanner.isVisible = false
        profileFreeShippingAvailableLayout.isVisible = false
        profileGetFreeShippingLayout.isVisible = false
        when (val shippingState = state.shippingState) {
            // Without a shipping state all three stay hidden.
            null -> Unit

            ShippingState.UnknownShippingState -> {
                profileClubberBanner.isVisible = true
                profileClubberBanner.setOnClickListener { onClubberBannerClick() }
            }

            is ShippingState.ShippingStateValue.HasFreeShippingState -> {
                profileFreeShippingAvailableLayout.isVisible = true

                // Both icons in this layout call the same lambda with the day count, so a tap on
                // either icon behaves the same.
                val onProfileFreeShippingAvailableClick =
                    ProfileViewIndexLambda(this@ProfileView)
                profileFreeShippingAvailableLayout.apply {
                    binding.secondaryIcon.setOnClickListener {
                        onProfileFreeShippingAvailableClick(shippingState.days)
                    }
                    binding.icon.setOnClickListener {
                        onProfileFreeShippingAvailableClick(shippingState.days)
                    }

                    binding.label.text =
                        a1_2.formatLocalizedString("new_profile_shipping_days_left", shippingState.days)
                }
            }

            is ShippingState.ShippingStateValue.NoFreeShippingState -> {
                profileGetFreeShippingLayout.isVisible = true

                val onProfileGetFreeShippingClickTopLevelCallback =
                    ProfileViewVoidLambda(this@ProfileView)
                val onProfileGetFreeShippingAvailableClick =
                    ProfileViewSelectionLambda(this@ProfileView)
                profileGetFreeShippingLayout.apply {
                    // Only created here; the instance is not kept
                    ActionButtonClickHandler(
                        onProfileGetFreeShippingClickTopLevelCallback,
                        WeakReference(binding.backgroundView),
                        WeakReference(binding.titleText)
                    )
                    binding.badgeIcon.setOnClickListener {
                        onProfileGetFreeShippingAvailableClick(shippingState.days)
                    }
                    binding.iconView.setOnClickListener {
                        onProfileGetFreeShippingAvailableClick(shippingState.days)
                    }

                    binding.titleText.text = shippingState.priceFormatted

                    // As an example, if daysText formats to "3 days", the subtitle becomes the
                    // localized get-for text, a space, then "3 days", and the yellow runs from the
                    // first match of "3 days" to the end.
                    val daysText = a1_2.formatLocalizedString("new_profile_shipping_days", shippingState.days)
                    binding.subtitleText.text = substringWithColor(
                        "${a1_2.localizedString("new_profile_shipping_get_for")} $daysText",
                        daysText,
                        ResourcesCompat.getColor(resources, R.color.profile_yellow_text_color, null)
                    )
                }
            }
        }

        // Static labels are set again on each call, so they pick up whatever a1_2 returns at that
        // time.
        setupStaticStrings(this)
        // These four lines reset the sign-in block; each auth branch then turns on only what it
        // needs, and only the FACEBOOK branch hides the title again.
        facebookAuthGroup.isVisible = false
        googleAuthGroup.isVisible = false
        authContainerView.isVisible = false
        signInTitleTextView.isVisible = true
        when (state.authMethod) {
            AuthType.FACEBOOK -> setupFacebookAuthMethod(this)
            AuthType.NONE -> setupNoFacebookAuthMethods(this)
            AuthType.GUEST -> setupGuestAuthMethod(this)
        }

        // When caUserInformation is null the toggle is hidden. When collectUserInformation is true
        // the toggle is visible, enabled and unchecked. When it is false the toggle is visible,
        // checked and disabled.
        val ccpa = state.caUserInformation
        val doNotSellInformationEnabled = ccpa?.collectUserInformation == true
        doNotSellInformationTextView.apply {
            isEnabled = doNotSellInformationEnabled
            isVisible = ccpa != null
            isChecked = ccpa != null && ccpa.collectUserInformation.not()
            setOnCheckedChangeListener(ProfileCheckedChangeListener(this@ProfileView, 0))
        }

        // The developer entry follows isDeveloper, but it gets its click listener below either
        // way.
        developerMenu.isVisible = state.isDeveloper

        // setOnClickListener replaces any earlier listener, so repeated setUiState calls never
        // stack handlers.
        supportButton.setOnClickListener(ProfileViewActionListener(this@ProfileView, 0))
        editShippingInfoButton.setOnClickListener(ProfileViewClickListener(this@ProfileView, 1))
        logoutTextView.setOnClickListener(ProfileViewCounterClickListener(this@ProfileView, 0))
        termsTextView.setOnClickListener(ProfileViewActionListener(this@ProfileView, 1))
        privacyTextView.setOnClickListener(ProfileViewClickListener(this@ProfileView, 2))
        settingsImageView.setOnClickListener(ProfileViewCounterClickListener(this@ProfileView, 1))
        closeProfileFrameLayout.setOnClickListener(ProfileViewActionListener(this@ProfileView, 2))
        developerMenu.setOnClickListener(ProfileViewClickListener(this@ProfileView, 3))
        userIconImageView.setOnClickListener(ProfileViewCounterClickListener(this@ProfileView, 2))
    }

    /**
     * Colors from the first match of substring through the end of source; setSpan rejects a
     * negative start, so substring has to occur in source.
     */
    private fun substringWithColor(
        source: String,
        substring: String,
        color: Int
    ): SpannableString {
        return SpannableString(source).apply {
            // With EXCLUSIVE_INCLUSIVE, text later inserted at the end of the span takes the
            // color, and text inserted at its start does not.
            setSpan(
                ForegroundColorSpan(color),
                source.indexOf(substring),
                source.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Underlines the whole value, from INDEX_START up to its length; INCLUSIVE_INCLUSIVE makes
     * text inserted at either edge underlined as well.
     */
    fun createUnderlinedText(value: String) =
        SpannableString(value)
            .apply {
                setSpan(UnderlineSpan(), INDEX_START, value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

    companion object {
        /**
         * DEFAULT_STATE is the starting value of pendingCount.
         */
        const val DEFAULT_STATE = 0

        private const val INDEX_START = 0
    }
}
