/*
 * A navigation drawer view that inflates the drawer layout into itself and sets up localized
 * labels, text shadows, press effects, four settings switches with their rows, and menu click
 * listeners, all inside the constructor. During construction it also subscribes to user-setting
 * streams and adds each subscription to the inherited disposableBag, so the views can follow those
 * settings. The binding field is assigned only at the end of init. After that, setMode stores a
 * DrawerMode and reapplies visibility through applyMode. applyMode uses the chat and notification
 * flag, the first-FTUE flag, locale and country to choose which sign-in, logout and CCPA views
 * show, while onMeasure pins the width.
 */
package com.synorio.norbevex.ui.main.drawers

import analytics.AnalyticsEvents

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout

import common.BaseDrawerLayout

import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.subscription.isNonSubscriberWithFeature
import com.synorio.norbevex.model.local.subscription.isSubscriber
import com.synorio.norbevex.util.view.SwitchViewV2

import databinding.LayoutDrawerBinding

import drawer.BalanceObserver
import drawer.CcpaStateObserver
import drawer.ChatAndNotifStateObserver
import drawer.ChatObserver
import drawer.ChatSwitchOff
import drawer.ChatSwitchOn
import drawer.DrawerClickListener
import drawer.DrawerMenuClickListener
import drawer.FtueUserObserver
import drawer.MusicSwitchOff
import drawer.MusicSwitchOn
import drawer.NotifOrMusicRowListener
import drawer.NotificationsObserver
import drawer.NotificationsSwitchOff
import drawer.NotificationsSwitchOn
import drawer.PlayerTypeObserver
import drawer.SoundModeObserver
import drawer.SoundsOrChatRowListener
import drawer.SoundsSwitchOff
import drawer.SoundsSwitchOn
import drawer.SubscriptionObserver
import drawer.UserImageObserver
import drawer.UserNameObserver
import drawer.WinCountObserver
import drawer.XpObserver

import effects.addPressEffect

import java.util.Locale

import menu.DrawerItem

import metrics.ScreenMetrics

import mode.DrawerMode

import rx.subscribeTo
import rx.subscribeToChanges

import settings.UserSettings

import time.TimeFormatter.now as currentTimestamp

import viewutils.applyGradientEnd
import viewutils.applyGradientStart
import app.ui.util.setVisibilityState as setViewsVisible

