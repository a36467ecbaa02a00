/*
 * Runs the screen for one game machine. onCreate reads a MachineModel and a daily-free-round flag
 * from the launching Intent and passes them to the view model. It then wires the machine view,
 * toolbar, two drawers and the player and watcher lists, and binds the view model's LiveData
 * streams to view setters. Exits by back press or drawer item first call viewModel.quitFromQueue,
 * and the real navigation runs in its callback. The anonymous navigator lets the view model finish
 * the screen, open the daily bonus, refresh players or show popups, while onStart and onStop
 * switch the user's active state and an inactivity timer.
 */
package com.synorio.norbevex.ui.newmachine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.AccessToken
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.R
import com.synorio.norbevex.databinding.ActivityBoundedMachineBinding
import ui.bindings.ToolbarBinding
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.model.firebase.game.MachineModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.remote.config.FeatureFlags
import com.synorio.norbevex.ui.base.settings.BaseDrawerActivity
import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxActivity
import com.synorio.norbevex.ui.newmachine.recycler.chat.ChatAdapter
import com.synorio.norbevex.ui.newmachine.recycler.machine.PlayerInfo
import com.synorio.norbevex.ui.newmachine.recycler.machine.PlayerListAdapter
import com.synorio.norbevex.util.*
import com.synorio.norbevex.util.adapter.ClickType
import com.synorio.norbevex.util.databinding.adapter.loadDrawable
import com.synorio.norbevex.util.view.lock.LockState
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class BoundedMachineActivity : BaseDrawerActivity<BoundedMachineViewModel, BoundedMachineNavigator>() {

    override fun getDrawerLayout(): NoisyDrawerLayout = binding.drawer

    /**
     * Lazy, so the first access calls setContentView; in onCreate that happens inside
     * with(binding), after viewModel.setup has run.
     */
    private val binding: ActivityBoundedMachineBinding by lazy {
        DataBindingUtil.setContentView<ActivityBoundedMachineBinding>(this, R.layout.activity_bounded_machine)
    }

    /**
     * A getter rather than a stored value, so every use reads the binding currently held by
     * boundedMachineView.
     */
    private val toolbarBinding: ToolbarBinding
        get() = binding.boundedMachineView.binding

    /**
     * Passes the tapped emoji to the view model as a chat action, then closes the emoji panel.
     */
    private val onEmojiClicked: (EmojiModel) -> Unit = {
        viewModel.onChatClicked(it)
        binding.boundedMachineView.chatView.emojiPanel.hide()
    }

    private val onCameraSwitchClicked: (Int) -> Unit = {
        // 1 is the switch camera click
        if (it == 1) {
            // Any value other than 1 is ignored.
            viewModel.switchCamera()
        }
    }

    /**
     * A drawer click while the end drawer is open is handled by dispatchDrawerHome without leaving
     * the queue; all other cases, including a drawer click with that drawer closed, leave the
     * queue first and only then reach onDrawerItemClicked.
     */
    private val onClickTypeSelected: (ClickType) -> Unit = click@{ clickType ->
        when (clickType) {
            ClickType.TYPE_DRAWER_CLICK -> if (binding.drawer.isDrawerOpen(GravityCompat.END)) {
                dispatchDrawerHome()
                return@click
            }
            else -> Unit
        }
        viewModel.quitFromQueue { onDrawerItemClicked(clickType) }
    }

    private val navigator = object : BoundedMachineNavigator {

        override fun finishDueToMaintenance() {
            // Ends the screen with result code 13 (FINISH_DUE_TO_MAINTENANCE_RESULT_CODE).
            finishWithResult(FINISH_DUE_TO_MAINTENANCE_RESULT_CODE)
        }

        override fun navigateToLobby() = finish()

        override fun close() = finish()

        // Passes the session id under the "SESSION_ID" key and finishes this screen, so back from
        // the bonus screen does not return here.
        override fun openDailyBonus(sessionId: String) {
            startActivity(
                Intent(this@BoundedMachineActivity, DailyBonusGiftBoxActivity::class.java)
                    .putExtra("SESSION_ID", sessionId)
            )
            finish()
        }

        // Reads viewModel.playerList at call time, so the view gets the model's latest list.
        override fun refreshPlayerList() = binding.boundedMachineView.setPlayerList(viewModel.playerList)

        override fun showPopup(model: PopupModel?, onClick: (Int) -> Unit) = this@BoundedMachineActivity.showPopupDialog(model, onClick)

    }

    override fun getNavigator(): BoundedMachineNavigator = navigator

    private lateinit var playersAdapter: PlayerListAdapter

    private lateinit var watchersAdapter: PlayerListAdapter

    private val chatAdapter: ChatAdapter by lazy { ChatAdapter(this, onEmojiClicked) }

    private val viewDisposables = CompositeDisposable()

    override fun onAccessToken(accessToken: AccessToken) {}

    override fun onGoogleSignInResult(result: GoogleSignInResult) {}

    /**
     * Drawers close before anything else, the end drawer first. With both open, two presses close
     * them and a third leaves the queue before the default back handling.
     */
    override fun onBackPressed() {
        when {
            binding.drawer.isDrawerOpen(GravityCompat.END) ->
                binding.drawer.closeDrawer(GravityCompat.END)
            binding.drawer.isDrawerOpen(GravityCompat.START) ->
                binding.drawer.closeDrawer(GravityCompat.START)
            else -> viewModel.quitFromQueue { super.onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the screen was started without the extra that createIntent adds.
        val machine = intent.getParcelableExtra<MachineModel>(EXTRA_MACHINE)

        if (machine != null) {

            // Defaults to false when the extra is absent.
            val isDailyFreeRound = intent.getBooleanExtra(EXTRA_IS_DAILY_FREE_ROUND, false)

            // Runs before the view setup below, which reads viewModel.isFront and
            // viewModel.controlEvents.
            viewModel.setup(machine, isDailyFreeRound)

            with(binding) {
                boundedMachineView.setup(
                    machine,
                    viewModel.isFront,
                    { viewModel.onPlayClicked() },
                    viewModel.controlEvents,
                    onCameraSwitchClicked
                )

                boundedMachineView.setLatencyListener { latency -> boundedMachineView.showLatency(latency) }

                // Read once at creation, so a flag change takes effect only on the next launch of
                // this screen.
                latencyInfo.visibility = if (FeatureFlags.isLatencyInfoEnabled()) View.VISIBLE else View.GONE

                settingsMenu.setOnClickListener(onClickTypeSelected)

                d()

                // Each observer is tied to this activity's lifecycle, so values arrive only while
                // it is started and observers are removed on destroy.
                viewModel.levelUp.observe(this@BoundedMachineActivity, Observer { showLevelUp(it) })

                viewModel.showLoadingLiveData.observe(this@BoundedMachineActivity, Observer { boundedMachineView.showLoading(it) })

                viewModel.loadState.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setLoadState(it) })

                viewModel.loadingText.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setLoadingText(it) })

                viewModel.statusText.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setStatusText(it) })

                viewModel.gameState.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setGameState(it) })

                viewModel.controlsEnabled.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setControlsEnabled(it) })

                viewModel.timeLeft.observe(this@BoundedMachineActivity, Observer { boundedMachineView.setTimeLeft(it) })

                viewModel.currentPlayer.observe(this@BoundedMachineActivity, Observer { bindPlayerInfo(it) })

                viewModel.maintenance.observe(this@BoundedMachineActivity, Observer { showMaintenance(it) })

                viewModel.emojis.observe(this@BoundedMachineActivity, Observer { chatAdapter.setEmojis(it) })

                viewModel.isChatActive.observe(this@BoundedMachineActivity, Observer { chatAdapter.setChatActive(it) })

                viewModel.popupMessage.observe(this@BoundedMachineActivity, Observer { showPopupMessage(it) })

                viewModel.machinePopups.observe(this@BoundedMachineActivity, Observer { showMachinePopups(it) })

                applyWindowInsets(root as ViewGroup)

                toolbar.setHomeClickListener { onBackPressed() }
            }

            toolbarBinding.let {

                // Taps within 500 ms of the previous one are dropped. The subscription is disposed
                // with this activity.
                val logoClicks = it.settingsButton
                    .throttleClick(500, TimeUnit.MILLISECONDS)
                    .subscribe { applyCameraState(true) }

                // Held in viewDisposables, which onDestroy clears.
                logoClicks.addTo(viewDisposables)

                // Unlike the settings button, this tap is not throttled.
                it.playersButton.setOnClickListener { applyCameraState(false) }
            }

            // Locked closed so the drawers can't be swiped open; they open only through openDrawer
            // calls, and the listener below locks them again after each close.
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            getDrawerLayout().addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerClosed(drawerView: View) {
                    getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            })

            // Players and watchers get separate adapter instances, so each list holds its own
            // items.
            playersAdapter = PlayerListAdapter(this)

            binding.playersRecycler.adapter = playersAdapter

            binding.playersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            watchersAdapter = PlayerListAdapter(this)

            binding.watchersRecycler.adapter = watchersAdapter

            binding.watchersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            binding.closeDrawerButton.setOnClickListener { binding.drawer.closeDrawer(GravityCompat.END) }

            binding.boundedMachineView.setChatAdapter(chatAdapter)

            // Titles come from bindString by key, not from fixed text.
            binding.inLineTitle.text = bindString("machine_info_in_line")
            binding.watchingTitle.text = bindString("machine_watching_title")

            // The menu button opens the start drawer; the end drawer is opened only by
            // applyCameraState.
            toolbarBinding.menuButton.setOnClickListener { binding.drawer.openDrawer(GravityCompat.START) }

        } else {

            // With no machine there is nothing to show, so the user is told and the screen closes.
            Toast.makeText(NorbevexApp.instance, "Machine not specified", Toast.LENGTH_SHORT).show()

            finish()
        }
    }

    override fun onDestroy() {
        // Timer and lock state are reset before the Rx subscriptions are cleared and the base
        // class tears down.
        viewModel.stopUserNotActiveTimer()
        LockState.reset()
        viewDisposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Cancels the timer started in onStop, so coming back to the foreground before it fires
        // keeps the session alive.
        viewModel.stopUserNotActiveTimer()

        // Pushes the current list again, since it may have changed while the screen was stopped.
        binding.boundedMachineView.setPlayerList(viewModel.playerList)

        viewModel.setUserActive(true, viewModel.machine.machineId)
    }

    override fun onStop() {
        super.onStop()

        viewModel.startUserNotActiveTimer()

        // The view's resources are released on every stop; onStart does not set the view up again
        // here.
        binding.boundedMachineView.releaseAllResources()

        viewModel.setUserActive(false, viewModel.machine.machineId)
    }

    /**
     * Hides the placeholder and fills name, level and avatar. The flag is loaded only when country
     * is non-null, otherwise the view keeps whatever it showed before.
     */
    fun bindPlayerInfo(info: PlayerInfo) {
        binding.playerPlaceholder.hide()

        binding.playerAvatar.setAvatarUrl(info.avatarUrl)

        binding.playerName.text = info.name

        binding.playerLevel.text = info.level.toString()

        info.country?.let { binding.countryAvatar.loadDrawable(getCountryFlag(it)) }
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden views keep their layout space.
     */
    fun setViewsVisibility(views: Array<View>, visible: Boolean) {
        views.forEach {
            it.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * true shows the settings menu, false shows the players panel, and either way the end drawer
     * opens. For example, with loadState holding LoadState.Loading, applyCameraState(true) returns
     * early, so no panel changes and the drawer stays closed.
     */
    private fun applyCameraState(isFront: Boolean) {
        if (isFront) {
            val state = viewModel.loadState.value

            if (state is LoadState.Loading || state is LoadState.Error) {
                return
            }

        } else {
            // Starts observing this machine's users each time the players panel is requested.
            viewModel.observeMachineUsers(viewModel.machine.machineId)
        }

        // The two panels share the end drawer, so exactly one is visible after each call.
        binding.settingsMenu.visibility = if (isFront) View.VISIBLE else View.INVISIBLE
        binding.playersPanel.visibility = if (!isFront) View.VISIBLE else View.INVISIBLE

        getDrawerLayout().openDrawer(GravityCompat.END)
    }

    companion object {
        /**
         * The result code the maintenance path ends with; callers can compare against it.
         */
        const val FINISH_DUE_TO_MAINTENANCE_RESULT_CODE = 13
        private const val EXTRA_MACHINE = "EXTRA_MACHINE"
        private const val EXTRA_IS_DAILY_FREE_ROUND = "EXTRA_IS_DAILY_FREE_ROUND"

        /**
         * Builds the only Intent shape onCreate accepts; both extras use the private keys above.
         */
        fun createIntent(context: Context, machine: MachineModel, isDailyFreeRound: Boolean): Intent =
            Intent(context, BoundedMachineActivity::class.java)
                .putExtra(EXTRA_MACHINE, machine)
                .putExtra(EXTRA_IS_DAILY_FREE_ROUND, isDailyFreeRound)
    }

}
