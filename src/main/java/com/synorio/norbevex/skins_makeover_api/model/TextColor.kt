/*
 * Parcelable color value with a float alpha and integer red, green and blue channels.
 */
package com.synorio.norbevex.skins_makeover_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextColor(
    val a: Float,
    val r: Int,
    val g: Int,
    val b: Int) : Parcelable
