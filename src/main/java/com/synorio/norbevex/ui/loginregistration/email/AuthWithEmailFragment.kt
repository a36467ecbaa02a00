/*
 * Builds one screen that serves sign-in, sign-up and password reset from a single layout, choosing
 * which inputs, links and button label appear from screenType. onCreateView inflates the layout,
 * checks that each required view exists and keeps a ButtonProgressBinding in binding.
 * onViewCreated then loads images, sets hints and texts, applies updateScreenLayout, wires the
 * click handlers and observes the LoginViewModel, which is shared through the activity. Click
 * subscriptions collect in viewDisposables and are released, together with binding, in
 * unbindViews. Back presses navigate up in the navigation graph.
 */
package com.synorio.norbevex.ui.loginregistration.email

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.assetpacks.a1_2

import app.garteria.ImageLoader
import app.login.handlers.BaseViewModelFragment
import app.login.handlers.BindLiveDataCoroutine
import app.login.handlers.DismissDialogAction
import app.login.handlers.ForwardingUnitCallback
import app.login.handlers.ForwardingUnitCallbackAlt
import app.login.handlers.HideKeyboardThenSubmitAction
import app.login.handlers.PopupDialogHandler
import app.login.handlers.SwitchToSignInAction
import app.login.handlers.VisibilityToggleHandler
import app.norbevex.viewmodel.BaseFragment.FunctionObserver15
import app.norbevex.StringResources
import app.machine.state.MachineState
import app.login.handlers.SwitchToResetPasswordAction
import app.firebase2.FirebaseSettingsRepository
import app.ui.binding2.ButtonProgressBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.util.setVisibilityState
import app.debug.fragment.findNavControllerSafely
import scopes.CoroutineScopes
import viewclicks.ViewClicks

import kotlinx.coroutines.launch

