package app.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The scope of the view's lifecycle owner, or null when the view is not attached under one. */
fun View.findLifecycleScope(): LifecycleCoroutineScope? = findViewTreeLifecycleOwner()?.lifecycleScope

/** The scope of the fragment's view, or null when the fragment has no view now. */
fun Fragment.findLifecycleScope(): LifecycleCoroutineScope? = viewLifecycleOwnerLiveData.value?.lifecycleScope

fun fragmentLifecycle(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle
