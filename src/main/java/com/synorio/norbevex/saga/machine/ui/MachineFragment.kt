/*
 * Hosts the claw machine screen. It starts a game from the navigation arguments and copies the
 * MachineViewModel's LiveData into the layout. It also turns touches on the four arrow buttons and
 * the grab button into control messages for the view model. Data flows one way: the view model
 * publishes text, visibility and button-state values, and the observers registered in
 * onViewCreated write them into the binding through null-safe calls. Three paths leave the
 * machine: the back press callback, the camera error dialog and the navigation close event. Each
 * ends in leaveMachine, which signals the navigation view model before asking the view model to
 * exit.
 */
package com.synorio.norbevex.saga.machine.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.p_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import base.BaseGameFragment
import base.ViewModelEvent

import chat.ChatAdapter

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.MachineIdView
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel

import controls.MachineControl

import databinding.MachineBinding

import dialogs.PopupComposer

import extensions.setDebounceClickListener

import firebase.FirebaseSettings

import java.lang.ref.WeakReference

import app.renrolia.GlideImageListener
import machineui.MachineFragmentArgs

import popupmapping.EventFactory
import popupmapping.PopupMappers

import remotesettings.FirebaseRemoteSettingsData

import renderer.MachineRenderer

import resources.Strings

import session.ClawHeart

import toolbar.ScreenType
import toolbar.ToolbarType

import util.Event
import utils.debounceLifecycleScope

import video.VideoListener
import video.VideoSession

import vip.VipPopups

class MachineFragment : BaseGameFragment<MachineBinding>(R.layout.fragment_machine) {

    /**
     * Only read in onResume. While it is null, resuming clears the video readiness flag, and while
     * it is set the flag is kept.
     */
    var pendingSession: VideoSession? = null

    var machineRenderer: MachineRenderer? = null

    var isInitialized = false

    /**
     * May still be unassigned when the view is destroyed, which is why onDestroyView checks
     * isInitialized before cancelling it. Reading an unassigned lateinit property throws.
     */
    lateinit var mainSessionTimer: CountDownTimer

    /**
     * Created in onViewCreated with a callback that forwards each picked emoji to the view model's
     * sendEmoji.
     */
    lateinit var chatAdapter: ChatAdapter

    override var binding: MachineBinding? = null

    val argsViewModel: MachineFragmentArgs by navArgs()

