/*
 * Shows four fixed welcome slides in a ViewPager that has swiping turned off, so pages change only
 * when a slide sends a NextSlide action. That action goes to the inner handler, which the adapter
 * receives in onViewCreated together with the slide list. The handler either moves the pager one
 * page forward or, on the last page, logs a positive action, sets a true result and closes through
 * navigation. The close button and back dismissal log a close action and also set true. The
 * binding is kept from onCreateView until clearBinding.
 */
package com.synorio.norbevex.ui.demo.dialogs.welcome

import demo2.WelcomeDemoAdapter
import app.analytics2.ActionAnalytics
import app.analytics2.PlayerAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synorio.norbevex.ui.demo.model.WelcomeDemoSlide
import app.ui.binding2.ViewPagerBinding
import app.dialog2.NavigationDialogFragment
import slide.WelcomeSlideType

class WelcomeDemoDialog : NavigationDialogFragment<ViewPagerBinding>() {

    /**
     * Set in onCreateView; because onViewCreated reads it null-safely, setup is skipped entirely
     * if it is already null.
     */
    private var binding: ViewPagerBinding? = null
    private var slidesAdapter: WelcomeDemoAdapter? = null

    /**
     * The list order is the page order, and its last index (3) is where NextSlide closes the
     * dialog instead of advancing.
     */
    private val slides = listOf(
        WelcomeDemoSlide(WelcomeSlideType.WELCOME),
        WelcomeDemoSlide(WelcomeSlideType.EVERY_DAY_BONUS),
        WelcomeDemoSlide(WelcomeSlideType.WATCH_AD),
        WelcomeDemoSlide(WelcomeSlideType.LIMITATIONS)
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewPagerBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroyView() {
        // The adapter holds the handler, which keeps a reference to this view's binding, so it is
        // dropped together with the view.
        slidesAdapter = null
        super.onDestroyView()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationState.logPlayerEvent(PlayerAnalytics.WELCOME_POPUP)
        binding?.apply {
            closeButton.setOnClickListener { onBackPressedDismiss() }
            slidesAdapter = WelcomeDemoAdapter(requireContext(), WelcomeDemoDialogSlideHandler(this))
                .apply { submitList(slides) }
            welcomeSlidesViewPager.apply {
                // With swiping off, the handler's NextSlide path is the only way to change pages.
                isUserInputEnabled = false
                adapter = slidesAdapter
            }
        }
    }

    public override fun onBackPressedDismiss() {
        navigationState.logPlayerAction(PlayerAnalytics.WELCOME_POPUP, ActionAnalytics.CLOSE)
        // Uses the same true value and key as finishing the last slide, so the caller cannot tell
        // closing apart from completing by this result alone.
        setResult(true, "WELCOME_DEMO_DIALOG_RESULT")
        closeDialogThroughNavigation(null)
    }

    // Moves to the next slide, or closes the dialog with a positive result after the last one
    private inner class WelcomeDemoDialogSlideHandler(
        private val viewBinding: ViewPagerBinding
    ) : (WelcomeDemoAction) -> Unit {
        override fun invoke(action: WelcomeDemoAction) {
            when (action) {
                WelcomeDemoAction.NextSlide -> {
                    val currentItem = viewBinding.welcomeSlidesViewPager.currentItem
                    // With four slides lastIndex is 3: items 0 to 2 move to the next page, and
                    // item 3 ends the dialog.
                    if (currentItem < slides.lastIndex) {
                        val pager = viewBinding.welcomeSlidesViewPager
                        pager.currentItem++
                        pager.setCurrentItem(pager.currentItem, true)
                    } else {
                        navigationState.logPlayerAction(PlayerAnalytics.WELCOME_POPUP, ActionAnalytics.POSITIVE)
                        setResult(true, "WELCOME_DEMO_DIALOG_RESULT")
                        closeDialogThroughNavigation(null)
                    }
                }
            }
        }
    }
}
