/*
 * Actions that welcome slides send to the dialog's slide handler; NextSlide advances.
 */
package com.synorio.norbevex.ui.demo.dialogs.welcome

sealed class WelcomeDemoAction {

    object NextSlide : WelcomeDemoAction()
}
