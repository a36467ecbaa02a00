package com.synorio.norbevex.ui.main.profile.settings

/**
 * Copies the settings state onto the dialog's switches (see ProfileSettingsDialogBinder).
 */
typealias ProfileSettingsStateCollector = ProfileSettingsDialogBinder<Any?>