import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class AuthWithEmailFragment : BaseViewModelFragment<ButtonProgressBinding, LoginViewModel>() {
    /**
     * Holds the views from onCreateView until unbindViews sets it back to null. Code that reads it
     * goes through ?. so it does nothing once the view is released.
     */
    var binding: ButtonProgressBinding? = null
    /**
     * Chooses which form updateScreenLayout shows and starts as SIGN_UP. A change reaches the
     * screen only on the next updateScreenLayout call.
     */
    var screenType = AuthWithEmailScreenType.SIGN_UP
    // Click subscriptions of the current view, released in unbindViews
    private val viewDisposables = CompositeDisposable()
    /**
     * The store, extras and factory all come from the activity. This fragment therefore gets the
     * same LoginViewModel instance as any other caller using this activity's store, and that
     * instance outlives this fragment's view.
     */
    private val viewModelDelegate = createViewModelLazy(LoginViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory })
    override fun getPresenter() = MachineState.Paused
    /**
     * The delegate is resolved on first read. requireActivity throws if the fragment is not
     * attached at that moment.
     */
    override val viewModel get() = viewModelDelegate.value

    override fun unbindViews() {
        // clear disposes the click subscriptions but keeps the composite usable, so the next
        // onViewCreated can add new ones to it.
        viewDisposables.clear()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. While enabled it takes every back press. If no NavController is
        // returned, the press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavControllerSafely(false)?.navigateUp()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params. The returned root
        // is attached by the fragment machinery.
        val root = inflater.inflate(
            R.layout.fragment_auth_with_email, container, false
        )
        // Each required view is looked up by ID, and a missing one throws the NullPointerException
        // built by missingView. The form fields below are searched inside inputs rather than root.
        val background = (ViewBindings.findChildViewById<View>(root, R.id.auth_with_email_background) as AppCompatImageView?)
            ?: throw missingView(root, R.id.auth_with_email_background)
        val inputs = ViewBindings.findChildViewById<View>(root, R.id.auth_with_email_inputs)
            ?: throw missingView(root, R.id.auth_with_email_inputs)
        val emailEditText = (ViewBindings.findChildViewById<View>(inputs, R.id.emailEditText) as AppCompatEditText?)
            ?: throw missingView(inputs, R.id.emailEditText)
        val emailInput = (ViewBindings.findChildViewById<View>(inputs, R.id.emailInput) as TextInputLayout?)
            ?: throw missingView(inputs, R.id.emailInput)
        val firstNameEditText = (ViewBindings.findChildViewById<View>(inputs, R.id.firstNameEditText) as AppCompatEditText?)
            ?: throw missingView(inputs, R.id.firstNameEditText)
        val firstNameInput = (ViewBindings.findChildViewById<View>(inputs, R.id.firstNameInput) as TextInputLayout?)
            ?: throw missingView(inputs, R.id.firstNameInput)
        val lastNameEditText = (ViewBindings.findChildViewById<View>(inputs, R.id.lastNameEditText) as AppCompatEditText?)
            ?: throw missingView(inputs, R.id.lastNameEditText)
        val lastNameInput = (ViewBindings.findChildViewById<View>(inputs, R.id.lastNameInput) as TextInputLayout?)
            ?: throw missingView(inputs, R.id.lastNameInput)
        val passwordEditText = (ViewBindings.findChildViewById<View>(inputs, R.id.passwordEditText) as AppCompatEditText?)
            ?: throw missingView(inputs, R.id.passwordEditText)
        val passwordInput = (ViewBindings.findChildViewById<View>(inputs, R.id.passwordInput) as TextInputLayout?)
            ?: throw missingView(inputs, R.id.passwordInput)
        // inputs is cast to LinearLayout, so a view of another type under that ID throws
        // ClassCastException here.
        val form = RegistrationFormBinding(inputs as LinearLayout,
            emailEditText, emailInput,
            firstNameEditText, firstNameInput,
            lastNameEditText, lastNameInput,
            passwordEditText, passwordInput
        )
        val logo = (ViewBindings.findChildViewById<View>(root, R.id.auth_with_email_logo) as ImageView?)
            ?: throw missingView(root, R.id.auth_with_email_logo)
        val mainAction = (ViewBindings.findChildViewById<View>(root, R.id.auth_with_email_main_action) as ButtonPressableView?)
            ?: throw missingView(root, R.id.auth_with_email_main_action)
        val progress = (ViewBindings.findChildViewById<View>(root, R.id.auth_with_email_progress) as FullScreenProgress?)
            ?: throw missingView(root, R.id.auth_with_email_progress)
        (ViewBindings.findChildViewById<View>(root, R.id.container) as ConstraintLayout?)
            ?: throw missingView(root, R.id.container)
        val forgotText = (ViewBindings.findChildViewById<View>(root, R.id.forgotText) as AppCompatTextView?)
            ?: throw missingView(root, R.id.forgotText)
        val onBackButton = (ViewBindings.findChildViewById<View>(root, R.id.onBackButton) as AppCompatButton?)
            ?: throw missingView(root, R.id.onBackButton)
        (ViewBindings.findChildViewById<View>(root, R.id.scrollableContainer) as ScrollView?)
            ?: throw missingView(root, R.id.scrollableContainer)
        val signInText = (ViewBindings.findChildViewById<View>(root, R.id.signInText) as AppCompatTextView?)
            ?: throw missingView(root, R.id.signInText)
        // root is cast to FrameLayout. The new binding is stored in the binding field before its
        // root is returned.
        return ButtonProgressBinding(
            root as FrameLayout, background, form,
            logo,
            mainAction,
            progress,
            forgotText,
            onBackButton,
            signInText
        ).also {
            binding = it
        }.root
    }

    // Error for a view the layout is required to contain
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is already null, all of this setup is skipped, but the observers below are
        // still registered.
        binding?.run {
            // A value under loginScreenBackground in the remote assets model is loaded into
            // background. Without one, the bundled drawable is used instead. The fallback also
            // runs if the let block evaluates to null.
            FirebaseSettingsRepository.assetsModel?.values?.get("loginScreenBackground")?.let {
                ImageLoader.load(6, background, null, it)
            } ?: ImageLoader.load(R.drawable.login_registration_pink_background, background)
            // Same pattern for icon, using the loginScreenLogo key and the bundled logo drawable.
            FirebaseSettingsRepository.assetsModel?.values?.get("loginScreenLogo")?.let {
                ImageLoader.load(6, icon, null, it)
            } ?: ImageLoader.load(R.drawable.login_registration_logo, icon)
            form.run {
                firstNameInput.hint = StringResources.getString("delivery_details_first_name")
                lastNameInput.hint = StringResources.getString("delivery_details_last_name")
                emailInput.hint = StringResources.getString("signup_email")
                passwordInput.hint = StringResources.getString("signup_password")
            }
            forgotText.text = StringResources.getString("password_forgot")
            // Applies the current screenType before the handlers are wired, so the first display
            // already shows the right fields and button label.
            updateScreenLayout(this)
            actionButton.run {
                // Taps within 500 ms of the last one are dropped. The subscription is released
                // with this view in unbindViews.
                a1_2.addDisposable(ViewClicks.throttleClicks(signInText, 500L, TimeUnit.MILLISECONDS)
                    .subscribe { SwitchToSignInAction(this@AuthWithEmailFragment)() },
                    viewDisposables
                )
                // A plain listener with no throttling, unlike the two subscriptions around it, so
                // fast repeated taps each run SwitchToResetPasswordAction.
                forgotText.setOnClickListener {
                    SwitchToResetPasswordAction(this@AuthWithEmailFragment)()
                }
                a1_2.addDisposable(ViewClicks.throttleClicks(onBackButton, 500L, TimeUnit.MILLISECONDS)
                    .subscribe { DismissDialogAction(this@AuthWithEmailFragment)() },
                    viewDisposables
                )
                // The main button runs HideKeyboardThenSubmitAction. This listener is not held in
                // viewDisposables, so unbindViews does not release it.
                setOnButtonPressedListener(HideKeyboardThenSubmitAction(this@AuthWithEmailFragment))
            }
            var signedUpText: CharSequence = StringResources.getString("signup_already_signed_up")
            try {
                // Underline the part that follows the question mark
                val spannable = SpannableString(signedUpText)
                // Underlining starts two characters after the first ?, which skips the ? and one
                // space. For "Already registered? Sign in" the ? is at index 18, so start is 20
                // and "Sign in" is underlined. With no ? at all, indexOf gives -1, start is 1, and
                // everything after the first character is underlined.
                val start = signedUpText.indexOf("?") + 2
                val end = spannable.length
                // end always equals the length, so the span is skipped only for empty text or when
                // start runs past the end. One example is a ? as the last character, where start
                // is length + 1.
                if (spannable.length > 0 && end <= spannable.length && start <= spannable.length) {
                    spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                signedUpText = spannable
            } catch (e: Throwable) {
            }
            // Receives the underlined text, or the plain string if any step in the try threw
            // before signedUpText was reassigned.
            signInText.text = signedUpText
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.noConnectionState.observe(viewLifecycleOwner,
            FunctionObserver15(ForwardingUnitCallback(VisibilityToggleHandler(this)))
        )
        viewModel.popupQueue.observe(viewLifecycleOwner,
            FunctionObserver15(ForwardingUnitCallbackAlt(PopupDialogHandler(this)))
        )
        // BindLiveDataCoroutine receives the launched coroutine's own scope through bind(this).
        CoroutineScopes.lifecycleScopeOf(this).launch { BindLiveDataCoroutine(this@AuthWithEmailFragment).bind(this) }
    }

    /**
     * Sets the main button label and which inputs and links show from screenType. Call it again
     * after changing screenType.
     */
    fun updateScreenLayout(binding: ButtonProgressBinding) {
        // The label is set through the binding field, while the visibility changes below use the
        // binding parameter.
        this.binding?.run {
            // This when is an expression, so every AuthWithEmailScreenType constant needs a string
            // key here.
            actionButton?.setButtonPressableText(StringResources.getString(when (screenType) {
                AuthWithEmailScreenType.SIGN_IN -> "signup_signin"
                AuthWithEmailScreenType.SIGN_UP -> "signup_signup"
                AuthWithEmailScreenType.RESET_PASSWORD -> "password_reset_password"
            }))
        }
        // INVISIBLE keeps forgotText's space in the layout. Only the SIGN_IN branch passes it to
        // setVisibilityState with true.
        binding.forgotText.visibility = View.INVISIBLE
        binding.form.run {
            // Every input and signInText first goes through setVisibilityState with false. The
            // branch below then passes true only for the views the current type needs, so views
            // left over from a previous type do not stay visible.
            setVisibilityState(false, true, firstNameInput, lastNameInput,
                passwordInput, emailInput, binding.signInText
            )
            when (screenType) {
                AuthWithEmailScreenType.SIGN_IN -> setVisibilityState(true, true,
                    passwordInput, emailInput, binding.forgotText)
                AuthWithEmailScreenType.SIGN_UP -> setVisibilityState(true, true,
                    firstNameInput, lastNameInput, passwordInput, emailInput, binding.signInText)
                // RESET_PASSWORD only sets emailInput to VISIBLE directly. forgotText and
                // signInText keep the states set above.
                AuthWithEmailScreenType.RESET_PASSWORD -> emailInput.visibility = View.VISIBLE
            }
        }
    }
}
