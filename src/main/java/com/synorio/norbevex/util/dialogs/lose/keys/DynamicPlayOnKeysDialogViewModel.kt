/*
 * Exposes a UserStore property and adds nothing to SimpleViewModel.
 */
package com.synorio.norbevex.util.dialogs.lose.keys

import app.prefs.UserStore
import app.norbevex.viewmodel.SimpleViewModel

class DynamicPlayOnKeysDialogViewModel(
    val userModelPrefs: UserStore
) : SimpleViewModel()
