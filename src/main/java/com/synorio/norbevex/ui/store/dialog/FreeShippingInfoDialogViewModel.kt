/*
 * Only exposes a SettingsProvider, which the dialog reads for one formatted text.
 */
package com.synorio.norbevex.ui.store.dialog

import androidx.lifecycle.ViewModel
import app.callbacks3.SettingsProvider

class FreeShippingInfoDialogViewModel(val infoLoader: SettingsProvider) : ViewModel()
