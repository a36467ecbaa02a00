/*
 * Backs a developer settings screen. Construction first fills the bindable fields from several
 * preference stores, then attaches one action object per editable field, each built with this view
 * model, so later edits go to those actions. It also requests the machine state off the main
 * thread, hands the result or the error to handler objects built with this view model, and follows
 * the user tier stream on the main thread. The country list loads from assets only when first
 * needed, searchWatcher keeps the latest typed text, and saveDeveloperModel sends an edited model
 * to the repository. Every Rx subscription made here goes into disposables.
 */
package com.synorio.norbevex.ui.developer.developermenu

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.j1_2
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsEvents
import app.calls.CalendarRepository
import app.calls.MachineRequestRepository
import app.api.NorbevexApi
import app.reactive.android.MainSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.callbacks3.PopupProvider
import app.norbevex.EditTextUtils
import app.norbevex.viewmodel.BaseViewModel
import app.config.BackendUrlProvider
import app.developer.ApplyFlagAction
import app.developer.ApplyPreferenceAction
import app.developer.ComplexityLevelApplier
import app.developer.DeveloperIntSetter
import app.developer.ProcessExceptionFunction as DeveloperMenuDataApplier
import app.developer.DeveloperMenuSyncQ
import app.developer.DeveloperMenuSyncR
import app.developer.MachineStateObserver
import app.developer.SetFlagMAction
import app.developer.TextSettingApplier
import app.developer.ToggleFlagDAction
import app.developer.ToggleFlagEAction
import app.developer.ToggleFlagGAction
import app.developer.ToggleFlagHAction
import app.developer.ToggleFlagIAction
import app.developer.ToggleFlagJAction
import app.developer.ToggleFlagLAction
import app.developer.ToggleFlagOAction
import app.prefs.FlagPrefs
import app.prefs.ItemMetadata
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.rx.util.RxExtensionsKt
import app.norbevex.StringResources
import app.user.api.UserDataSource
import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.model.local.CountryName
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import ixnodor.contract.IxnoDorDialogContract
import io.reactivex.schedulers.Schedulers

/**
 * Parameters without val are read only by the init block or passed to BaseViewModel. The val
 * parameters stay public properties of the view model.
 */
class DeveloperMenuViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val eventHandler: AnalyticsEvents,
    val devPrefs: FlagPrefs,
    val paymentPrefs: ItemMetadata,
    val userLevelPrefs: PrefsRegistry,
    val coreNetworkPrefs: BackendUrlProvider,
    val devMenuRepository: MachineRequestRepository,
    val calendarRepository: CalendarRepository,
    val garteRiaRepository: IxnoDorDialogContract,
    val userRepository: UserDataSource

) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /** Machines with a queue, players and watchers, from the developer machine state. */
    val machinesWithQueue = MutableLiveData<Int>()
    val players = MutableLiveData<Int>()
    val watchers = MutableLiveData<Int>()

    /** The user's tier as stored on the device. */
    val intSettingLiveData = MutableLiveData<Int>()

    /**
     * A MutableSharedFlow created with no arguments has no replay and no buffer, so emit suspends
     * until every collector takes the value, and a value emitted while nothing collects is lost.
     */
    val navigation = kotlinx.coroutines.flow.MutableSharedFlow<DevMenuNavigation>()

    /**
     * The asset is read and parsed on the first access to countryList.value and the list is cached
     * after that. Kotlin's default lazy synchronizes that first load, so parallel readers do not
     * parse the file twice.
     */
    val countryList: Lazy<List<CountryName>> = lazy(CountryListLoader.instance)

    /**
     * Stays null until searchWatcher sees its first text change. After that it holds the whole
     * current text, not only the last edit.
     */
    var inputText: String? = null

    val userNameField = ObservableField<String>()
    val soundEnabled = ObservableBoolean()
    val devModeDisabled = ObservableBoolean()
    val skipFtues = ObservableBoolean()
    val countryListViewAnchor = ObservableBoolean()
    val isTcp = ObservableBoolean()
    val isUs = ObservableBoolean()
    val isBetaTester = ObservableBoolean()
    val machineListVisible = ObservableBoolean()
    val showIpLabel = ObservableBoolean()
    val isMachineIdShown = ObservableBoolean()
    val networkName = ObservableField<String>()
    val showMachineLevel = ObservableBoolean()
    val showLatency = ObservableBoolean()
    val showSagaIcon = ObservableBoolean()
    val musicEnabled = ObservableBoolean()
    val complexityLevel = ObservableField<String>()
    val regionName = ObservableField<String>()

    /**
     * Only afterTextChanged does any work. A null Editable leaves inputText as it was, while an
     * empty one sets it to "".
     */
    val searchWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                inputText = s.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * All fields are filled before any onChange listener is attached further down, so these first
     * set calls run while no listener exists yet. Moving the listener lines above this block would
     * change that order.
     */
    init {
        with(userNameField) { set(userModelPrefs.sessionToken) }
        // Despite its name, soundEnabled is filled from userModelPrefs.progress.value.
        with(soundEnabled) { set(userModelPrefs.progress.value) }
        // Stored inverted: true means prizes are not sent.
        with(devModeDisabled) { set(!devPrefs.shouldSendPrizes) }
        with(skipFtues) { set(devPrefs.shouldSkipFtues) }
        with(countryListViewAnchor) { set(devPrefs.isEligibleForEasterEggs) }
        with(isTcp) { set(devPrefs.isTcp) }
        with(isUs) { set(devPrefs.isUs) }
        with(isBetaTester) { set(userModelPrefs.isBetaTester) }
        with(machineListVisible) { set(userModelPrefs.isAdmin) }
        with(showIpLabel) { set(devPrefs.showToast) }
        // billingInfo is read once here. Nothing in this class watches it, so later changes to it
        // do not reach isMachineIdShown.
        with(isMachineIdShown) { set(devPrefs.billingInfo.get()) }
        with(networkName) { set(coreNetworkPrefs.getBackendUrl()) }
        with(showMachineLevel) { set(devPrefs.showMachineLevel) }
        with(showLatency) { set(devPrefs.showLatency) }
        with(showSagaIcon) { set(devPrefs.showSagaIcon) }
        with(musicEnabled) { set(devPrefs.isDebugPayment) }
        // Shows PlayerComplexityLevel.Default's name when the stored locale is blank.
        with(complexityLevel) {
            val localeValue = userModelPrefs.playerComplexityLevel
            set(if (localeValue.isBlank()) PlayerComplexityLevel.Default.name else localeValue)
        }
        // Shows StringResources.getCountryCode() when the stored region is blank.
        with(regionName) {
            // orEmpty turns a null countryCode into "". A null code then counts as blank too and
            // falls back to StringResources.getCountryCode().
            val regionValue = userModelPrefs.countryCode.orEmpty()
            set(if (regionValue.isBlank()) StringResources.getCountryCode() else regionValue)
        }

        // The machine state request runs on the Schedulers.io thread and its result comes back on
        // the MainSchedulers main thread. A success goes to MachineStateObserver and a failure to
        // DeveloperMenuDataApplier, and the subscription is kept in disposables.
        devMenuRepository.norbevexApi.let { api ->
            val single = a1_2.callApi(
                api,
                devMenuRepository.networkPrefs,
                devMenuRepository.userModelPrefs,
                NorbevexApi::getMachineState
            )
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.mainThread())
            // One observer is created per view model, and only this single request uses it.
            val stateObserver = MachineStateObserver(this@DeveloperMenuViewModel)
            a1_2.addDisposable(
                j1_2.subscribe(single, stateObserver, DeveloperMenuDataApplier(this@DeveloperMenuViewModel)),
                disposables
            )
        }

        // Each field gets its own action. machineListVisible and networkName get no listener here, so edits to
        // them are never forwarded by this class.
        EditTextUtils.onChange(soundEnabled, ToggleFlagDAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(devModeDisabled, ToggleFlagEAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(isTcp, ToggleFlagHAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(isBetaTester, ToggleFlagJAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(isUs, ToggleFlagIAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(showIpLabel, ToggleFlagLAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(isMachineIdShown, SetFlagMAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(countryListViewAnchor, ToggleFlagGAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(showMachineLevel, ToggleFlagOAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(skipFtues, ApplyFlagAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(showLatency, ApplyPreferenceAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(showSagaIcon, DeveloperMenuSyncQ(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(musicEnabled, DeveloperMenuSyncR(this@DeveloperMenuViewModel))
        // The two string fields, complexityLevel and regionName, use applier actions. All the
        // other listeners are attached to ObservableBoolean fields.
        EditTextUtils.onChange(complexityLevel, ComplexityLevelApplier(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(regionName, TextSettingApplier(this@DeveloperMenuViewModel))

        // Tier values are handed to DeveloperIntSetter. The subscription is kept in
        // compositeDisposable.
        a1_2.addDisposable(
            userLevelPrefs.userTier.observe(AndroidSchedulers.mainThread(), DeveloperIntSetter(this@DeveloperMenuViewModel)),
            disposables
        )
    }

    /**
     * function runs when updateDeveloper succeeds, and an error goes through
     * ProcessExceptionHandler to processException. No scheduler is set here, so both callbacks run
     * on whatever thread updateDeveloper's stream uses. Each call adds a new subscription to
     * disposables.
     */
    fun saveDeveloperModel(model: EditDeveloperModel, function: () -> Unit) {
        a1_2.addDisposable(
            devMenuRepository.updateDeveloper(model).subscribe(function, ProcessExceptionHandler(this)),
            disposables
        )
    }

}
