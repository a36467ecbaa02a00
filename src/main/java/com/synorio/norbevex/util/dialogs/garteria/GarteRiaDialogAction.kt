/*
 * Parcelable results the tutorial dialog can report; GarteRiaDialog sets OpenBeginnersCategory as
 * Phase14 begins.
 */
package com.synorio.norbevex.util.dialogs.garteria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface GarteRiaDialogAction : Parcelable {
  @Parcelize
  object Closed : GarteRiaDialogAction

  @Parcelize
  object Idle : GarteRiaDialogAction

  @Parcelize
  object OpenBeginnersCategory : GarteRiaDialogAction
}
