/*
 * Inflates the tooltip layout into a TooltipBaseView and requires both child views to exist.
 * Outside edit mode, it hides itself and fills the text from the user's level. getToolTipType
 * compares userLevelPrefs.blocked with the view and purchase levels from infoLoader's skins
 * settings. It picks a sealed tooltip type whose key selects the localized string.
 */
package com.synorio.norbevex.skins_makeover_carousel.tooltip

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.callbacks3.SettingsProvider
import app.callbacks3.SkinsSettings
import app.prefs.PrefsRegistry
import views.TooltipBaseView

class MakeoverTooltip(
	context: Context,
	attrs: AttributeSet?
) : TooltipBaseView(context, attrs, 0) {
	
	/**
	 * Read through skinsXpLvls by getToolTipType, so both lateinit fields must be assigned before
	 * that call.
	 */
	lateinit var infoLoader: SettingsProvider
	lateinit var userLevelPrefs: PrefsRegistry

	val animatorSet = AnimatorSet()
	private val skinsXpLvls: SkinsSettings get() = infoLoader.settings.skinsSettings

	init {
		// Inflated with attachToRoot false and then added explicitly with addView.
		val view: View = LayoutInflater.from(context).inflate(R.layout.tooltip, this, false)
		addView(view)
		val backgroundImageView =
			view.findViewById<AppCompatImageView>(R.id.tooltip_background_image_view)
		// The text view is looked up only when the background exists, so the error below names the
		// first missing view.
		val textView: AppCompatTextView? =
			if (backgroundImageView != null)
				view.findViewById(R.id.tooltip_text_view)
			else null

		if (backgroundImageView == null || textView == null) {
			val idToMissMatch: Int =
				if (backgroundImageView == null)
					R.id.tooltip_background_image_view
				else
					R.id.tooltip_text_view
			val name: String = view.getResources().getResourceName(idToMissMatch)
			throw NullPointerException("Missing required view with ID: ".plus(name))
		}

		if (isInEditMode.not()) {
			// Starts hidden; something outside this class must make it visible.
			isVisible = false
			// The when is exhaustive over the sealed class, so a new subtype must get a branch
			// here.
			when(val type = getToolTipType()) {
				is MakeoverToolTipType.MakeoverLockedByLvl ->
					textView.text = a1_2.formatLocalizedString(
						type.tooltipKey, type.lvl
					)
				MakeoverToolTipType.QueueType ->
					textView.text = a1_2.localizedString(
						type.tooltipKey
					)
			}
		}
	}

	// Locked while the user's level is at least the view level but below the purchase level
	private fun getToolTipType(): MakeoverToolTipType {
		// With minViewLevel 5 and minPurchaseLevel 10, a level of 7 gives MakeoverLockedByLvl(10),
		// while 4 or 12 gives QueueType.
		return if (userLevelPrefs.blocked.value >= skinsXpLvls.minViewLevel &&
			userLevelPrefs.blocked.value < skinsXpLvls.minPurchaseLevel) {
			MakeoverToolTipType.MakeoverLockedByLvl(lvl = skinsXpLvls.minPurchaseLevel)
		} else {
			MakeoverToolTipType.QueueType
		}
	}

	/**
	 * tooltipKey is the localized string key, and the locked case formats it with lvl.
	 */
	private sealed class MakeoverToolTipType(val tooltipKey: String) {
		data class MakeoverLockedByLvl(val lvl: Int): MakeoverToolTipType("makeover_CTA_locked_tooltip")
		object QueueType: MakeoverToolTipType("makeover_CTA_queue_tooltip")
	}
}
