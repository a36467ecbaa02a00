/*
 * Shows one machine's settings to a developer. onCreate reads the MachineModel passed under
 * "EXTRA_MACHINE", copies its fields into the DetailViewModel's observable fields, and then binds
 * that view model to the layout. The navigator sends back clicks, alert requests and log clicks
 * from the view model to this activity. A log click passes the same machine on to LogListActivity
 * under the same extra key. The overlay follows popupVisibility.
 */
package com.synorio.norbevex.ui.developer.developermachinedetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synorio.norbevex.R
import com.synorio.norbevex.model.firebase.game.MachineModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.ui.developer.loglist.LogListActivity
import client.shared.core.databinding.DeveloperMachineDetailBinding
import client.shared.core.extension.startActivityWithSound
import client.shared.core.ui.base.AlertInfoDialog
import client.shared.core.ui.base.BaseNavigator
import client.shared.core.ui.base.LiveDataObserver
import client.shared.core.ui.developer.detail.DetailNavigator
import client.shared.core.ui.developer.detail.DetailViewModel

class DeveloperMachineDetailActivity : AlertInfoDialog() {

    /**
     * The layout is inflated and set as the content view on first access, and that first access is
     * in onCreate after super.onCreate.
     */
    val binding: DeveloperMachineDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_developer_machine_detail)
    }

    private val navigator = object : DetailNavigator {
        override fun onBackClick() {
            onBackPressed()
        }

        override fun showAlert(popup: PopupModel?, callback: (Int) -> Unit) {
            showAlertDialog(popup, callback)
        }

        // The machine is passed back in by the caller, not read from this activity's own intent.
        override fun onLogClick(machineModel: MachineModel) {
            startActivityWithSound(
                Intent(this@DeveloperMachineDetailActivity, LogListActivity::class.java)
                    .putExtra("EXTRA_MACHINE", machineModel)
            )
        }

    }

    override fun getNavigator(): BaseNavigator = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, the view model fields are left as they are, but the binding
        // below still runs.
        intent.getParcelableExtra<MachineModel>("EXTRA_MACHINE")?.let { machine ->
            (getViewModel() as DetailViewModel).apply {
                // This must be stored first, because the following lines read from
                // this.machineModel rather than from the lambda parameter.
                this.machineModel = machine
                this.machineId.set(machine.machineId)
                this.pos.set(this.machineModel.pos)
                this.image.set(this.machineModel.image)
                this.cost.set(this.machineModel.cost)
                this.isActive.set(this.machineModel.isActive)
                this.maxWins.set(this.machineModel.maxWinsToRefillPrizes)
                this.isHidden.set(this.machineModel.flags.isHidden)
                this.isComingSoon.set(this.machineModel.flags.isComingSoon)
            }
        }

        binding.setVariable(getViewModel() as DetailViewModel)
        // Forces the bound values onto the views now instead of on the next frame.
        binding.executePendingBindings()

        (getViewModel() as DetailViewModel).popupVisibility.observe(this, LiveDataObserver {
            // GONE takes the overlay out of layout entirely, rather than only hiding it.
            binding.overlay.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
