/*
 * Groups a LayoutInflater with a TimerPrefs instance as one immutable value.
 */
package app.promotion.icon

import android.view.LayoutInflater
import app.prefs.TimerPrefs

class PromotionBarContext(
  val inflater: LayoutInflater,
  val promotionPrefs: TimerPrefs
)
