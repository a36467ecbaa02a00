package com.synorio.norbevex.ui.developer.developermenu

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.f
import androidx.lifecycle.j1_2
import androidx.lifecycle.n0_2
import app.analytics2.AnalyticsEvents
import app.calls.CalendarRepository
import app.calls.MachineRequestRepository
import app.calls.SingleCallActionFour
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
import qw.p_2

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

    val countryLiveData = n0_2<CountryResult>()
    val errorLiveData = n0_2<Throwable>()
    val loadingLiveData = n0_2<Boolean>()
    val resultLiveData = n0_2<Boolean>()

    /**
     * Built once per view model.
     */
    val navigation = kotlinx.coroutines.flow.MutableSharedFlow<DevMenuNavigation>()

    /**
     * The assets JSON is parsed only on first access, and then only once per view model.
     */
    val countryList: Lazy<List<CountryName>> = lazy(CountryListLoader.instance)

    /**
     * Stays null until the first non-null text change. It holds the last full text, not a delta.
     */
    var inputText: String? = null

    val userNameField = f<String>()
    val soundEnabled = ObservableBoolean()
    val devModeDisabled = ObservableBoolean()
    val flagF = ObservableBoolean()
    val flagG = ObservableBoolean()
    val flagH = ObservableBoolean()
    val flagI = ObservableBoolean()
    val flagJ = ObservableBoolean()
    val flagK = ObservableBoolean()
    val flagL = ObservableBoolean()
    val flagM = ObservableBoolean()
    val networkName = f<String>()
    val flagO = ObservableBoolean()
    val flagP = ObservableBoolean()
    val flagQ = ObservableBoolean()
    val flagR = ObservableBoolean()
    val complexityLevel = f<String>()
    val regionName = f<String>()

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
     * Every observable is seeded here before any onChange listener below is attached. If the
     * listeners are moved above this block, these initial sets could trigger the actions.
     */
    init {
        with(userNameField) { set(userModelPrefs.getSessionToken()) }
        with(soundEnabled) { set(userModelPrefs.getProgress().value) }
        // Stored inverted: true means the login flag is off.
        with(devModeDisabled) { set(!devPrefs.isLoggedIn()) }
        with(flagF) { set(devPrefs.isRated()) }
        with(flagG) { set(devPrefs.isSubscribed()) }
        with(flagH) { set(devPrefs.isBanned()) }
        with(flagI) { set(devPrefs.isVerified()) }
        with(flagJ) { set(userModelPrefs.isMuted()) }
        with(flagK) { set(userModelPrefs.isAdsDisabled()) }
        with(flagL) { set(devPrefs.isTrialUser()) }
        with(flagM) { set(devPrefs.getBillingInfo().get()) }
        with(networkName) { set(coreNetworkPrefs.getBackendUrl()) }
        with(flagO) { set(devPrefs.isOptedIn()) }
        with(flagP) { set(devPrefs.isPremium()) }
        with(flagQ) { set(devPrefs.isDeveloper()) }
        with(flagR) { set(devPrefs.isFirstRun()) }
        // Shows PlayerComplexityLevel.Default's name when p_2.i holds for the stored locale.
        with(complexityLevel) {
            val localeValue = userModelPrefs.getLocale()
            set(if (p_2.i(localeValue)) PlayerComplexityLevel.Default.name else localeValue)
        }
        // Shows StringResources.getCountryCode() when p_2.i holds for the stored region.
        with(regionName) {
            val regionValue = userModelPrefs.getRegion()
            set(if (p_2.i(regionValue)) StringResources.getCountryCode() else regionValue)
        }

        // This request is built and subscribed once, at construction. Its subscription is kept in
        // compositeDisposable with the others.
        devMenuRepository.api.let { api ->
            val single = a1_2.B(
                api,
                devMenuRepository.networkPrefs,
                devMenuRepository.userModelPrefs,
                SingleCallActionFour
            )
                .g(ht.a_2.b)
                .e(ls.a_2.a())
            // Holds this view model, so emissions can update its fields.
            val stateObserver = MachineStateObserver(this@DeveloperMenuViewModel)
            a1_2.p(
                RxExtensionsKt.subscribeWithHandler(
                    ws.g_2(single) { stateObserver(it) },
                    DeveloperMenuDataApplier(this@DeveloperMenuViewModel)
                ),
                compositeDisposable
            )
        }

        // Each field gets its own action. flagK and networkName get no listener here, so edits to
        // them are never forwarded by this class.
        EditTextUtils.onChange(soundEnabled, ToggleFlagDAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(devModeDisabled, ToggleFlagEAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagH, ToggleFlagHAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagJ, ToggleFlagJAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagI, ToggleFlagIAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagL, ToggleFlagLAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagM, SetFlagMAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagG, ToggleFlagGAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagO, ToggleFlagOAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagF, ApplyFlagAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagP, ApplyPreferenceAction(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagQ, DeveloperMenuSyncQ(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(flagR, DeveloperMenuSyncR(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(complexityLevel, ComplexityLevelApplier(this@DeveloperMenuViewModel))
        EditTextUtils.onChange(regionName, TextSettingApplier(this@DeveloperMenuViewModel))

        // Friends values are handed to DeveloperIntSetter. The subscription is kept in
        // compositeDisposable.
        a1_2.p(
            userLevelPrefs.getFriends().observe(ls.a_2.a(), DeveloperIntSetter(this@DeveloperMenuViewModel)),
            compositeDisposable
        )
    }

    /**
     * Each call adds a new subscription. Repeated saves are not merged or cancelled here.
     */
    fun saveDeveloperModel(model: EditDeveloperModel, function: () -> Unit) {
        a1_2.p(
            j1_2.D(devMenuRepository.updateDeveloper(model), function, ProcessExceptionHandler(this)),
            compositeDisposable
        )
    }

}
