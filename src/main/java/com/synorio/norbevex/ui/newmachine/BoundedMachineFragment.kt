/*
 * Hosts a live game machine screen. When its view is created, it copies the machine model from the
 * navigation arguments into the view model, subscribes the Firebase and settings listeners, fills
 * the emoji list, wires up the machine view and chat, and then binds each view model LiveData to a
 * handler object. onStart and onStop work as a pair: start cancels any pending leave, starts the
 * video and marks the user as watching, while stop schedules a delayed leave if the user is in a
 * game or queue, releases the player and clears watching. Both back presses and popWithResult
 * disable the back callback before navigating.
 */
package com.synorio.norbevex.ui.newmachine

import actions.EmojiCompletionAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.GameApi
import app.login.handlers.BaseViewModelFragment
import chat.ChatAdapter
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.firebase.game.DynamicFirebaseMachineModel
import config.GameConfig
import databinding.BoundedMachineViewBinding
import databinding.FragmentBoundedMachineBinding
import developer.InterfaceManager
import disposables.LifecycleDisposables
import emoji.EmojiRepository
import firebase.MachineStateSource
import firebase.PlayingUserSource
import firebase.SendEmojiRequest
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import lifecycle.createLifecycleDisposables
import machine.BoundedMachineClickListener
import machine.BoundedMachineFragmentArgs
import machine.BoundedMachineViewModel
import machine.CameraStateHandler
import machine.EmojiSendingEnabledHandler
import machine.EmojisHandler
import machine.ErrorMessageHandler
import machine.FreeRoundResultHandler
import machine.FreeRoundStateHandler
import machine.GameSettingsHandler
import machine.GameTimerHandler
import machine.LatencyHandler
import machine.LeaveAction
import machine.LoadingHandler
import machine.MachineDisplayModelHandler
import machine.MachineStatusHandler
import machine.MachineStreamConsumer
import machine.MachineUpdateHandler
import machine.MachineViewActionHandler
import machine.NavigationEventHandler
import machine.PlayButtonStateHandler
import machine.PlayingUserHandler
import machine.PurchaseResultHandler
import machine.QueueInfoHandler
import machine.SpinnerEventHandler
import machine.ToastMessageHandler
import machine.UserBalanceHandler
import machine.ViewModelAction
import machine.ViewModelConsumer
import machine.WinResultHandler
import main.AuthOption
import network.ApiRequests
import network.ErrorConsumers
import observers.FunctionObserver
import rx.disposeSafely
import rx.safeSubscribe
import rx.safeSubscribeCompletable
import rxutils.withDelay
import screen.ScreenStyle
import settings.FirebaseSettings
import settingsutils.subscribeToValue

class BoundedMachineFragment : BaseViewModelFragment<BoundedMachineViewModel, FragmentBoundedMachineBinding>() {

    override val screenStyle: ScreenStyle = ScreenStyle.Default

    /**
     * Read once in onViewCreated, where the machine model and the free-round type are handed to
     * the view model.
     */
    val navArgs by navArgs<BoundedMachineFragmentArgs>()

    override var binding: FragmentBoundedMachineBinding? = null

    /**
     * Created in onViewCreated and cleared in onDestroyView, so its lifetime follows the view
     * rather than the fragment.
     */
    private var lifecycleDisposables: LifecycleDisposables? = null

    /**
     * Lazy because requireContext only works once the fragment is attached. The first access is in
     * onViewCreated, and by then onEmojiSelected, which is declared below, has been initialized.
     */
    private val chatAdapter by lazy { ChatAdapter(requireContext(), onEmojiSelected = onEmojiSelected) }

    /**
     * Runs when the user picks an emoji in the chat panel. The flag is set to false before the
     * request goes out, so a second tap made while the first request is in flight sends nothing.
     */
    private val onEmojiSelected: (selectedEmoji: EmojiModel) -> Unit = { selectedEmoji ->
        viewModel.apply {
            // Sending is disabled until the current emoji request has finished
            if (isEmojiSendingEnabled.value == true) {
                updateValue(isEmojiSendingEnabled, false)
                val machineId = requireMachineModel().machineId
                // onErrorComplete turns a failed send into completion, so EmojiCompletionAction
                // runs whether or not the request succeeded. The subscription is held in the view
                // model's compositeDisposable.
                ApiRequests.execute(GameApi.service, SendEmojiRequest(machineId, selectedEmoji.id))
                    .d(ViewModelConsumer(this, 1))
                    .onErrorComplete()
                    .andThen(Completable.fromAction(EmojiCompletionAction(this, 2)))
                    .safeSubscribeCompletable()
                    .addTo(compositeDisposable)
            }
        }
        binding?.boundedMachineView?.let {
            // The panel closes on every selection, including taps that were ignored because
            // sending was disabled.
            it.chatView.emojiPanel.close()
        }
    }

