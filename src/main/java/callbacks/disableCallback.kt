package callbacks

import androidx.activity.OnBackPressedCallback

/** Turns the back-press callback off and removes it, so it can no longer fire. */
fun OnBackPressedCallback.disableCallback() {
    isEnabled = false
    remove()
}

@JvmName("disableCallbackOf")
fun disableCallback(callback: OnBackPressedCallback) = callback.disableCallback()