class ConstraintSettingsDrawerLayout(context: Context, attrs: AttributeSet?) :
        BaseDrawerLayout(context, attrs, 0) {

    /**
     * Starts as a no-op lambda, so invoking it before setOnClickListener assigns a handler does
     * nothing.
     */
    var onClick: (DrawerItem) -> Unit = {}
    /**
     * Used as the compound drawable padding on the VIP, balance and win count labels.
     */
    val drawablePadding = q_2.dimensionPixels(R.dimen.common_8dp)
    /**
     * Passed as both the x and y offset of every label's shadow layer, so shadows fall diagonally
     * down and right by the same amount.
     */
    val shadowOffset = q_2.dimension(R.dimen.common_1dp)
    val shadowRadius = q_2.dimension(R.dimen.common_2dp)
    val shadowColor = q_2.color(R.color.colorDrawerBlack)

    /**
     * As a JVM field it has no generated setter, so assigning it directly stores the mode without
     * calling applyMode; setMode is the path that also updates the views. The default falls into
     * applyMode's non-FULL branch.
     */
    @JvmField
    var mode: DrawerMode = DrawerMode.WITHOUT_SOCIAL_AUTH
    /**
     * Stays null until the init block finishes, which is why setMode checks it before calling
     * applyMode.
     */
    var binding: LayoutDrawerBinding? = null
    var viewIdHint: Int = 0

    companion object {
        @JvmStatic
        fun logSoundsToggle(layout: ConstraintSettingsDrawerLayout) {
            val soundMode = UserSettings.soundMode.get()
            val soundsOn = soundMode != 0
            val musicOn = soundMode == 1
            val params = hashMapOf(
                    "user_id" to UserSettings.userId,
                    "timestamp" to currentTimestamp().toString(),
                    "sounds" to soundsOn.toString(),
                    "music" to musicOn.toString()
            )
            // Because of the safe call, nothing is logged when no event named sounds_toggle is
            // found.
            AnalyticsEvents.find("sounds_toggle")?.log(params)
        }

        @JvmStatic
        fun updateVipState(layout: ConstraintSettingsDrawerLayout, binding: LayoutDrawerBinding) {
            if (isSubscriber()) {
                layout.updateClubber(binding, true)
                binding.vipTextView.visibility = View.GONE
            } else if (isNonSubscriberWithFeature()) {
                layout.updateClubber(binding, false)
                binding.vipTextView.visibility = View.GONE
            } else {
                binding.norbevexClubberImage.visibility = View.GONE
                binding.norbevexClubberLock.visibility = View.GONE
                binding.vipTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both callbacks are assigned before the initial state is set, so the switch already holds its
     * handlers when setInitialState runs.
     */
    fun bindSwitch(v: SwitchViewV2, onSwitchOn: () -> Unit, onSwitchOff: () -> Unit, initialState: Boolean) {
        v.onSwitchOn = onSwitchOn
        v.onSwitchOff = onSwitchOff
        v.setInitialState(initialState)
    }

    /**
     * The image is made visible in every case, and selected decides the lock. true shows a
     * selected image with no lock; false shows an unselected image with the lock visible.
     */
    fun updateClubber(binding: LayoutDrawerBinding, selected: Boolean) {
        binding.norbevexClubberImage.apply {
            isSelected = selected
            visibility = View.VISIBLE
        }
        binding.norbevexClubberLock.visibility = if (selected) View.GONE else View.VISIBLE
    }

    /**
     * Only FULL computes visibility from settings; every other mode passes false for all five
     * account and CCPA views in one call.
     */
    fun applyMode(binding: LayoutDrawerBinding) {
        when (mode) {
            DrawerMode.FULL -> {
                val chatAndNotifEnabled = UserSettings.chatAndNotifEnabled.get()
                val isFirstFtueUser = UserSettings.isFirstFtueUser.get()

                // The Google button shows only when chat and notifications are enabled and the
                // user is not a first FTUE user. For example, a first FTUE user with chat enabled
                // still gets GONE.
                binding.googleButtonHolder.visibility = if (isFirstFtueUser || !chatAndNotifEnabled) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The Facebook views receive true unless the user is a first FTUE user with chat
                // and notifications disabled.
                setViewsVisible(
                        chatAndNotifEnabled || !isFirstFtueUser,
                        false,
                        binding.facebookButtonHolder,
                        binding.facebookButtonTextView
                )

                // The logout link is the opposite of the chat and notification flag: it is visible
                // only while that flag is false.
                binding.logOutTextView.visibility = if (chatAndNotifEnabled) View.GONE else View.VISIBLE

                val locale = UserSettings.locale
                val isUS = locale == Locale.US.getCountry()

                val country = UserSettings.country
                val isCAmLocale = country == "CA"

                // Locale.US.getCountry() is "US", so CCPA appears only when the stored locale
                // equals "US" and the stored country equals "CA" at the same time.
                binding.ccpaRoot.visibility = if (isUS && isCAmLocale) View.VISIBLE else View.GONE
            }
            else -> {
                setViewsVisible(
                        false,
                        true,
                        binding.logOutTextView,
                        binding.facebookButtonHolder,
                        binding.facebookButtonTextView,
                        binding.googleButtonHolder,
                        binding.ccpaRoot
                )
            }
        }
    }

    /**
     * The incoming width spec is ignored and replaced by an EXACTLY spec of
     * ScreenMetrics.drawerWidth, so the drawer keeps that width whatever the parent offers; height
     * passes through unchanged.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(ScreenMetrics.drawerWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
        )
    }

    /**
     * Called before init has assigned binding, this only records the mode.
     */
    fun setMode(mode: DrawerMode) {
        this.mode = mode
        binding?.let { applyMode(it) }
    }

    fun setOnClickListener(onClick: (DrawerItem) -> Unit) {
        this.onClick = onClick
    }

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // single child of this view, which the binding is then bound to.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_drawer, this, false)
        addView(v)

        LayoutDrawerBinding.bind(v).also { b ->
            b.xpView.setProgressBg(R.drawable.background_progress_profile)
            b.tierProgressView.setProgressBg(R.drawable.background_progress_profile)
            // This block is skipped entirely when the tier progress view has no binding.
            b.tierProgressView.binding?.apply {
                progressBackground.apply {
                    // Both gradient ends receive the same progressColor, so the progress
                    // background renders as one flat color.
                    applyGradientStart(b.tierProgressView.progressColor)
                    applyGradientEnd(b.tierProgressView.progressColor)
                }
                verticalEndGuideline.setGuidelinePercent(0.19f)
                horizontalBottomGuideline.setGuidelinePercent(0.63f)
                verticalStartGuideline.setGuidelinePercent(0.26f)
                tierEggImage.apply {
                    // A 1:1 dimension ratio keeps the tier egg square. Writing the params back
                    // through layoutParams is what makes the change take effect.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "1:1"
                    layoutParams = params
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            b.vipTextView.text = q_2.text("vip_vip")
            b.vipTextView.compoundDrawablePadding = drawablePadding
            b.userBalanceTextView.compoundDrawablePadding = drawablePadding
            b.winCountTextView.compoundDrawablePadding = drawablePadding
            b.deliveryDetailsTextView.apply {
                text = q_2.text("main_menu_settings")
                // The arguments are radius, dx, dy and color; the same shadow is reused for every
                // menu and switch label below.
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
                addPressEffect(this)
            }
            b.newsTextView.apply {
                addPressEffect(this)
                text = q_2.text("main_menu_news")
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            b.videosTextView.apply {
                addPressEffect(this)
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
                text = q_2.text("main_menu_videos")
            }
            b.supportTextView.apply {
                addPressEffect(this)
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
                text = q_2.text("main_menu_faq")
            }
            // The chat switch takes shared callback objects, while the other three switches get
            // callbacks constructed with this layout.
            bindSwitch(
                    b.chatSwitch,
                    ChatSwitchOn,
                    ChatSwitchOff,
                    UserSettings.chatEnabled.get()
            )
            bindSwitch(
                    b.notifSwitch,
                    NotificationsSwitchOn(this),
                    NotificationsSwitchOff(this),
                    UserSettings.notificationsEnabled.get()
            )
            // The sounds switch starts on for soundMode 1 or 2, while the music switch below
            // starts on only for 1. So mode 2 shows sounds on and music off, and mode 0 shows both
            // off.
            bindSwitch(
                    b.soundsSwitch,
                    SoundsSwitchOn(this),
                    SoundsSwitchOff(this),
                    UserSettings.soundMode.get() == 1 || UserSettings.soundMode.get() == 2
            )

            bindSwitch(
                    b.musicSwitch,
                    MusicSwitchOn(this),
                    MusicSwitchOff(this),
                    UserSettings.soundMode.get() == 1
            )
            b.chatTextView.apply {
                text = q_2.text("chat_settings_title")
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            b.musicSwitchTextView.apply {
                text = q_2.text("settings_music")
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            b.soundsSwitchTextView.apply {
                text = q_2.text("settings_sounds")
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            b.notifSwitchTextView.apply {
                text = q_2.text("settings_notifications")
                setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)
            }
            // Each row listener type is shared by two rows and told apart by its integer argument:
            // notifications 0 and music 1 here, sounds 0 and chat 1 in SoundsOrChatRowListener.
            b.llNotifSwitch.apply {
                addPressEffect(this)
                setOnClickListener(NotifOrMusicRowListener(b, 0))
            }
            b.llSoundsSwitch.apply {
                addPressEffect(this)
                setOnClickListener(SoundsOrChatRowListener(b, 0))
            }
            b.llMusicSwitch.apply {
                addPressEffect(this)
                setOnClickListener(NotifOrMusicRowListener(b, 1))
            }
            b.llChatSwitch.apply {
                addPressEffect(this)
                setOnClickListener(SoundsOrChatRowListener(b, 1))
            }
            b.logOutTextView.apply {
                addPressEffect(this)
                // The underline spans from index 0 to the full length, covering the whole logout
                // label.
                text = SpannableString(q_2.text("settings_facebook_logout")).also {
                    it.setSpan(UnderlineSpan(), 0, it.length, 0)
                }
            }
            b.ccpaText.text = q_2.text("ccpa_side_menu_message")
            b.facebookButtonTextView.text = q_2.text("login_signup_facebook")
            b.googleButtonTextView.text = q_2.text("login_signup_google")
            b.termsTextView.apply {
                addPressEffect(this)
                text = q_2.text("settings_terms")
            }
            b.privacyPolicyTextView.apply {
                addPressEffect(this)
                text = q_2.text("settings_privacy")
            }
            b.versionTextView.apply {
                text = q_2.formattedText("settings_version", "7.3.900.0")
            }
            // Every subscription goes into disposableBag so it can be disposed along with the
            // drawer. Observers built with this can call back into the layout, for example through
            // updateClubber or applyMode.
            disposableBag.add(
                    UserSettings.userName.subscribeTo(onNext = UserNameObserver(b))
            )
            disposableBag.add(
                    UserSettings.userImage.subscribeTo(onNext = UserImageObserver(b))
            )
            disposableBag.add(
                    UserSettings.playerType.subscribeTo(onNext = PlayerTypeObserver(b, this))
            )
            disposableBag.add(
                    UserSettings.subscriptionState.subscribeTo(onNext = SubscriptionObserver(this, b))
            )
            disposableBag.add(
                    UserSettings.chatAndNotifEnabled.subscribeTo(onNext = ChatAndNotifStateObserver(this))
            )
            disposableBag.add(
                    UserSettings.isFirstFtueUser.subscribeTo(onNext = FtueUserObserver(this))
            )
            // The sound mode, notification and chat streams use subscribeToChanges, while the
            // other streams use subscribeTo.
            disposableBag.add(
                    UserSettings.soundMode.subscribeToChanges(onNext = SoundModeObserver(b))
            )
            disposableBag.add(
                    UserSettings.notificationsEnabled.subscribeToChanges(onNext = NotificationsObserver(b))
            )
            disposableBag.add(
                    UserSettings.chatEnabled.subscribeToChanges(onNext = ChatObserver(b))
            )
            disposableBag.add(
                    UserSettings.ccpaEnabled.subscribeTo(onNext = CcpaStateObserver(b))
            )
            disposableBag.add(
                    UserSettings.balance.subscribeTo(onNext = BalanceObserver(b))
            )
            disposableBag.add(
                    UserSettings.winCount.subscribeTo(onNext = WinCountObserver(b))
            )
            disposableBag.add(
                    UserSettings.xpProgress.subscribeTo(onNext = XpObserver(b))
            )

            // The same integer means different things for the two listener types. For example, 3
            // with DrawerClickListener is attached to privacy policy and 3 with
            // DrawerMenuClickListener to terms, so changing a pair means checking both the type
            // and the number.
            b.closeIconImage.setOnClickListener(DrawerClickListener(this, 0))
            b.developerMenuImageView.setOnClickListener(DrawerMenuClickListener(this, 2))
            b.privacyPolicyTextView.setOnClickListener(DrawerClickListener(this, 3))
            b.termsTextView.setOnClickListener(DrawerMenuClickListener(this, 3))
            b.googleButtonHolder.setOnClickListener(DrawerClickListener(this, 4))
            b.logOutTextView.setOnClickListener(DrawerMenuClickListener(this, 4))
            b.facebookButtonHolder.setOnClickListener(DrawerClickListener(this, 5))
            b.ccpaRoot.setOnClickListener(com.appboy.ui.widget.b_2(this, b, 10))
            b.supportTextView.setOnClickListener(DrawerClickListener(this, 6))
            b.videosTextView.setOnClickListener(DrawerMenuClickListener(this, 5))
            b.newsTextView.setOnClickListener(DrawerMenuClickListener(this, 0))
            b.deliveryDetailsTextView.setOnClickListener(DrawerClickListener(this, 1))
            b.userIconImage.setOnClickListener(DrawerMenuClickListener(this, 1))
            b.norbevexClubberImage.setOnClickListener(DrawerClickListener(this, 2))

            // Assigned last, after every view is configured, so setMode only reaches applyMode
            // once the binding is complete.
            this.binding = b
        }
    }
}
