/*
 * Profile view that shows a reward. setReward loads the icon resource into a circular image and
 * writes the points, formatted by FormatUtils.formatThousands, into the amount text. Each call
 * overwrites both.
 */
package com.synorio.norbevex.profile.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.glide.ImageLoader
import common.util.FormatUtils
import profilebinding.LayoutProfileBalanceBinding

class BalanceProfileView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding = LayoutProfileBalanceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setReward(iconId: Int, points: Int) {
        ImageLoader.loadCircleResource(iconId, binding.rewardImage)
        binding.rewardAmountTextView.text = FormatUtils.formatThousands(points)
    }
}
