package com.synorio.norbevex.util.dialogs.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.synorio.norbevex.util.dialogs.onboarding.model.OnBoardingModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.prefs.UserStore

@HiltViewModel
class OnBoardingDialogViewModel @Inject constructor(
    private val userModelPrefs: UserStore
) : ViewModel() {

    /**
     * Pages come back in display order; only the last page carries data, the starting coins read
     * from the user store each time this is called.
     */
    fun getOnBoardingPages(): List<OnBoardingModel> {
        return listOf(
            OnBoardingModel.FirstPage,
            OnBoardingModel.RestPage.SecondPage(),
            OnBoardingModel.RestPage.ThirdPage(),
            OnBoardingModel.RestPage.FourthPage(coinsAmount = userModelPrefs.initialBalance)
        )
    }
}
