/*
 * Parcelable set of display flags for one machine; isExclusive has no default, so every
 * construction must pass it.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MachineFlagsModel(
  val vip: Boolean = false,
  val isComingSoon: Boolean = false,
  val isHidden: Boolean = false,
  val isExclusive: Boolean
) : Parcelable
