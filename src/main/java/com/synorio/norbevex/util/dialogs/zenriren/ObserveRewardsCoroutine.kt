/*
 * Collects the dialog's reward list only while the view lifecycle is at least resumed, and on each
 * emission rebuilds the rewards container and then plays a chained pop-in animation over the
 * reward views. One reward is added directly to the container. Two to five rewards are split into
 * row layouts, and five rewards use three rows with the fifth reward in the middle row. After
 * building, the reward views are collected in on-screen child order and sequenced so that each one
 * starts only after the previous one ends. A CelebrationAnimatorListener receives the dialog and
 * binding for the whole sequence.
 */
package com.synorio.norbevex.util.dialogs.zenriren

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.util.ViewAnimations
import app.zenriren.CelebrationAnimatorListener
import app.zenriren.RewardExplosionStarter
import com.synorio.norbevex.R
import extensions.viewLifecycle
import app.animation.addStartEndListener
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog.Companion.applyRewardsMargin

suspend fun ZenriRenDialog.observeRewards() {
    viewModel.rewardsFlow.flowWithLifecycle(
        viewLifecycle,
        Lifecycle.State.RESUMED,
    ).collect { rewards ->
        val container = binding ?: return@collect
        container.rewardsLayout.run {
            // Old children are cleared first so a repeated emission replaces the rewards instead
            // of appending duplicates.
            removeAllViews()
            val fiveRewards = rewards.size == 5
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Only five rewards get MATCH_CONSTRAINT, which sizes the container from its
            // constraints so the three rows fit; every other count wraps its content.
            params.height = if (fiveRewards) {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            } else {
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            // Reassigning the mutated params is what makes the height change apply; editing the
            // object alone does not trigger a new layout.
            setLayoutParams(params)
            // A count outside 1..5, including an empty list, leaves the container empty after
            // removeAllViews and starts no animation.
            when (rewards.size) {
                1 -> {
                    addView(createRewardView(rewards[0]).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        )
                    })
                }

                2 -> {
                    addView(createRewardsLayout().apply {
                        addView(createRewardView(rewards[0]))
                        addView(createRewardView(rewards[1]))
                    })
                }

                // Three rewards become a single-item first row and a two-item second row, spaced
                // by applyRewardsMargin.
                3 -> {
                    addView(createRewardsLayout().apply {
                        addView(createRewardView(rewards[0]))
                    })
                    addView(createRewardsLayout().apply {
                        applyRewardsMargin(this)
                        addView(createRewardView(rewards[1]))
                        addView(createRewardView(rewards[2]))
                    })
                }

                4 -> {
                    addView(
                        createRewardsLayout().apply {
                            addView(createRewardView(rewards[0]))
                            addView(createRewardView(rewards[1]))
                        },
                    )
                    addView(
                        createRewardsLayout().apply {
                            applyRewardsMargin(this)
                            addView(createRewardView(rewards[2]))
                            addView(createRewardView(rewards[3]))
                        },
                    )
                }

                // Rows are added in the order 0,1 / 4 / 2,3, so the animation order for five
                // rewards is 0, 1, 4, 2, 3 and not list order.
                5 -> {
                    addView(
                        createRewardsLayout().apply {
                            addView(createRewardView(rewards[0]))
                            addView(createRewardView(rewards[1]))
                        },
                    )
                    addView(
                        createRewardsLayout().apply {
                            (layoutParams as LinearLayout.LayoutParams).apply {
                                topMargin = resources.getDimensionPixelSize(
                                    R.dimen.purchase_celebration_five_rewards_margin,
                                )
                                bottomMargin = resources.getDimensionPixelSize(
                                    R.dimen.purchase_celebration_five_rewards_margin,
                                )
                            }.let {
                                layoutParams = it
                            }
                            addView(createRewardView(rewards[4]))
                        },
                    )
                    addView(
                        createRewardsLayout().apply {
                            addView(createRewardView(rewards[2]))
                            addView(createRewardView(rewards[3]))
                        },
                    )
                }

                else -> return@collect
            }
            // Start enter animations
            if (childCount == 0) return@collect
            // Reward views that are direct children yield themselves, and LinearLayout rows yield
            // their reward children one level deep. Any other view is dropped. For four rewards
            // the flattened order is 0, 1, 2, 3.
            children.mapNotNull {
                when (it) {
                    is ZenriRenRewardView -> {
                        listOf(it)
                    }

                    is LinearLayout -> {
                        it.children.mapNotNull { child ->
                            child as? ZenriRenRewardView
                        }.toList()
                    }

                    else -> null
                }
            }.flatten().toList().run {
                // previousSet holds the last per-reward set. The first set plays with no
                // dependency, and each later one is chained after it, so with rewards A, B and C
                // the order is A, then B after A, then C after B.
                var previousSet: AnimatorSet? = null
                val enterAnimators = AnimatorSet()
                forEach {
                    val animator = AnimatorSet()
                    // The image scales on both axes together for 400 ms. The amount text fades in
                    // once its 180 ms delay has passed, so each reward's set lasts at least 400
                    // ms.
                    animator.playTogether(
                        ObjectAnimator.ofFloat(
                            it.binding.rewardImageView,
                            View.SCALE_X,
                            *ViewAnimations.defaultScales,
                        ).apply {
                            duration = 400L
                            startDelay = 0L
                        },
                        ObjectAnimator.ofFloat(
                            it.binding.rewardImageView,
                            View.SCALE_Y,
                            *ViewAnimations.defaultScales,
                        ).apply {
                            duration = 400L
                            startDelay = 0L
                        },
                        ViewAnimations.fadeInAlpha(it.binding.rewardAmountTextView, 5L).apply {
                            startDelay = 180L
                        },
                    )
                    // Each reward's RewardExplosionStarter runs when that reward's own set ends,
                    // not when the whole sequence ends.
                    animator.addStartEndListener(
                        onEnd = RewardExplosionStarter(it),
                    )
                    when (previousSet) {
                        null -> {
                            enterAnimators.play(animator)
                        }

                        else -> {
                            enterAnimators.play(animator).after(previousSet)
                        }
                    }
                    previousSet = animator
                }
                enterAnimators.addListener(
                    CelebrationAnimatorListener(
                        dialog = this@observeRewards,
                        binding = container,
                    )
                )
                // The 500 ms delay applies once to the whole sequence, before the first reward
                // starts.
                enterAnimators.startDelay = 500L
                enterAnimators.start()
            }
        }
    }
}
