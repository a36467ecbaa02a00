/*
 * Shows onboarding pages in a pager that the user cannot swipe, with a right button for the next
 * page and a left button that finishes. The binding lives from onCreateView until clearBinding,
 * and onViewCreated wires the adapter, page callback and button actions onto it. A page-selection
 * callback swaps the buttons on the last page. Finishing shows a loading animation, sets a true
 * result and closes the dialog through navigation.
 */
package com.synorio.norbevex.util.dialogs.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.onboarding.viewmodel.OnBoardingDialogViewModel
import app.ui.binding2.ButtonPairPagerBinding
import onboarding.BaseBindingDialog
import onboarding.OnBoardingAdapter
import onboarding.OnBoardingFinishAction
import onboarding.OnBoardingNextPageAction
import app.state.DialogEvent

class OnBoardingDialog : BaseBindingDialog<ButtonPairPagerBinding>() {

    companion object {
        internal const val DEFAULT_PAGE = 0
    }

    /**
     * Any finish request from the base dialog goes through the same path as the left button.
     */
    override fun onFinishRequested() {
        finishOnBoarding()
    }

    private var binding: ButtonPairPagerBinding? = null

    override fun clearBinding() {
        binding = null
    }

    /**
     * The adapter is built once from the view model's pages on first use, and is kept for the
     * fragment's lifetime, even if the view is recreated.
     */
    private val pagerAdapter by lazy { OnBoardingAdapter(viewModel.getOnBoardingPages()) }

    private val viewModel: OnBoardingDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_onboarding, container, false).apply {
            binding = ButtonPairPagerBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply binding@{
            pager.apply {
                adapter = pagerAdapter
                // With swiping off, the page changes only through code.
                isUserInputEnabled = false
                // This callback is removed in onDestroyView, so a recreated view does not register
                // it twice.
                registerOnPageChangeCallback(onPageChangeListener)
            }

            rightButton.apply {
                val action = OnBoardingNextPageAction(this@OnBoardingDialog, this@binding)
                setOnButtonPressedListener(action)
            }

            leftButton.apply {
                val action = OnBoardingFinishAction(this@OnBoardingDialog)
                setOnButtonPressedListener(action)
            }

            // The adapter is told its whole data set changed after the buttons are wired.
            pagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        binding?.apply {
            // The callback is removed before super.onDestroyView runs, while the binding is still
            // set.
            pager.unregisterOnPageChangeCallback(onPageChangeListener)
        }
        super.onDestroyView()
    }

    // On the last page the "next" button is replaced by the "let's go" button
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            binding?.apply {
                // With three pages, lastIndex is 2, so selecting position 2 hides the right button
                // and shows the left. There is no else branch, so an earlier page does not switch
                // them back. With no pages, lastIndex is -1, and any selection switches them.
                if (position >= viewModel.getOnBoardingPages().lastIndex) {
                    rightButton.visibility = View.GONE
                    leftButton.visibility = View.VISIBLE
                }
            }
        }
    }

    fun finishOnBoarding() {
        // The steps run in order: show the Loading level animation, then set a true result under
        // the key, then close.
        navigationViewModel.showLevelAnimation(DialogEvent.Loading)
        setResult(true, "ON_BOARDING_DIALOG_ACTION_KEY")
        closeDialogThroughNavigation(null)
    }

}
