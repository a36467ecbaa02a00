/*
 * Builds the login screen's view and hands each button to its own action object, which receives
 * this fragment. The view model's connection state, popup queue and login state are observed only
 * while the view lives. The binding exists from onCreateView until unbindViews sets it to null, so
 * listeners are attached in onViewCreated once it is bound. Social sign-in results come back under
 * a saved-state key and go to SocialAuthResultHandler.
 */
package com.synorio.norbevex.ui.loginregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.click.ClickDispatcher2
import app.debug.fragment.findNavControllerSafely
import app.login.BannerVisibilitySetter
import app.login.DismissLoginDialog
import app.login.MainLoginFragmentArgs
import app.login.MainLoginFragmentBase
import app.login.NavigateAfterLogin
import app.login.NavigateAfterLoginAlt
import app.login.ObserveLoginStateLambda
import app.login.OpenPrivacyAction
import app.login.OpenTermsAction
import app.login.ShowLoginDialog
import app.login.ShowPopupHandler
import app.login.SocialAuthResultHandler
import app.machine.state.MachineState
import app.ui.binding2.LoginBinding
import com.synorio.norbevex.R
import common.SoundManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The login screen: sign in with email, Facebook or Google once the age agreement is ticked, and
 * the terms and privacy pages. The login view model is shared with the email screen.
 */
class MainLoginFragment : MainLoginFragmentBase<LoginBinding, LoginViewModel>() {

    /**
     * Null outside the view's lifetime, so every use goes through a safe call.
     */
    var binding: LoginBinding? = null

    val args: MainLoginFragmentArgs by navArgs()

    /**
     * activityViewModels scopes the instance to the host activity, so any fragment of that
     * activity that asks for LoginViewModel this way gets the same object, and its state outlives
     * this fragment.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    @Inject
    lateinit var soundManager: SoundManager

    /**
     * The login screen is tied to no MachineState.
     */
    override fun getPresenter(): MachineState? = null

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_main_login, container, false)
        binding = LoginBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside run, this is the binding, so the buttons are its properties and the fragment must
        // be named as this@MainLoginFragment.
        binding?.run {
            emailButton.setOnClickListener { ShowLoginDialog(this@MainLoginFragment).invoke() }
            facebookButton.setOnClickListener { NavigateAfterLogin(this@MainLoginFragment).invoke() }
            googleButton.setOnClickListener { NavigateAfterLoginAlt(this@MainLoginFragment).invoke() }
            termsText.setOnClickListener { OpenTermsAction(this@MainLoginFragment).invoke() }
            privacyText.setOnClickListener { OpenPrivacyAction(this@MainLoginFragment).invoke() }
            closeButton.setOnClickListener { DismissLoginDialog(this@MainLoginFragment).invoke() }
            // Toggles the stored age agreement.
            loginAgreementsCheckbox.setOnClickListener(ClickDispatcher2(this@MainLoginFragment, 20))
        }
        val bannerSetter = BannerVisibilitySetter(this)
        // A null connection state is passed on as false, not as true.
        viewModel.noConnectionState.observe(viewLifecycleOwner, Observer { bannerSetter(it == true) })
        viewModel.popupQueue.observe(viewLifecycleOwner, Observer(ShowPopupHandler(this)))
        // Launched in the view's lifecycle scope, so the work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveLoginStateLambda(this@MainLoginFragment).invoke() }
        // Results stored under this key are passed to SocialAuthResultHandler.
        observeSavedStateResult("SOCIAL_AUTH_RESULT_KEY", true, null, SocialAuthResultHandler(this))
    }

    /** Signed in: leaves the login screen for the one it was opened from. */
    fun finishLogin() {
        // navigateUp returns to the previous destination; if no nav controller is found, the safe
        // call does nothing and the screen stays.
        findNavControllerSafely(false)?.navigateUp()
    }
}