    /**
     * Enabled from construction. When the view model reports canLeaveFreely, a back press posts a
     * Leave exit action at once. Otherwise it posts a popup whose confirm action posts the same
     * Leave action.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val viewModel = viewModel
            if (viewModel.canLeaveFreely) {
                viewModel.updateValue(viewModel.exitEvent, Event(MachineViewModel.ExitAction.Leave()))
            } else {
                val model: PopupFirebaseApiModel
                if ("saga_leave_machine_after_movement_made_lose_heart" == "VIP_welcome_to_the_club_new") {
                    model = VipPopups.create("VIP_welcome_to_the_club_new")
                    val button = p_2.b("NO_ACTION", "green button.png")
                    PopupComposer.compose(
                        button,
                        mapOf("en" to Strings.get(R.string.popup_button_awesome)),
                        model,
                        button,
                        R.drawable.vip_welcome_popup_background
                    )
                } else {
                    // Falls back to a default-constructed model when no popup is configured under
                    // this key, so a popup is still posted.
                    model = FirebaseSettings.getPopup("saga_leave_machine_after_movement_made_lose_heart")
                        ?: PopupFirebaseApiModel()
                }
                // Confirming the popup leaves the machine
                val popup = PopupMappers.toSagaInfoWithAction(model) {
                    // Goes through exitEvent rather than calling leaveMachine directly. The
                    // exitEvent observer in onViewCreated then calls leaveMachine.
                    viewModel.updateValue(viewModel.exitEvent, Event(MachineViewModel.ExitAction.Leave()))
                }
                viewModel.updateValue(viewModel.popupEvent, EventFactory.wrap(popup))
            }
        }
    }

    var shouldInitViewModel = true

    var title = ""
    var subtitle = ""
    var selectedIndex = -1

    override val viewModel: MachineViewModel by viewModels()

    override val toolbarType: ToolbarType = ToolbarType.MACHINE

    /**
     * Keeps the stream area and the view model's readiness in step with the video. On start it
     * hides the static background and marks the video ready. On stop it shows the background again
     * and reports the loss to the view model.
     */
    val videoListener = object : VideoListener {
        // Set on start and cleared on stop or error.
        var wasReadyToPlay = false

        override fun onVideoError(code: Int) {
            wasReadyToPlay = false
            val model: PopupFirebaseApiModel
            if ("Gameplay_camera_unavailable" == "VIP_welcome_to_the_club_new") {
                model = VipPopups.create("VIP_welcome_to_the_club_new")
                val button = p_2.b("NO_ACTION", "green button.png")
                PopupComposer.compose(
                    button,
                    mapOf("en" to Strings.get(R.string.popup_button_awesome)),
                    model,
                    button,
                    R.drawable.vip_welcome_popup_background
                )
            } else {
                model = FirebaseSettings.getPopup("Gameplay_camera_unavailable") ?: PopupFirebaseApiModel()
            }
            // A camera error shows an info dialog whose action leaves the machine, so the player
            // is taken off a screen without video.
            showSagaInfoDialog(PopupMappers.toSagaInfo(model), { leaveMachine() })
        }

        override fun onVideoStopped() {
            wasReadyToPlay = false
            viewModel.onVideoLost()
            binding?.fragmentMachineStreamBackgroundImage?.visibility = View.VISIBLE
        }

        override fun onVideoStarted() {
            wasReadyToPlay = true
            viewModel.onVideoReady()
            val state = viewModel.uiState
            state.v(state.b().apply { videoReadyToPlay = true })
            binding?.fragmentMachineStreamBackgroundImage?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shared by the four arrows and the grab button. The view is matched against the arrows, and
     * any other view is treated as GRAB. The listener returns false, leaving the touch unconsumed,
     * once the binding is gone.
     */
    val controlTouchListener = View.OnTouchListener { view, event ->
        val binding = binding ?: return@OnTouchListener false
        val button = when (view) {
            binding.fragmentMachineControlArrowButtonLeft -> MachineControl.Button.LEFT
            binding.fragmentMachineControlArrowButtonRight -> MachineControl.Button.RIGHT
            binding.fragmentMachineControlArrowButtonUp -> MachineControl.Button.UP
            binding.fragmentMachineControlArrowButtonDown -> MachineControl.Button.DOWN
            else -> MachineControl.Button.GRAB
        }
        onControlTouch(button, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner means the callback only intercepts
        // back presses while the fragment is started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        if (::mainSessionTimer.isInitialized) {
            mainSessionTimer.cancel()
        }
        // Released with the view while the fragment itself may live on. onViewCreated builds a new
        // renderer for each new view.
        machineRenderer?.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (pendingSession == null) {
            val state = viewModel.uiState
            // Without a session the video has to report readiness again
            if (state.c()?.videoReadyToPlay == true) {
                state.v(state.b().apply { videoReadyToPlay = false })
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val navigationViewModel = navigationViewModel
        // Reports this screen to the shared navigation view model before the view is bound.
        navigationViewModel.updateValue(navigationViewModel.currentScreen, ScreenType.MACHINE)

        // Observers only receive values once the view lifecycle is started, which is after this
        // method, so the binding is in place before any of them runs.
        binding = MachineBinding.bind(view)

        // The renderer holds the fragment through a WeakReference, so it does not keep the
        // fragment reachable by itself.
        machineRenderer = MachineRenderer(WeakReference(this))

        // region model observers
        viewModel.exitEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContent(false) != null) leaveMachine()
        }
        viewModel.watchersCount.observe(viewLifecycleOwner) { count ->
            binding?.watcherCount?.text = count.toString()
        }
        viewModel.inlineCountText.observe(viewLifecycleOwner) { count ->
            binding?.inlineCount?.text = count.toString()
        }
        viewModel.lastWinTime.observe(viewLifecycleOwner) { time ->
            binding?.fragmentMachineVideoLastWinTime?.text = time
        }
        viewModel.timerText.observe(viewLifecycleOwner) { text ->
            binding?.fragmentMachineTimer?.text = text
        }
        // GONE also frees the button's layout space.
        viewModel.playButtonVisible.observe(viewLifecycleOwner) { visible ->
            binding?.fragmentMachineButtonPlay?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Each emission pairs a button with its state and is applied by updateControlState.
        viewModel.controlState.observe(viewLifecycleOwner) { (button, state) ->
            updateControlState(button, state)
        }
        viewModel.progressText.observe(viewLifecycleOwner) { text ->
            binding?.machineProgressText?.text = text
        }
        // These replace the goal numbers first written from the navigation arguments below once
        // the view model emits.
        viewModel.movesLeft.observe(viewLifecycleOwner) { moves ->
            binding?.fragmentMachineGoalMovesText?.text = moves.toString()
        }
        viewModel.prizesLeft.observe(viewLifecycleOwner) { prizes ->
            binding?.fragmentMachineGoalCatchText?.text = prizes.toString()
        }
        viewModel.userPlayingVisible.observe(viewLifecycleOwner) { visible ->
            binding?.userPlayingView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.playerInlineVisible.observe(viewLifecycleOwner) { visible ->
            binding?.playerInlinePanel?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.changeCameraEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.fragmentMachineButtonChangeCamera?.isEnabled = enabled
        }
        viewModel.goAnimationVisible.observe(viewLifecycleOwner) { visible ->
            binding?.goAnimationView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.lastWinVisible.observe(viewLifecycleOwner) { visible ->
            binding?.fragmentMachineVideoLastWinPlaceholder?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // endregion

        // region navigation observers
        this.navigationViewModel.closeMachineEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContent(false) == true) leaveMachine()
        }
        // Every navigation event is handed on, but onMachineLoaded acts only on
        // CheckPendingSession.
        this.navigationViewModel.viewModelEvent.observe(viewLifecycleOwner) { event ->
            onMachineLoaded(event)
        }
        // endregion

        viewModel.machineIdText.observe(viewLifecycleOwner) { machineId ->
            binding?.let { bindMachineId(it, machineId ?: "") }
        }

        // region setup views
        binding?.run {
            fragmentMachineVideoLastWinTitle.text = FirebaseSettings.getTranslation("machine_info_last_win")
            // Touch listeners rather than click listeners, so that both press and release reach
            // onControlTouch.
            fragmentMachineControlArrowButtonUp.setOnTouchListener(controlTouchListener)
            fragmentMachineControlArrowButtonDown.setOnTouchListener(controlTouchListener)
            fragmentMachineControlArrowButtonLeft.setOnTouchListener(controlTouchListener)
            fragmentMachineControlArrowButtonRight.setOnTouchListener(controlTouchListener)
            fragmentMachineButtonGrab.setOnTouchListener(controlTouchListener)

            // Debounced against repeated taps, with a 5000 ms window for play and 1500 ms for
            // changing the camera.
            setDebounceClickListener(
                fragmentMachineButtonPlay,
                debounceLifecycleScope(this@MachineFragment),
                5000L
            ) {
                viewModel.onPlayClicked()
            }
            setDebounceClickListener(
                fragmentMachineButtonChangeCamera,
                debounceLifecycleScope(this@MachineFragment),
                1500L
            ) {
                viewModel.onChangeCameraClicked()
            }
            // Initial level and goal numbers come from the navigation arguments. The goal texts
            // are later overwritten by the movesLeft and prizesLeft observers.
            argsViewModel.machineLevelModel.run {
                fragmentMachineCurrentLevel.text = levelNumber.toString()
                fragmentMachineGoalCatchText.text = prizesToWin.toString()
                fragmentMachineGoalMovesText.text = availableMoves.toString()
            }
            fragmentMachineVideoLastWinPlaceholder.setOnClickListener {
                viewModel.loadLastWin()
            }
            // Loads the static background into the image that covers the stream until
            // onVideoStarted hides it.
            val backgroundRequest = requestManager.load(R.drawable.saga_machine_view_background)
            backgroundRequest.x(GlideImageListener())
            backgroundRequest.into(fragmentMachineStreamBackgroundImage)
            userPlayingView.setOnClickListener { viewModel.onLoadPlayer() }
            playerInlineButtonOpen.setOnClickListener { viewModel.loadPlayer() }

            val context = requireContext()
            chatAdapter = ChatAdapter(context) { emoji -> viewModel.sendEmoji(emoji) }
            fragmentMachineChatClosed.setAdapter(chatAdapter)
            // The same emoji list feeds both the chat adapter and the emoji view.
            chatAdapter.updateModels(viewModel.emojiList)
            fragmentMachineEmojiView.setEmojiList(viewModel.emojiList)

            val machineId = argsViewModel.machineId
            bindMachineId(this, machineId ?: "")
        }
        // endregion

        if (shouldInitViewModel) {
            // Starts the game with the arguments' level model, machine id and replay flag on every
            // view creation while the flag is true.
            viewModel.startGame(
                argsViewModel.machineLevelModel,
                argsViewModel.machineId,
                argsViewModel.isReplay
            )
            // Stores the machine id, or an empty string when the argument has none.
            ClawHeart.machineDeprecateDate = argsViewModel.machineId ?: ""
        }
    }

    // The machine id is shown only when one of the two remote flags is on
    fun bindMachineId(binding: MachineBinding, machineId: String): MachineIdView {
        val bindingNecessary =
            FirebaseRemoteSettingsData.isTwitchVisible || FirebaseRemoteSettingsData.isMachineNameVisible

        val machineIdView = binding.fragmentMachineId
        machineIdView.visibility = if (!bindingNecessary) View.GONE else View.VISIBLE

        if (bindingNecessary) {
            binding.fragmentMachineId.setMachineId(machineId)
        }

        return machineIdView
    }

    fun onMachineLoaded(event: Event<ViewModelEvent>) {
        val content = event.getContent(false)
        // Other event kinds are ignored.
        if (content is ViewModelEvent.CheckPendingSession) {
            viewModel.checkPendingSession(false)
        }
    }

    fun leaveMachine() {
        val navigationViewModel = navigationViewModel
        // The navigation view model learns of the leave before the view model exits the machine.
        navigationViewModel.updateValue(navigationViewModel.leaveEvent, Event(true))
        viewModel.exitMachine()
    }

    // Press is reported as 1, release or cancel as 2
    fun onControlTouch(
        action: MachineControl.Button,
        event: MotionEvent
    ): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> viewModel.sendControl(action, 1).let { true }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> viewModel.sendControl(action, 2).let { true }
        else -> false
    }

    fun updateControlState(action: MachineControl.Button, state: MachineControl.ButtonState) {
        val binding = binding
        if (binding != null) {
            // The when has no else branch and is used as a value, so it must cover every Button
            // constant. Adding a constant stops compilation here until it is mapped.
            val button = when (action) {
                MachineControl.Button.LEFT -> binding.fragmentMachineControlArrowButtonLeft
                MachineControl.Button.RIGHT -> binding.fragmentMachineControlArrowButtonRight
                MachineControl.Button.UP -> binding.fragmentMachineControlArrowButtonUp
                MachineControl.Button.DOWN -> binding.fragmentMachineControlArrowButtonDown
                MachineControl.Button.GRAB -> binding.fragmentMachineButtonGrab
            }
            // Any state other than ACTIVE disables the button. A missing binding makes the update
            // a no-op.
            button.isEnabled = state == MachineControl.ButtonState.ACTIVE
        }
    }

}
