package com.synorio.norbevex.skins_makeover_carousel.dialog.viewmodel

import androidx.lifecycle.ViewModel
import skins.SkinManager

/**
 * The loading dialog's view model: it holds the skin manager whose download progress the dialog
 * follows.
 */
class MakeoverLoadingDialogViewModel(val skinsDownloader: SkinManager) : ViewModel()