    private val onSpinnerChanged: (Int) -> Unit = { position: Int ->
        // Only the second spinner entry triggers the camera switch
        if (position == 1) {
            viewModel.apply {
                // A switch is only started when no loading is in progress and the block flag is
                // clear, so repeated selections while a switch is running are ignored.
                if (isLoading.value != true && !isCameraSwitchBlocked.get()) {
                    spinnerEvent.j(androidx.appcompat.widget.q_2.text("spinner_camera"))
                    onCameraSwitchStarted()
                    // The follow-up ViewModelAction runs 100 ms after onCameraSwitchStarted, and
                    // the delay is cancelled if compositeDisposable is disposed first.
                    Completable.complete()
                        .withDelay(100L)
                        .subscribe(ViewModelAction(this, 1))
                        .addTo(compositeDisposable)
                }
            }
        }
    }

    /**
     * Enabled from creation, so back presses ask the view model to leave the machine first. The
     * callback disables itself inside the completion lambda so that the navigation that follows is
     * not caught by it again.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.leaveMachine {
                isEnabled = false
                findNavController().m()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher only routes presses
        // to it while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBoundedMachineBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        // Cancels a delayed leave scheduled in onStop, so it cannot fire after the fragment is
        // gone.
        viewModel.leaveDisposable.disposeSafely()
        super.onDestroy()
    }

    override fun onDestroyView() {
        InterfaceManager.unregisterDeveloperFragment()
        lifecycleDisposables?.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Returning to the screen before the timeout cancels the pending leave, so the user keeps
        // their game or queue place.
        viewModel.leaveDisposable.disposeSafely()
        binding?.boundedMachineView?.startVideo(viewModel.videoStreamConfig())
        // requireMachineModel works here because onViewCreated has already stored the model, and
        // that always happens before onStart.
        viewModel.setWatching(true, viewModel.requireMachineModel().machineId)
    }

    override fun onStop() {
        super.onStop()
        viewModel.apply {
            // Leave the machine after a timeout unless the screen comes back first
            if (isInGame() || isInQueue.get()) {
                leaveDisposable.disposeSafely()
                // Kept in leaveDisposable instead of compositeDisposable so that onStart and
                // onDestroy can cancel it on its own.
                leaveDisposable = Completable.complete()
                    .withDelay(TimeUnit.SECONDS.toMillis(GameConfig.leaveTimeoutSeconds))
                    .c(LeaveAction(this, 0))
                    .d(ErrorConsumers.DEFAULT)
                    .subscribe()
            }
        }
        // The player is released and nulled on every stop, and onStart builds playback again from
        // videoStreamConfig.
        binding?.boundedMachineView?.let {
            it.videoPlayer?.release()
            it.videoPlayer = null
        }
        viewModel.setWatching(false, viewModel.requireMachineModel().machineId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mainViewModel) {
            // Runs each time the view is created and writes to the activity-wide main view model.
            updateValue(authOption, AuthOption.WITHOUT_SOCIAL_AUTH)
        }
        lifecycleDisposables = createLifecycleDisposables(WeakReference(this))
        val machineModel = navArgs.machineModel
        val freeRoundType = navArgs.freeRoundType
        viewModel.apply {
            // These must be assigned before anything below calls requireMachineModel.
            this.machineModel = machineModel
            this.freeRoundType = freeRoundType
            dynamicMachineModel = DynamicFirebaseMachineModel(machineModel)
            updateValue(machineDisplayModel, createMachineDisplayModel())
            setConnecting(true)

            // Firebase listeners go into firebaseDisposables, kept apart from compositeDisposable.
            // Cleared first so a recreated view does not subscribe them twice.
            firebaseDisposables.clear()
            // Playing-user and machine-state streams are keyed by machine id. doOnError passes
            // each error to a view model consumer as a side effect before the subscriber handles
            // it.
            PlayingUserSource.Listener(requireMachineModel().machineId).observable
                .doOnError(ViewModelConsumer(this, 3))
                .safeSubscribe(PlayingUserHandler(this))
                .addTo(firebaseDisposables)

            MachineStateSource.Listener(requireMachineModel().machineId).observable
                .doOnError(MachineStreamConsumer(this, 2))
                .safeSubscribe(MachineUpdateHandler(this))
                .addTo(firebaseDisposables)

            // Called after both listeners are registered and use the same machine id.
            subscribeToMachine(requireMachineModel().machineId)

            FirebaseSettings.gameSettings
                .subscribeToValue(onValue = GameSettingsHandler(this))
                .addTo(firebaseDisposables)

            // The same emoji list feeds both the prize model's emoji map and the chat items.
            val emojiList = EmojiRepository.getEmojis()
            MergedMachinePrizeModel.makeEmojiMap(emojiList)
            val emojiModels = emojiList.map { EmojiModel(it) }
            // The items are cleared before being added so that a recreated view does not duplicate
            // them. notifyChanged is needed because the list is changed in place, and it is what
            // reaches EmojisHandler.
            emojis.items.clear()
            emojis.items.addAll(emojiModels)
            emojis.notifyChanged()
        }
        binding?.let {
            it.boundedMachineView.apply {
                // Control input from the machine view flows back through the view model's action
                // sources and this fragment's action handler, and spinner changes go to
                // onSpinnerChanged.
                setup(
                    machineModel,
                    viewModel.gameActions,
                    MachineViewActionHandler(this@BoundedMachineFragment),
                    viewModel.controlActions,
                    onSpinnerChanged = onSpinnerChanged
                )
                setLatencyListener(LatencyHandler(this, this@BoundedMachineFragment, it))
            }
        }
        binding?.let {
            // The setting is checked once per view creation; hiding uses GONE, so the text takes
            // no layout space.
            it.latencyMonitorText.visibility =
                if (FirebaseSettings.isLatencyMonitorEnabled()) View.VISIBLE else View.GONE
            // This is the first access to chatAdapter, which creates it.
            it.boundedMachineView.setChatAdapter(chatAdapter)
        }
        // machineBinding is reached through the nested view binding, so no listener is set if
        // either binding is missing.
        machineBinding?.clickableFrame?.setOnClickListener(BoundedMachineClickListener(this, 0))

        // Results from the free-round and purchase screens are removed after handling, so they are
        // not delivered a second time when the view is recreated.
        observeNavigationResult("FREE_ROUND_RESULT_KEY", shouldRemoveResult = true, backPressCallback = null, resultModelHandler = FreeRoundResultHandler(this))
        observeNavigationResult("PURCHASE_RESULT_KEY", shouldRemoveResult = true, backPressCallback = null, resultModelHandler = PurchaseResultHandler(this))

        // Every observer is tied to viewLifecycleOwner, so observers are removed with the view and
        // added again once per recreated view instead of piling up.
        viewModel.machineStatus.observe(viewLifecycleOwner, FunctionObserver(MachineStatusHandler(this), 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(ErrorMessageHandler(this), 1))
        viewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver(NavigationEventHandler(this), 1))
        viewModel.toastMessage.observe(viewLifecycleOwner, FunctionObserver(ToastMessageHandler(this), 1))
        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(LoadingHandler(this), 1))
        viewModel.queueInfo.observe(viewLifecycleOwner, FunctionObserver(QueueInfoHandler(this), 1))
        viewModel.spinnerEvent.observe(viewLifecycleOwner, FunctionObserver(SpinnerEventHandler(this), 1))
        viewModel.gameTimer.observe(viewLifecycleOwner, FunctionObserver(GameTimerHandler(this), 1))
        viewModel.playButtonState.observe(viewLifecycleOwner, FunctionObserver(PlayButtonStateHandler(this), 1))
        viewModel.winResult.observe(viewLifecycleOwner, FunctionObserver(WinResultHandler(this), 1))
        viewModel.freeRoundState.observe(viewLifecycleOwner, FunctionObserver(FreeRoundStateHandler(this), 1))
        viewModel.cameraState.observe(viewLifecycleOwner, FunctionObserver(CameraStateHandler(this), 1))
        viewModel.emojis.observe(viewLifecycleOwner, FunctionObserver(EmojisHandler(this), 1))
        viewModel.isEmojiSendingEnabled.observe(viewLifecycleOwner, FunctionObserver(EmojiSendingEnabledHandler(this), 1))
        viewModel.machineDisplayModel.observe(viewLifecycleOwner, FunctionObserver(MachineDisplayModelHandler(this), 1))
        // The balance comes from the shared main view model, not from this screen's view model.
        mainViewModel.userBalance.observe(viewLifecycleOwner, FunctionObserver(UserBalanceHandler(this), 1))
    }

    fun popWithResult(_result: Boolean) {
        // The result is stored on the previous back stack entry under this key for that screen to
        // read.
        setSavedStateHandleValueForPreviousEntry("BOUNDED_MACHINE_RESULT_KEY", _result)
        // The callback is disabled before navigating, so this exit skips the leaveMachine path
        // that back presses take.
        backPressCallback.isEnabled = false
        findNavController().m()
    }

    /**
     * Null whenever the fragment binding or the nested machine view binding is absent.
     */
    val machineBinding: BoundedMachineViewBinding?
        get() = binding?.boundedMachineView?.binding

    /**
     * Hidden views use INVISIBLE, so they keep their layout space and the surrounding views do not
     * shift.
     */
    fun setViewsVisibility(views: Array<View>, isVisible: Boolean) {
        for (view in views) {
            view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }
}
