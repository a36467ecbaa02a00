/*
 * Parcelable x/y position with an optional height and width that both default to 0.
 */
package com.synorio.norbevex.util.view.tooltipV2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
data class TooltipClickPosition(
    val x: Int,
    val y: Int,
    val height: Int = 0,
    val width: Int = 0
) : Parcelable
