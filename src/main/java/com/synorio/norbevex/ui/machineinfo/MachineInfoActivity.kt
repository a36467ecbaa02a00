/*
 * Shows the details of one machine passed in through the intent extras: prize, last winner, cost,
 * exchange value, a "game on" animation and a running time since the last win. onCreate reads the
 * extras and fills the views. It then gives the machine to MachineInfoViewModel and observes its
 * popup, data and error LiveData, so later machine updates refresh game-on state, cost and the
 * timer. onResume adds a realtime subscription from MachineRepository that lasts until pause.
 * Touch, timer and realtime subscriptions are all added to the view model's compositeDisposable.
 */
package com.synorio.norbevex.ui.machineinfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.ExchangeValueModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import com.synorio.norbevex.model.firebase.game.MachineModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel

import app.common.core.databinding.MachineInfoBinding
import app.common.core.extensions.disposeIfNeeded
import app.common.core.extensions.getFormattedTime
import app.common.core.extensions.handleTouch
import app.common.core.extensions.loadImage
import app.common.core.extensions.localized
import app.common.core.extensions.subscribeUntilPause
import app.common.core.extensions.tierBadge
import app.common.core.helpers.ViewStateHelper
import app.common.core.repository.MachineRepository
import app.common.core.ui.base.AlertInfoDialog
import app.common.core.ui.base.BaseNavigator
import app.common.core.ui.base.LiveDataObserver
import app.common.core.ui.machineinfo.MachineInfoViewModel
import app.common.core.util.rx.NoOpDisposable
import app.common.core.util.view.animation.GameOnUpdateListener
import app.graphics.images.setImage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class MachineInfoActivity: AlertInfoDialog<MachineInfoViewModel, BaseNavigator>() {

    /**
     * Forwards every showPopup request to showPopupDialog; getPopupListener hands this object to
     * the base dialog.
     */
    private val popupListener = object : BaseNavigator {
        override fun showPopup(popupData: PopupModel?, onClick: ((Int) -> Unit)) {
            showPopupDialog(popupData, onClick)
        }
    }

    override fun getPopupListener(): BaseNavigator? {
        return popupListener
    }

    private lateinit var machineFromLobby: MachineModel
    private var exchangeValue: ExchangeValueModel? = null
    private lateinit var dynamicMachineModel: DynamicFirebaseMachineModel

    /**
     * Starts as NoOpDisposable so the first setupTimer call can dispose it without a null check.
     */
    private var timerDisposable: Disposable = NoOpDisposable

    private lateinit var binding: MachineInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing machine extra falls back to an empty MachineModel, so the lateinit field is
        // always set. A missing exchange extra leaves exchangeValue null, which hides the exchange
        // row further down.
        machineFromLobby = intent.getParcelableExtra("EXTRA_MACHINE") ?: MachineModel()
        exchangeValue = intent.getParcelableExtra("EXTRA_EXCHANGE_RANGE")
        // Seeded from the lobby data and replaced by each dataLiveData emission.
        dynamicMachineModel =
            DynamicFirebaseMachineModel(
                machineFromLobby
            )

        binding = MachineInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backgroundView.setImage(R.drawable.machine_info_background)
        binding.prizeBackgroundImage.setImage(R.drawable.info_background)
        binding.machineVipImage.setImage(R.drawable.game_view_vip_image)
        binding.newMachineIndicatorImage.setImage(R.drawable.lobby_new_image)
        binding.watchImage.setImage(R.drawable.machine_info_green_button_up)
        binding.playImage.setImage(R.drawable.green_button)
        binding.coinImage.setImage(R.drawable.machine_info_coin_up)

        binding.blackBackground.setImage(R.drawable.machine_info_black_background)

        binding.queueIcon.setImage(R.drawable.machine_info_queue_icon)
        binding.queueDivider.setImage(R.drawable.machine_info_divider)

        binding.watcherIcon.setImage(R.drawable.machine_info_eye_icon)
        binding.watcherDivider.setImage(R.drawable.machine_info_divider)

        binding.prizeIcon.setImage(R.drawable.machine_info_prize_icon)
        binding.prizeText.text = "machine_info_last_win".localized()

        binding.machineInfoLastWinnerName.text = dynamicMachineModel.lastWinnerName
        binding.machineInfoLastWinnerAvatar.setAvatarUrl(dynamicMachineModel.lastWinnerAvatar)
        binding.machineInfoLastWinnerAvatar.setBackground(R.drawable.machine_info_circle_background)

        binding.watcherText.text = "machine_info_viewers".localized()
        binding.queueText.text = "machine_info_in_line".localized()
        binding.playTitle.text = "machine_info_play_button".localized()
        binding.watchTitle.text = "machine_info_watch_button".localized()
        binding.exchangeTitle.text = "machine_info_exchange_value_title".localized()

        // INVISIBLE rather than GONE keeps the view's space in the layout while the game is off.
        binding.gameOnView.visibility =  if (dynamicMachineModel.isGameOn) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.newMachineIndicatorTitle.text = "lobby_new_title".localized()
        // The new-machine title and image both follow machineFromLobby.isNew, and GONE removes
        // them from the layout.
        binding.newMachineIndicatorTitle.visibility = if (machineFromLobby.isNew) View.VISIBLE else View.GONE
        binding.newMachineIndicatorImage.visibility = if (machineFromLobby.isNew) View.VISIBLE else View.GONE

        // The update listener is attached before start, so it receives the animator's frames from
        // the beginning.
        binding.gameOnView.animator.addUpdateListener(GameOnUpdateListener(binding.gameOnView))
        binding.gameOnView.animator.start()

        binding.closeImage.setOnClickListener {
            finish()
        }
        // handleTouch emits motion actions. ACTION_DOWN shows the pressed image, and any other
        // action, such as up or cancel, restores the normal image.
        binding.watchImage.handleTouch().subscribe {
            if (it == MotionEvent.ACTION_DOWN) {
                binding.watchImage.setImage(R.drawable.machine_info_green_button_down)
            } else {
                binding.watchImage.setImage(R.drawable.machine_info_green_button_up)
            }
        }.addTo(viewModel.compositeDisposable)

        binding.playImage.handleTouch().subscribe {
            if (it == MotionEvent.ACTION_DOWN) {
                binding.playImage.setImage(R.drawable.green_button_down)
            } else {
                binding.playImage.setImage(R.drawable.green_button)
            }
        }.addTo(viewModel.compositeDisposable)

        // Closes this screen, then opens MachineQueueActivity with the machine's id and its lobby
        // cost.
        binding.playIcon.setOnClickListener {
            finish()
            startActivity(MachineQueueActivity.newIntent(this, machineFromLobby.machineId, machineFromLobby.cost, true))
        }

        binding.machineInfoPrizeInfo.loadImage(machineFromLobby.prizeImage, null)
        binding.machineInfoPrizeName.text = machineFromLobby.prizeShortName
        binding.machineInfoPrizeDescription.text = machineFromLobby.prizeDescription
        binding.machineInfoExchangeValue.text = exchangeValue?.exchangeString

        // The exchange value, its coin image and its title are shown or hidden together, depending
        // only on whether an exchange value arrived.
        ViewStateHelper.changeVisibility(
            exchangeValue != null,
            true,
            views = *arrayOf(binding.machineInfoExchangeValue, binding.exchangeCoinImage, binding.exchangeTitle))

        // Prize texts take more room when the exchange row is hidden
        val bLP = binding.machineInfoPrizeDescription.layoutParams as ConstraintLayout.LayoutParams
        // Without an exchange value the description weight is 0.8 and the name weight is 1.1. With
        // one, they are 0.5 and 0.8. The params are assigned back because setLayoutParams is what
        // requests the relayout.
        bLP.verticalWeight = if (exchangeValue == null) 0.8f else 0.5f
        binding.machineInfoPrizeDescription.layoutParams = bLP

        val lP2 = binding.machineInfoPrizeName.layoutParams as ConstraintLayout.LayoutParams
        lP2.verticalWeight = if (exchangeValue == null) 1.1f else 0.8f
        binding.machineInfoPrizeName.layoutParams = lP2

        binding.tierBadge.setImage(machineFromLobby.prizeSkillTier.tierBadge())
        // Only a positive skill tier shows the badge, so tier 0 hides it.
        binding.tierBadge.visibility = if (machineFromLobby.prizeSkillTier > 0) View.VISIBLE else View.GONE
        // The VIP image is loaded earlier but always hidden here.
        binding.machineVipImage.visibility = View.GONE
        binding.costTitle.text = machineFromLobby.cost.toString()
        // The timer first counts from the lobby's last-win timestamp, until dataLiveData delivers
        // a newer one.
        setupTimer(dynamicMachineModel.lastWinTimestamp)

        // The view model gets its own DynamicFirebaseMachineModel built from the same lobby
        // machine, separate from the activity's field.
        viewModel.machineModel = machineFromLobby
        viewModel.dynamicMachineModel = DynamicFirebaseMachineModel(machineFromLobby)
        viewModel.logEvent("exp_machine_info_opened")
        // Machine observation and the queue fetch are both keyed by the lobby machine id.
        viewModel.observeMachine(machineFromLobby.machineId)
        viewModel.fetchQueue(machineFromLobby.machineId)

        viewModel.popupLiveData.observe(this, LiveDataObserver { popup ->
            if (popup != null) {
                showPopupDialog(popup) { button ->
                    if (popup.buttonsCount == 1 && button == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.dynamicMachineModel?.machineId?.let {
                            viewModel.observeMachine(it)
                        }
                    }
                }
            }
        })

        // Each emission replaces the local model and refreshes game-on visibility and cost. It
        // also restarts the timer from the new last-win timestamp.
        viewModel.dataLiveData.observe(this, LiveDataObserver { machine ->
            dynamicMachineModel = machine
            binding.gameOnView.visibility = if (machine.isGameOn) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.costTitle.text = machine.cost.toString()
            setupTimer(machine.lastWinTimestamp)
        })

        viewModel.errorLiveData.observe(this, LiveDataObserver { respond ->
            showErrorAlert(respond)
        })
    }

    override fun onResume() {
        super.onResume()
        val dynamicMachine = viewModel.dynamicMachineModel
        if (dynamicMachine != null) {
            val machineId = dynamicMachine.machineId
            // Errors go to the view model's processException. The subscription ends at pause,
            // which is why it is re-created on every resume.
            MachineRepository.startObservingRealtimeMachine(machineId)
                .doOnError(viewModel::processException)
                .subscribeUntilPause { machine ->
                    if (machine.machineId == machineId) {
                        // Emissions for another machine id are dropped. Matching ones only update
                        // the view model's model; the views change only through dataLiveData.
                        viewModel.dynamicMachineModel = machine
                    }
                }
                .addTo(viewModel.compositeDisposable)
        }
    }

    private fun setupTimer(timestamp: Long) {
        // The elapsed milliseconds are written at once, so the text does not wait a second for the
        // first tick. For example, a win 90 000 ms ago passes 90000 to getFormattedTime.
        binding.timerText.text = getFormattedTime(System.currentTimeMillis() - timestamp)
        // The previous ticker is disposed first, so only one interval writes timerText, counting
        // from the latest timestamp.
        timerDisposable.disposeIfNeeded()
        // Observable.interval emits on a background scheduler by default, so observeOn moves each
        // tick to the main thread before the view is touched.
        timerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.timerText.text = getFormattedTime(System.currentTimeMillis() - timestamp)
            }
        // The ticker is also added to the composite, so it is cleared with the view model's other
        // subscriptions.
        timerDisposable.addTo(viewModel.compositeDisposable)
    }
}
