/*
 * Base for handlers that turn activity, view and input callbacks into interaction reports. Every
 * hook has an empty body, so a subclass overrides only what it needs. onActivityCreated and
 * onActivityDestroyed are not open and cannot be overridden.
 */
package com.cyvazo.sdk.interaction

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.cyvazo.sdk.interactions.Interactions
import com.cyvazo.sdk.interactions.OnInteractionListener

internal abstract class BaseInteractionHandler(listener: Interactions.InteractionCallback) {

    /**
     * Stored as OnInteractionListener, the type that subclasses report through.
     */
    protected val listener: OnInteractionListener = listener

    // region Activity lifecycle

    fun onActivityCreated(activity: Activity) {

    }

    open fun onActivityResumed(activity: Activity) {

    }

    open fun onActivityPaused(activity: Activity) {

    }

    fun onActivityDestroyed(activity: Activity) {

    }

    // endregion Activity lifecycle

    // region View lifecycle

    open fun onViewAttached(rootView: View) {

    }

    open fun onViewDetached(rootView: View) {

    }

    // endregion View lifecycle

    // region Interactions

    open fun onMotionEvent(rootView: View, event: MotionEvent) {

    }

    open fun onTargetMotionEvent(rootView: View, targetView: View?, event: MotionEvent) {

    }

    open fun onKeyEvent(rootView: View, event: KeyEvent) {

    }

    // endregion Interactions
}
