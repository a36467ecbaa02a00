/*
 * Assembles the control-panel skin: it inflates MachineControlBinding, gives the main, control and
 * switch buttons their skins and behaviors, and switches the panel between an initial mode and a
 * disabled mode. setGameMode is the entry point. It forwards the mode to the main button, then
 * either shows prices and idles the control button or hides the price group and disables the
 * control button. Price strings are read at that moment, so set them first.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel.bradera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.ui.MainButton
import com.synorio.norbevex.ui.control_button.ControlState
import app.binding.machine.MachineControlBinding
import developer.DeveloperMenuStateFlow
import app.bradera.MachineControlSkinBase
import app.bradera.SparkDelayController
import app.bradera.BradeRaButtonIcons
import app.bradera.RoundRewardList
import app.bradera.ShowControlsCallback
import ui.callbacks.GoldenSkinResources
import common.SoundManager
import app.garteria.ImageLoader

class MachineControlSkinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MachineControlSkinBase(context, attrs, DEFAULT_MODE) {

    /**
     * Initialized before binding, so it must not depend on the inflated views.
     */
    val eventFlow: DeveloperMenuStateFlow = ImageLoader.create(0, null, 7)

    val binding: MachineControlBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_machine_control_skin_view, this, false)
        addView(root)
        binding = MachineControlBinding.bind(root)
        binding.mainButton.skin = GoldenSkinResources()
        // The behaviors receive this view, so they can act on the panel they control.
        binding.controlButton.behavior = SparkDelayController(this)
        binding.controlButton.applySkin(BradeRaButtonIcons())
        binding.switchButton.behavior = ShowControlsCallback(this)
        binding.switchButton.applySkin(RoundRewardList())
    }

    val mainButton: MainButton
        get() = binding.mainButton
    /**
     * Not set anywhere in this class; reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundManager: SoundManager
    var priceText: String? = null
    var originalPriceText: String? = null


    fun setGameMode(gameMode: GameMode) {
        // Only InitialMode selects the initial state; every other GameMode value disables the
        // control button.
        binding.mainButton.onGameMode(gameMode)
        if (gameMode == GameMode.InitialMode) {
            setInitialMode(binding)
        } else {
            setDisabledMode(binding)
        }

    }

    private fun setInitialMode(b: MachineControlBinding) {
        updatePrices()
        b.controlButton.advanceState(ControlState.Idle)
    }

    /**
     * Can also be called on its own to refresh the labels after changing priceText or
     * originalPriceText.
     */
    fun updatePrices() {
        binding.mainButtonPriceGroup.isVisible = false
        binding.mainButtonTitleText.isVisible = true
        // A null price leaves the title's existing text and visibility unchanged; nothing here
        // hides it.
        priceText?.let {
            binding.title.text = it
            binding.title.isVisible = true
        }
        // The strikeout appears only alongside an original price, and a null value leaves the
        // subtitle and strikeout as they were.
        originalPriceText?.let {
            binding.subtitle.text = it
            binding.subtitle.isVisible = true
            binding.mainButtonPriceOriginalStrikeout.isVisible = true
        }
    }

    private fun setDisabledMode(b: MachineControlBinding) {
        binding.mainButtonPriceGroup.isVisible = false
        b.controlButton.advanceState(ControlState.Disabled)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
