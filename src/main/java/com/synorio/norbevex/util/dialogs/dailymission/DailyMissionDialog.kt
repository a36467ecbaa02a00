/*
 * Shows a daily mission in a dialog from its navigation arguments, inflating the layout by hand
 * into a binding that later steps read through the nullable binding field. onViewCreated wires the
 * current mission view's callbacks, sets its mission, observes the view model's popup queue and
 * connection state, then launches ObserveLiveDataCoroutine against this dialog. Claiming a reward
 * sets pendingRefresh, after which load failures and finished timers no longer close the dialog.
 * bindMission wires the next-mission view the same way, and every close through this class first
 * posts a result under the daily missions key.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import app.ui.binding2.DailyMissionScreenBinding

import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import com.synorio.norbevex.util.dialogs.dailymission.model.OngoingDailyMissionModel
import com.synorio.norbevex.util.view.AnimatedTicketView

import scopes.CoroutineScopes

import app.util.dateformat.TimeFormatter

import dailymission.dialog.DailyMissionDialogArgs
import dailymission.dialog.HiltDailyMissionDialog
import dailymission.dialog.NextMissionLayoutListener
import dailymission.dialog.ObserveLiveDataCoroutine
import app.dialog3.InfoDialogFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import kotlinx.coroutines.launch

import app.dialog.DialogActionListener

class DailyMissionDialog : HiltDailyMissionDialog<DailyMissionScreenBinding>(), DialogActionListener {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Does nothing once the binding is cleared; after a successful load it adds a
         * NextMissionLayoutListener and requests a layout so the listener runs on the next pass.
         */
        fun DailyMissionDialog.bindMission(dailyMission: DailyMissionModel){
            binding?.let {
                it.nextMission.apply {
                    onClose = { closeDialogThroughNavigation(null) }
                    onContentLoadFailed = { refreshIfNeeded() }
                    onContentLoadSucceed = { addOnLayoutChangeListener(NextMissionLayoutListener(it, this@bindMission)); requestLayout() }
                    onTimerFinish = { refreshIfNeeded() }
                }.setMission(dailyMission)
            }
        }
    }
    val missionArgs: DailyMissionDialogArgs by navArgs()
    val viewModel: DailyMissionDialogViewModel by viewModels()
    var binding: DailyMissionScreenBinding? = null
    var allMissionsComplete: Boolean = false
    var pendingRefresh: Boolean = false
    var animating: Boolean = false


    /**
     * Called on failed content loads and finished timers: the dialog stays open while a claim is
     * pending or when all missions are complete, and closes otherwise.
     */
    fun refreshIfNeeded() {
        if (pendingRefresh) {
            return
        }
        if (allMissionsComplete) {
            return
        }
        closeDialogThroughNavigation(null)
    }


    override fun clearBinding() {
        binding = null
    }

    /**
     * The result is set before the base class navigates away, so it is posted on every close made
     * through this method.
     */
    override fun closeDialogThroughNavigation(preventCloseGameEvent: Boolean?) {
        setResult(true, "REQUEST_DAILY_MISSIONS_KEY")
        super.closeDialogThroughNavigation(preventCloseGameEvent)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the root must be a FrameLayout, or the cast below throws.
        val inflate = layoutInflater.inflate(R.layout.dialog_daily_mission, null, false)
        // Every child the layout must contain; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T = inflate.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        val dailyMissionView = requireChild<DailyMissionView>(R.id.current_mission)
        val animatedTicketView: AnimatedTicketView =
            requireChild<AnimatedTicketView>(R.id.dialog_daily_mission_animated_ticket)
        val fullScreenProgress: FullScreenProgress =
            requireChild<FullScreenProgress>(R.id.dialog_daily_mission_full_screen_progress)
        val pageAnimation: LottieAnimationView =
            requireChild<LottieAnimationView>(R.id.dialog_daily_mission_page_fold_animation_lottie)
        // Only checked for presence; it is not passed to the binding.
        requireChild<ConstraintLayout>(R.id.dialog_daily_mission_root)
        val nextDailyMissionView = requireChild<DailyMissionView>(R.id.next_mission)
        val view = inflate
        binding = DailyMissionScreenBinding(
            inflate as FrameLayout,
            dailyMissionView,
            animatedTicketView,
            fullScreenProgress,
            pageAnimation,
            nextDailyMissionView
        )
        return view
    }

    override fun onDestroyView() {
        // Both countdown timers are cancelled while the binding still exists, before the base
        // teardown runs.
        binding?.let { bindingInstance->
            bindingInstance.currentMission.binding.timerView.countDownTimer?.cancel()
            bindingInstance.nextMission.binding.timerView.countDownTimer?.cancel()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A model that is not ongoing gives 0L, so it closes whenever the current time is
        // positive; with availableTill 1000 and current time 2000 it closes too.
        if ((getOngoingMission()?.availableTill ?: 0L) < TimeFormatter.currentTime()) {
            this.closeDialogThroughNavigation(null)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the callbacks are wired, so refreshIfNeeded already sees it; a missing
        // mission id is logged as an empty string.
        allMissionsComplete = getOngoingMission()?.isAllDailyMissionsComplete == true
        if (allMissionsComplete) {
            navigationState.logDailyMissionCompleted(getOngoingMission()?.missionId ?: "")
        }
        binding?.let { dailyMissionScreenBinding ->
            dailyMissionScreenBinding.currentMission.apply {
                onClose = { closeDialogThroughNavigation(null) }
                // pendingRefresh is set before the claim starts, so a timer end or load failure
                // during the claim keeps the dialog open.
                onClaimReward = { userMissionId -> pendingRefresh = true; viewModel.claimReward(userMissionId) }
                onContentLoadFailed = { refreshIfNeeded() }
                // The view becomes visible only after its content has loaded.
                onContentLoadSucceed = { isVisible = true }
                onTimerFinish = { refreshIfNeeded() }
            }.setMission(missionArgs.dailyMissionModel)
        }
        viewModel.popupQueue.observe(viewLifecycleOwner, Observer { value ->
            value.take(false)?.let { (popup, onClick) ->
                InfoDialogFragment().apply {
                    arguments = bundleOf("EXTRA_POPUP" to popup)
                    resultCallback = onClick
                }.show(childFragmentManager, "AlertInfoDialog")
            }
        })
        // The progress overlay is shown exactly while noConnectionState is true.
        viewModel.noConnectionState.observe(viewLifecycleOwner, Observer { binding?.progress?.isVisible = it })
        CoroutineScopes.scopeOf(this).launch { ObserveLiveDataCoroutine(this@DailyMissionDialog)() }
    }

    /**
     * Null when the navigation argument is not an ongoing mission.
     */
    fun getOngoingMission(): OngoingDailyMissionModel? = missionArgs.dailyMissionModel as? OngoingDailyMissionModel


    fun getRewardAmountValue(): Int {
        // Only letters and digits are kept before parsing; anything unparsable counts as zero.
        return getOngoingMission()?.rewardAmount?.let { rewardAmount ->
            try {
                // "1,500" becomes "1500" and parses to 1500, but "500 coins" keeps its letters as
                // "500coins", fails to parse and gives 0.
                rewardAmount.filter { it.isLetterOrDigit() }.toInt()
            } catch (e: Throwable) {
                DEFAULT_VALUE
            }
        } ?: DEFAULT_VALUE
    }
}
