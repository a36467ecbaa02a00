package app.ui.fragment

import androidx.fragment.app.Fragment

/**
 * True while a child fragment resumes as part of its parent coming back: the parent is still
 * shown but has not reached its own resumed state yet.
 */
val Fragment.isReturningToVisibleParent: Boolean
    get() = parentFragment?.let { parent -> parent.isVisible && !parent.isResumed } ?: false
