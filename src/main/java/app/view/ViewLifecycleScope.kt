package app.view

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The coroutine scope of the lifecycle owner this view is attached under, or null when the view
 * has none (not attached, or attached outside a lifecycle owner).
 */
fun View.lifecycleScope(): LifecycleCoroutineScope? = findViewTreeLifecycleOwner()?.lifecycleScope
