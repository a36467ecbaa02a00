/*
 * Builds a developer settings screen that inflates SettingsFormBinding, fills each control from
 * values held by DeveloperMenuViewModel and its repositories and preferences, and then attaches
 * listener objects that take this fragment and sometimes the binding. onCreateView stores the
 * binding in the shared binding field, and onViewCreated reads that field, so the wiring depends
 * on the framework calling them in that order; unbindViews later clears the field. After the
 * controls are wired, six view model LiveData streams are observed through forwarder and updater
 * chains, and a navigation coroutine is started. In onDestroy the view model's disposables are
 * cleared.
 */
package com.synorio.norbevex.ui.developer.developermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import app.click.ClickDispatcher
import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import app.ui.binding2.SettingsFormBinding
import app.developer.ComplexityLevelSpinnerListener
import app.developer.CountrySpinnerListener
import app.developer.DeveloperMachineToggleListener
import app.developer.DeveloperMenuCheckListener
import app.developer.DeveloperMenuClickListener
import app.developer.DeveloperMenuInputClickListener
import app.developer.DeveloperMenuResetClickListener
import app.developer.DeveloperMenuSearchClickListener
import app.developer.DeveloperMenuToggleListener
import app.developer.HiltDeveloperMenuBase
import app.developer.NavigationObserverCoroutine
import app.developer.ForwardingFunction1A as PopupDialogForwarder
import app.developer.PopupDialogValueCallback
import app.developer.ForwardingFunction1D as QueueCountForwarder
import app.developer.QueueCountTextUpdater
import app.developer.ForwardingFunction1C as StringResourceForwarder
import app.developer.StringResourceTextUpdater
import app.developer.ForwardingFunction1B as ValueTextForwarder
import app.developer.ValueTextViewUpdater
import app.developer.ForwardingFunction1F as VisibilityForwarder
import app.developer.VisibilityToggler
import app.developer.ForwardingFunction1E as WatcherCountForwarder
import app.developer.WatcherCountTextUpdater
import app.norbevex.viewmodel.BaseFragment
import scopes.CoroutineScopes
import app.machine.state.MachineState
import kotlinx.coroutines.launch

class NorbevexDeveloperMenuFragment : HiltDeveloperMenuBase<SettingsFormBinding, DeveloperMenuViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val viewModel: DeveloperMenuViewModel by viewModels()

    /**
     * Holds a value only between onCreateView and unbindViews, and it is null outside that window.
     */
    var binding: SettingsFormBinding? = null

    /**
     * A single Store built once per fragment instance with false, so every getPresenter call
     * returns the same object.
     */
    private val stateHolder: MachineState = MachineState.Store(false)

    override fun getPresenter(): MachineState {
        return stateHolder
    }


    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent means the container is used for layout parameters only,
        // and the framework adds the returned root itself.
        val views = SettingsFormBinding.inflate(inflater, container, false)
        // Kept only until unbindViews clears it, so the fragment does not hold the view
        // hierarchy after the view is gone.
        binding = views
        return views.root
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the view model's disposables are cleared while the
        // fragment is still in its destroy callback rather than after it.
        viewModel.clearDisposables()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, the whole block is skipped, so no control is filled or wired,
        // while the LiveData observers and the coroutine below are still set up.
        binding?.run {
            // Several buttons share one listener class, and the only argument that differs between
            // them is the integer. DeveloperMenuClickListener takes 0, 1 and 2 across versionText,
            // upButton and cancelButton.
            versionText.setOnClickListener(
                DeveloperMenuClickListener(this@NorbevexDeveloperMenuFragment, 0)
            )

            fireButton.setOnClickListener(
                DeveloperMenuInputClickListener(this@NorbevexDeveloperMenuFragment, this@run, 3)
            )
            menuButton.setOnClickListener(
                DeveloperMenuInputClickListener(this@NorbevexDeveloperMenuFragment, this@run, 1)
            )

            downButton.setOnClickListener(
                DeveloperMenuResetClickListener(this@NorbevexDeveloperMenuFragment,0)
            )
            upButton.setOnClickListener(
                DeveloperMenuClickListener(this@NorbevexDeveloperMenuFragment, 1)
            )
            jumpButton.setOnClickListener(
                DeveloperMenuInputClickListener(this@NorbevexDeveloperMenuFragment, this@run, 2)
            )
            rightButton.setOnClickListener(
                DeveloperMenuResetClickListener(this@NorbevexDeveloperMenuFragment, 1)
            )

            cancelButton.setOnClickListener(
                DeveloperMenuClickListener(this@NorbevexDeveloperMenuFragment, 2)
            )

            resetButton.setOnClickListener(
                ClickDispatcher(this@NorbevexDeveloperMenuFragment, 11)
            )

            saveButton.setOnClickListener(
                DeveloperMenuSearchClickListener(this@NorbevexDeveloperMenuFragment, this@run, 1)
            )

            // Unlike the other DeveloperMenuInputClickListener uses, this one takes the binding
            // first and gets no integer.
            leftButton.setOnClickListener(
                DeveloperMenuInputClickListener(this@run, this@NorbevexDeveloperMenuFragment)
            )
            helpButton.setOnClickListener(
                DeveloperMenuSearchClickListener(this@NorbevexDeveloperMenuFragment, this@run, 0)
            )

            // versionText gets both a click listener and this text, so the same view shows the
            // user name and responds to taps.
            versionText.text = viewModel.getUserName()

            statusText.text = viewModel.userModelPrefs.playerType.value

            serverText.text = viewModel.garteRiaRepository.config.key
            regionText.text = viewModel.garteRiaRepository.state.name

            // Each switch gets its stored value before its listener is attached. Because of that
            // order, setting isChecked here does not reach the listener, and only later user
            // changes do.
            soundSwitch.isChecked = viewModel.soundEnabled.get()
            // Within each toggle listener class the integers are distinct per switch.
            // DeveloperMenuToggleListener takes 0 to 4, while DeveloperMachineToggleListener and
            // DeveloperMenuCheckListener each take 0 to 3.
            soundSwitch.setOnCheckedChangeListener(
                DeveloperMenuToggleListener(this@NorbevexDeveloperMenuFragment, 0)
            )

            portEdit.setText(viewModel.userModelPrefs.balance.value.toString())

            userEdit.setText(viewModel.userModelPrefs.keysBalance.toString())
            // If there is no current calendar or no lastProgressedDayNumber, the field becomes an
            // empty string instead of the text "null".
            hostEdit.setText(
                viewModel.calendarRepository.getCurrentCalendar()?.lastProgressedDayNumber?.toString()
                    ?: ""
            )

            // The watcher is attached before setText, so the stored network name written on the
            // next line also passes through viewModel.searchWatcher.
            nameInput.addTextChangedListener(viewModel.searchWatcher)
            nameInput.setText(viewModel.networkName.get())

            autoSwitch.isChecked = viewModel.devModeDisabled.get()
            autoSwitch.setOnCheckedChangeListener(
                DeveloperMachineToggleListener(this@NorbevexDeveloperMenuFragment, 1)
            )

            premiumSwitch.isChecked = viewModel.skipFtues.get()
            premiumSwitch.setOnCheckedChangeListener(
                DeveloperMenuCheckListener(this@NorbevexDeveloperMenuFragment, 1)
            )

            enableSwitch.isChecked = viewModel.countryListViewAnchor.get()
            enableSwitch.setOnCheckedChangeListener(
                DeveloperMenuToggleListener(this@NorbevexDeveloperMenuFragment, 2)
            )

            notifySwitch.isChecked = viewModel.isTcp.get()
            notifySwitch.setOnCheckedChangeListener(
                DeveloperMachineToggleListener(this@NorbevexDeveloperMenuFragment, 2)
            )

            debugSwitch.isChecked = viewModel.isBetaTester.get()
            debugSwitch.setOnCheckedChangeListener(
                DeveloperMenuCheckListener(this@NorbevexDeveloperMenuFragment, 2)
            )

            analyticsSwitch.isChecked = viewModel.isUs.get()
            analyticsSwitch.setOnCheckedChangeListener(
                DeveloperMenuToggleListener(this@NorbevexDeveloperMenuFragment, 3)
            )

            effectsSwitch.isChecked = viewModel.showIpLabel.get()
            effectsSwitch.setOnCheckedChangeListener(
                DeveloperMachineToggleListener(this@NorbevexDeveloperMenuFragment, 3)
            )

            vibrateSwitch.isChecked = viewModel.isMachineIdShown.get()
            vibrateSwitch.setOnCheckedChangeListener(
                DeveloperMenuCheckListener(this@NorbevexDeveloperMenuFragment, 3)
            )

            shadowSwitch.isChecked = viewModel.showMachineLevel.get()
            shadowSwitch.setOnCheckedChangeListener(
                DeveloperMenuToggleListener(this@NorbevexDeveloperMenuFragment, 4)
            )

            hapticSwitch.isChecked = viewModel.showLatency.get()
            hapticSwitch.setOnCheckedChangeListener(
                DeveloperMachineToggleListener(this@NorbevexDeveloperMenuFragment, 0)
            )

            gridSwitch.isChecked = viewModel.showSagaIcon.get()
            gridSwitch.setOnCheckedChangeListener(
                DeveloperMenuCheckListener(this@NorbevexDeveloperMenuFragment, 0)
            )

            musicSwitch.isChecked = viewModel.musicEnabled.get()
            musicSwitch.setOnCheckedChangeListener(
                DeveloperMenuToggleListener(this@NorbevexDeveloperMenuFragment, 1)
            )

            passEdit.setText(viewModel.devPrefs.forcedStoreCountry)

            // GONE rather than INVISIBLE, so a hidden cancelButton takes no space in the layout.
            cancelButton.visibility = if (viewModel.machineListVisible.get()) View.VISIBLE else View.GONE

            // The items come from PlayerComplexityLevel.values() in declaration order, and that
            // order is the same one used for the selection index below.
            languageSpinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                PlayerComplexityLevel.values().map {
                    it.title
                }
            )

            // The stored complexityLevel string is compared with each constant's name, not its
            // title. For example, a stored value equal to the third constant's name selects index
            // 2.
            languageSpinner.setSelection(
                PlayerComplexityLevel.values().indexOfFirst { it.name == viewModel.complexityLevel.get() }
            )

            languageSpinner.onItemSelectedListener = ComplexityLevelSpinnerListener(this@NorbevexDeveloperMenuFragment)

            // ArrayAdapter shows each element's toString. The list is read from countryList.value
            // at this moment.
            modeSpinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                viewModel.countryList.value
            )

            // The country match ignores case, so a stored regionName of "us" selects an entry
            // whose code is "US".
            val preselect = viewModel.countryList.value.indexOfFirst {
                it.code.equals(viewModel.regionName.get(), ignoreCase = true)
            }
            modeSpinner.setSelection(preselect)

            // The listener is attached only after the initial selection has been set.
            modeSpinner.onItemSelectedListener = CountrySpinnerListener(this@NorbevexDeveloperMenuFragment)
        }


        // Each observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed, even though the fragment may live on. Every stream is wrapped as
        // FunctionObserver around a forwarder around an updater that holds this fragment.
        viewModel.popupQueue.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                PopupDialogForwarder(PopupDialogValueCallback(this@NorbevexDeveloperMenuFragment))
            )
        )
        viewModel.intSettingLiveData.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                ValueTextForwarder(ValueTextViewUpdater(this@NorbevexDeveloperMenuFragment))
            )
        )
        viewModel.players.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                StringResourceForwarder(StringResourceTextUpdater(this@NorbevexDeveloperMenuFragment))
            )
        )
        viewModel.machinesWithQueue.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                QueueCountForwarder(QueueCountTextUpdater(this@NorbevexDeveloperMenuFragment))
            )
        )
        viewModel.watchers.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                WatcherCountForwarder(WatcherCountTextUpdater(this@NorbevexDeveloperMenuFragment))
            )
        )
        viewModel.noConnectionState.observe(
            viewLifecycleOwner,
            BaseFragment.FunctionObserver(
                VisibilityForwarder(VisibilityToggler(this@NorbevexDeveloperMenuFragment))
            )
        )
        // Started only after all controls and observers are set up, with this fragment and null
        // passed to NavigationObserverCoroutine as the launched block.
        CoroutineScopes.lifecycleScope(this@NorbevexDeveloperMenuFragment).launch(
            block = NavigationObserverCoroutine(this@NorbevexDeveloperMenuFragment, null)
        )


    }
}
