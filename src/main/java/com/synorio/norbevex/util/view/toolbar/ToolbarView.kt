/*
 * A toolbar whose shown controls, icons and backgrounds depend on toolbarType. Child clicks are
 * routed through reactive subscriptions, most throttled to 500 ms, into replaceable lambda
 * properties that are read at click time. Assigning a different toolbarType reruns
 * applyToolbarState, which first resets every control to a common baseline and then applies the
 * settings for that state. The binding is stored only at the end of init, so init calls
 * applyToolbarState itself.
 */
package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.norbevex.viewmodel.ClaimBadgeData
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.HomeToolbarBinding
import imageloading.loadImage
import app.view.rx.DisposableFrameLayout
import rxview.clicks
import rxview.throttleClicks
import app.machine.state.MachineState
import app.ui.util.GrayscaleFilters
import app.ui.util.setVisibilityState
import java.util.concurrent.TimeUnit

class ToolbarView(context: Context, attrs: AttributeSet?) : DisposableFrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Can be changed only through setBackPressedClickListener.
     */
    var backPressedClick: () -> Unit = {}
        private set

    var machineClick: () -> Unit = {}

    var coinsClick: () -> Unit = {}

    var claimClick: () -> Unit = {}

    var profileClick: () -> Unit = {}

    var bearClick: () -> Unit = {}

    /**
     * The comparison uses equality, so assigning an equal state does nothing. During construction
     * binding is still null, so the setter only records the value.
     */
    var toolbarType: MachineState = MachineState.Paused
        set(value) {
            val internal = field != value
            field = value
            if (internal) {
                binding?.apply { applyToolbarState(this) }
            }
        }

    var binding: HomeToolbarBinding? = null

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_toolbar, this, false)

        addView(view)

        val binding = HomeToolbarBinding.bind(view)

        // Back, claim, bear and profile taps are throttled to one per 500 ms; home taps are not.
        a1_2.addDisposable(
            binding.backImage
                .throttleClicks(500L, TimeUnit.MILLISECONDS)
                .subscribe { backPressedClick() },
            disposableStorage
        )

        a1_2.addDisposable(
            binding.homeImage
                .clicks()
                .subscribe { machineClick() },
            disposableStorage
        )

        a1_2.addDisposable(
            binding.claimHolder
                .throttleClicks(500L, TimeUnit.MILLISECONDS)
                .subscribe { claimClick() },
            disposableStorage
        )

        // In a BoundedMachine state, the balance tap is forwarded only when isBalancePressable is
        // true; in every other state it is always forwarded.
        binding.balanceView.setBalanceHolderClick {
            if (toolbarType is MachineState.BoundedMachine) {
                if ((toolbarType as? MachineState.BoundedMachine)?.isBalancePressable == true) {
                    coinsClick()
                }
            } else {
                coinsClick()
            }
        }

        a1_2.addDisposable(
            binding.bearHolder
                .throttleClicks(500L, TimeUnit.MILLISECONDS)
                .subscribe { bearClick() },
            disposableStorage
        )

        a1_2.addDisposable(
            binding.profileImage
                .throttleClicks(500L, TimeUnit.MILLISECONDS)
                .subscribe { profileClick() },
            disposableStorage
        )

        // Starts as Paused, so the toolbar is initially GONE.
        applyToolbarState(binding)

        this@ToolbarView.binding = binding
    }

    fun applyToolbarState(binding: HomeToolbarBinding) {
        // Paused is the only state that hides the whole toolbar.
        this@ToolbarView.visibility = if (toolbarType != MachineState.Paused) View.VISIBLE else View.GONE
        val toolbarBg = if (toolbarType == MachineState.Ready || toolbarType is MachineState.BoundedMachine) {
            R.drawable.background_machine_toolbar
        } else {
            R.drawable.common_toolbar_blue_background
        }
        loadImage(toolbarBg, binding.toolbarBackground)
        // Re-enables the profile icon and clears its filter on every call, because the
        // BoundedMachine branch grays it out and disables it. Without this reset it would stay
        // disabled after leaving that state.
        binding.profileImage.apply {
            GrayscaleFilters.run { this@apply.clearFilter() }
            isEnabled = true
        }
        binding.balanceView.setDimmed(false)
        binding.xpView.setDimmed(false)

        // Resets all controls with false, false; each branch below then calls it with true, true
        // for the controls that state shows.
        setVisibilityState(
            false, false,
            binding.profileImage,
            binding.homeImage,
            binding.bearHolder,
            binding.balanceView,
            binding.xpView,
            binding.tierProgressView,
            binding.backImage,
            binding.claimHolder
        )

        // Common backgrounds and icons form the baseline; only the Ready and BoundedMachine branch
        // replaces them.
        binding.xpView.setProgressBg(R.drawable.background_progress_toolbar_common)
        binding.balanceView.setBackground(R.drawable.common_balance_background)
        loadImage(R.drawable.common_toolbar_home, binding.homeImage)
        loadImage(R.drawable.common_toolbar_profile_icon, binding.profileImage)

        // Loading and Idle show the same set of controls. Store shows only back, balance and xp,
        // Hidden shows only back, and Paused keeps the baseline.
        if (toolbarType == MachineState.Loading) {
            setVisibilityState(
                true, true,
                binding.homeImage,
                binding.tierProgressView,
                binding.balanceView,
                binding.xpView,
                binding.profileImage
            )
        } else if (toolbarType == MachineState.Ready || toolbarType is MachineState.BoundedMachine) {
            loadImage(R.drawable.machine_toolbar_home_icon, binding.homeImage)
            loadImage(R.drawable.machine_toolbar_profile_icon, binding.profileImage)
            binding.balanceView.setBackground(R.drawable.machine_balance_background)
            binding.xpView.setProgressBg(R.drawable.background_progress_toolbar_machine)

            setVisibilityState(
                true, true,
                binding.homeImage,
                binding.balanceView,
                binding.xpView,
                binding.profileImage
            )

            // Ready leaves both undimmed. A BoundedMachine always dims xp, and dims the balance
            // only when isBalancePressable is false; this matches the click rule set up in init.
            binding.balanceView.setDimmed(if (toolbarType is MachineState.BoundedMachine) (toolbarType as? MachineState.BoundedMachine)?.isBalancePressable == false else false)
            binding.xpView.setDimmed(toolbarType is MachineState.BoundedMachine)

            if (toolbarType is MachineState.BoundedMachine) {
                GrayscaleFilters.setGrayscale(binding.profileImage, true)
                binding.profileImage.apply { isEnabled = false }
            }
        } else if (toolbarType == MachineState.Finished) {
            // Finished and Failed show the same controls but swap which of the bear and claim
            // icons uses the selected image.
            loadImage(R.drawable.common_toolbar_bear_selected, binding.bearImage)
            loadImage(R.drawable.common_toolbar_claim, binding.claimImage)

            setVisibilityState(
                true, true,
                binding.homeImage,
                binding.bearHolder,
                binding.balanceView,
                binding.xpView,
                binding.claimHolder
            )
        } else if (toolbarType is MachineState.Store) {
            // Matched with is, so any Store instance takes this branch.
            setVisibilityState(
                true, true,
                binding.backImage,
                binding.balanceView,
                binding.xpView
            )
        } else if (toolbarType == MachineState.Failed) {
            loadImage(R.drawable.common_toolbar_bear, binding.bearImage)
            loadImage(R.drawable.common_toolbar_claim_selected, binding.claimImage)
            setVisibilityState(
                true, true,
                binding.homeImage,
                binding.bearHolder,
                binding.balanceView,
                binding.xpView,
                binding.claimHolder
            )
        } else if (toolbarType == MachineState.Idle) {
            setVisibilityState(
                true, true,
                binding.homeImage,
                binding.tierProgressView,
                binding.balanceView,
                binding.xpView,
                binding.profileImage
            )
        } else if (toolbarType == MachineState.Hidden) {
            setVisibilityState(
                true, true,
                binding.backImage
            )
        } else if (toolbarType == MachineState.Paused) {
            // Do nothing
        }
    }

    fun setBackPressedClickListener(backPressedClicked: () -> Unit) {
        this@ToolbarView.backPressedClick = backPressedClicked
    }

    fun setOnTierClickListener(listener: (View) -> Unit) {
        this@ToolbarView.binding?.apply {
            // The listener receives the clicked tier view.
            tierProgressView?.setOnClickListener { listener(it) }
        }
    }

    /**
     * A badge is VISIBLE only when its count is above zero, otherwise GONE, and both count texts
     * are set either way. For example, selected 0 with unclaimed 3 hides the claim badge and shows
     * the bear badge with 3.
     */
    fun setupBadges(claimBadgeData: ClaimBadgeData) {
        HomeToolbarBinding.bind(this@ToolbarView).apply {
            val selectedForClaimCount = claimBadgeData.selectedForClaimCount
            val selectedForClaimVisibility = if (selectedForClaimCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            claimBadge.visibility = selectedForClaimVisibility

            val unclaimedCount = claimBadgeData.unclaimedCount
            val unclaimedVisibility = if (unclaimedCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bearBadge.visibility = unclaimedVisibility

            claimBadge.setCountText(selectedForClaimCount)
            bearBadge.setCountText(unclaimedCount)
        }
    }
}
