/*
 * Shows one machine's details from its navigation arguments: prize images in a pager with tabs,
 * cost or key amount, exchange value, tier, mechanism image, last winner and a clock counting up
 * from the last win. onCreateView inflates the binding, and onViewCreated fills the views from the
 * arguments and sends clicks to the view model. It then hooks LiveData observers and coroutine
 * collectors that feed machine updates, popups, loading flags and pager positions back into the
 * views. Every late callback reaches the views through the nullable binding, so once clearBinding
 * has run those updates do nothing. The clock keeps one Rx ticker at a time, replaced on each
 * updateTimer call.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.analytics
import com.synorio.norbevex.model.api.shopify.ExchangeValueModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.google.android.material.tabs.TabLayoutMediator
import viewclicks.throttledClicks
import app.ui.binding2.GameLobbyBinding
import imageloading.loadCircleResource
import imageloading.loadImageWithSize
import app.machineinfo.InjectedMachineInfoDialogBase
import app.machineinfo.LastWinnerUpdater
import app.machineinfo.MachineInfoDialogArgs
import app.machineinfo.MachineInfoObserveCoroutine
import app.machineinfo.ForwardToPopup
import app.machineinfo.PopupShower
import app.machineinfo.PrizeInfoAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import livedata.LiveDataObservers
import app.util.dateformat.TimeFormatter
import app.norbevex.StringResources
import app.norbevex.TierUiUtils
import app.ui.util.setVisibilityState
import java.util.concurrent.TimeUnit

class MachineInfoDialog :
    InjectedMachineInfoDialogBase<GameLobbyBinding>() {

    /**
     * Once this sets binding to null, the observers, collectors and tickers below skip their view
     * updates because they go through binding?.
     */
    override fun clearBinding() {
        binding = null
    }

    internal val viewModel: MachineInfoViewModel by viewModels()

    internal val args: MachineInfoDialogArgs by navArgs()

    internal var binding: GameLobbyBinding? = null

    /**
     * Kept so updateTimer can dispose the running ticker before it starts the next one.
     */
    private var timerSubscription: Disposable? = null

    /**
     * Set in onViewCreated from the lobby model; reading it before then throws, as it is lateinit.
     */
    internal lateinit var dynamicMachineModel: DynamicFirebaseMachineModel
    internal lateinit var machineFromLobby: MergedMachinePrizeModel
    /**
     * When null, the exchange views are not shown and the name and description get the wider
     * layout weights.
     */
    private var exchangeValue: ExchangeValueModel? = null
    /**
     * Kept so the mediator can be detached in onDestroyView and before a new one is attached in
     * onViewCreated.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the root is returned to the fragment, which attaches it.
        val viewBinding = GameLobbyBinding.inflate(inflater, container, false)
        binding = viewBinding

        return viewBinding.root
    }

    override fun onDestroyView() {
        // The mediator is detached and the pager adapter cleared before the view goes, so neither
        // stays tied to the old view; onViewCreated builds a fresh pair.
        binding?.let {
            tabMediator?.detach()
            tabMediator = null
            it.machineInfoPrizesPager.adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Machine observation is restarted on every resume, not only on first show.
        viewModel.observeDynamicMachine()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        machineFromLobby = args.machineModel

        exchangeValue = args.prizeModel.exchangeValue

        // Built from the lobby data so the last winner and the clock have values before any live
        // update arrives.
        dynamicMachineModel = DynamicFirebaseMachineModel(machineFromLobby)

        binding?.run {
            loadCircleResource(R.drawable.machine_info_background, backgroundView)
            loadCircleResource(R.drawable.machine_info_green_button_up, watchImage)
            loadCircleResource(R.drawable.green_button, playImage)
            loadCircleResource(R.drawable.machine_info_coin_up, machineInfoCoinImage)
            loadCircleResource(R.drawable.machine_info_black_background, blackBackground)
            loadCircleResource(R.drawable.machine_info_queue_icon, queueIcon)
            loadCircleResource(R.drawable.machine_info_divider, queueDivider)
            loadCircleResource(R.drawable.machine_info_eye_icon, watcherIcon)
            loadCircleResource(R.drawable.machine_info_divider, watcherDivider)
            loadCircleResource(R.drawable.machine_info_prize_icon, prizeIcon)

            prizeText.text =
                StringResources.getFirebaseString("machine_info_last_win")
            machineInfoLastWinnerName.text = dynamicMachineModel.lastWinnerName
            machineInfoLastWinnerAvatar.setAvatar(dynamicMachineModel.lastWinnerAvatar)
            watcherText.text =
                StringResources.getFirebaseString("machine_info_viewers")
            queueText.text =
                StringResources.getFirebaseString("machine_info_in_line")
            playTitle.text =
                StringResources.getFirebaseString("machine_info_play_button")

            watchTitle.text =
                StringResources.getFirebaseString("machine_info_watch_button")

            val exchangeValueTitle =
                StringResources.getFirebaseString("machine_info_exchange_value_title")
            exchangeTitle.text = exchangeValueTitle

            closeImage.setOnClickListener {
                dismiss()
            }

            // The throttled click subscriptions are stored in the view model's disposables rather
            // than tied to this view.
            viewModel.disposables.add(
                throttledClicks(watchImage)
                    .subscribe {
                        viewModel.onWatchClicked()
                    }
            )

            viewModel.disposables.add(
                throttledClicks(playImage)
                    .subscribe {
                        viewModel.onPlayClicked()
                    }
            )

            // A plain listener, so taps on this icon reach onPlayClicked without throttling.
            playIcon.setOnClickListener {
                viewModel.onPlayClicked()
            }

            machineInfoFavoriteImage.setOnClickListener {
                // The current selected state is passed in, and the isInWishlist observer below
                // sets the new state on the image.
                viewModel.toggleActiveWishlist(machineInfoFavoriteImage.isSelected)
            }

            // Key-prize machines show a key amount in place of the cost, the coin image and the
            // exchange views.
            if (machineFromLobby.isKeyPrize()) {
                val prize = machineFromLobby

                machineInfoKeysMachine.visibility = View.VISIBLE
                machineInfoCostTitle.visibility = View.GONE
                machineInfoCoinImage.visibility = View.GONE

                setVisibilityState(
                    false,
                    true,
                    machineInfoExchangeValue,
                    exchangeCoinImage,
                    exchangeTitle
                )

                // The amount is placed into the won_dialog_freebie_ticket_format string resource.
                machineInfoKeysMachineAmount.text = String.format(
                    root.resources.getString(
                        R.string.won_dialog_freebie_ticket_format
                    ),
                    prize.keysAmount
                )
            } else {
                val isGameOn = dynamicMachineModel.isGameOn
                // INVISIBLE rather than GONE keeps the view's space in the layout when no game is
                // on.
                gameOnView.visibility = if (isGameOn) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // The animator invalidates the view on each update so the colour change is
                // redrawn, and it is started even when the view is invisible.
                gameOnView.colorAnimator.also { animator ->
                    animator.addUpdateListener { gameOnView.invalidate() }
                    animator.start()
                }

                val prizeModel = args.prizeModel

                val description = prizeModel.description

                machineInfoPrizeDescription.text = description

                val images = prizeModel.images

                val adapter = PrizeInfoAdapter(
                    requireContext(),
                    images,
                )
                machineInfoPrizesPager.adapter = adapter
                // Tabs and auto-scroll appear only with two or more images; with three images,
                // auto-scroll gets lastIndex 2.
                machineInfoPrizesTabs.visibility =
                    if (images.size < 2) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                if (images.size > 1) {
                    viewModel.startPrizesAutoScroll(images.lastIndex)
                }

                // Any earlier mediator is detached before a new one is attached, and the empty tab
                // lambda leaves the tabs without text or icons.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(
                    machineInfoPrizesTabs,
                    machineInfoPrizesPager,
                ) { _, _ -> }
                    .apply { attach() }

                val machine = machineFromLobby

                machineInfoRegularMachine.visibility = View.VISIBLE

                val tier = machine.prizeSkillTier
                TierUiUtils.applyTierBackground(machineInfoPrizeBackground, tier)
                loadCircleResource(TierUiUtils.tierBadgeDrawable(tier), machineInfoTierBadge)

                machineInfoPrizeName.text = machine.prizeShortName

                // A null exchangeValue leaves the text null, and the same null check hides these
                // views just below.
                machineInfoExchangeValue.text = exchangeValue?.getExchangeString()

                val isExchangeValue = exchangeValue != null

                setVisibilityState(
                    isExchangeValue,
                    true,
                    machineInfoExchangeValue,
                    exchangeCoinImage,
                    exchangeTitle
                )

                // Prize description and name layout weights depend on whether the exchange value is shown
                binding?.run {
                    machineInfoPrizeDescription.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // With the exchange value shown the weights are 0.5 and 0.8, otherwise 0.8
                        // and 1.1, so the text takes the space freed by the hidden exchange views.
                        horizontalWeight = if (isExchangeValue) 0.5f else 0.8f
                    }
                    machineInfoPrizeName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        horizontalWeight = if (isExchangeValue) 0.8f else 1.1f
                    }
                }

                machineInfoCostTitle.text = machine.cost.toString()

                machineInfoFavoriteImage.visibility =
                    if (machine.flags.vip && viewModel.favouritesEnabled() && !machine.isGoldenGiftBox && args.prizeModel.shouldShowFavourite) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                val mechanism = machine.mechanismType
                // The image is taken from the first mechanism type matching this machine; if the
                // list is null or has no match, an empty string is passed alongside the default
                // claw drawable.
                val mechanismImage = viewModel.machineRepository3.mechanismTypes
                    ?.firstOrNull { it.type == mechanism }
                    ?.image ?: ""
                loadImageWithSize(
                    4,
                    machineInfoMechanismType,
                    R.drawable.mechanism_default_claw,
                    mechanismImage,
                )
            }
            // Starts the clock from the last-win time in the lobby data; live updates restart it
            // below.
            updateTimer(dynamicMachineModel.lastWinTimestamp)
        }

        with(viewModel) {
            // The view model gets its own copies of the machine and dynamic model before its
            // listeners start, so the analytics event and listeners see this machine.
            machineModel = machineFromLobby
            dynamicMachineModel = DynamicFirebaseMachineModel(machineFromLobby)
            val analyticsModel = machineModel.analytics(GameCurrency.COINS)
            eventHandler.logMachineEvent("exp_machine_info_opened", analyticsModel)
            setupMachineListener(machineFromLobby.machineId)
            observeWishlist(machineFromLobby.machineId)
            fetchFavoriteMachineState()
        }

        with(viewModel) {
            // The dialog's popups go to the activity's navigation view model, which shows them.
            popupQueue.observe(
                viewLifecycleOwner,
                LiveDataObservers.FunctionObserver(ForwardToPopup(PopupShower(this@MachineInfoDialog))::invoke)
            )

            itemModelForRubyFlameAnimationData.observe(viewLifecycleOwner, LiveDataObservers.FunctionObserver {
                binding?.watchersList?.setList(it)
            })

            isLoading.observe(viewLifecycleOwner, LiveDataObservers.FunctionObserver {
                // The watch button cannot be clicked while loading, which blocks repeat watch
                // requests.
                binding?.watchImage?.isClickable = !it
            })

            favouriteBlocked.observe(viewLifecycleOwner, LiveDataObservers.FunctionObserver {
                binding?.machineInfoFavoriteImage?.isClickable = !it
            })

            isInWishlist.observe(viewLifecycleOwner, LiveDataObservers.FunctionObserver {
                binding?.machineInfoFavoriteImage?.isSelected = it
            })

            wonDataAction.observe(viewLifecycleOwner, LiveDataObservers.FunctionObserver {
                if (it) {
                    // A true value clicks the play image in code, so it runs the same throttled
                    // path as a user tap.
                    binding?.playImage?.performClick()
                }
            })
        }

        // Play and watch requests from the view model, and the players at the machine.
        MachineInfoObserveCoroutine(viewLifecycleOwner.lifecycleScope, this).start()

        // This collector is tied to the view lifecycle;
        // updateTimer tolerates a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each update restarts the clock from that update's last-win timestamp, replacing the
            // previous ticker.
            viewModel.machineUpdates.collect { machine ->
                updateTimer(machine.lastWinTimestamp)
                // The last winner, the game-on mark and the dialog's kept model follow the machine.
                LastWinnerUpdater(this@MachineInfoDialog).invoke(machine)
            }
        }

        // Launched in the fragment's scope, but flowWithLifecycle collects only while the view
        // lifecycle is at least RESUMED, so page changes move the pager only while the dialog is
        // resumed.
        lifecycleScope.launch {
            viewModel.retryCounter
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { page ->
                    binding?.machineInfoPrizesPager?.currentItem = page
                }
        }
    }

    /**
     * Shows the time since updateTimestamp right away, then refreshes it every second with the
     * same timestamp, formatted as three zero-padded fields.
     */
    fun updateTimer(updateTimestamp: Long) {
        binding?.run {
            val time = TimeFormatter.now() - updateTimestamp
            timerText.text = TimeFormatter.formatDuration(time, "%02d:%02d:%02d")
        }

        // Disposing first keeps a single ticker running, so repeated calls never leave several
        // updating the same text.
        timerSubscription?.dispose()
        // The interval ticks on a background scheduler by default, so observeOn moves each text
        // update to the main thread.
        val subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding?.run {
                    val time = TimeFormatter.now() - updateTimestamp
                    timerText.text = TimeFormatter.formatDuration(time, "%02d:%02d:%02d")
                }
            }
        // The ticker is kept in the view model's disposables as well as in timerSubscription, so
        // either can stop it.
        viewModel.disposables.add(subscription)
        timerSubscription = subscription
    }
}
