/*
 * Small View, TextView and activity helpers for colors, strings, keyboard handling, HTML text,
 * visibility, snackbars and press feedback. Keyboard watching is handed to a
 * KeyboardVisibilityListener that shares one frame and one flag, and the press helpers map
 * MotionEvent actions to image or scale-and-color changes.
 */
package app.ui.util

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.synorio.norbevex.R
import com.google.android.material.snackbar.Snackbar
import compat.ContextDrawables
import common.util.FormatUtils
import imageloading.loadImage
import java.util.concurrent.atomic.AtomicReference

fun View.getViewColor(colorId: Int): Int {
    return ContextDrawables.getColor(context, colorId)
}

fun View.getSessionTimeText(vararg args: Any): String {
    return context.getString(R.string.session_time_format, *args)
}

fun LinearLayout.observeKeyboardVisibility(lifecycleOwner: LifecycleOwner, listener: (keyboardHeight: Int) -> Unit) {
    // On API 30 and later this returns without registering anything, so the listener is never
    // called there.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) return
    // Starts false, so the first layout pass can report only an open keyboard, never a close.
    val keyboardOpen = AtomicReference<Boolean?>(false)
    val visibleFrame = Rect()
    getWindowVisibleDisplayFrame(visibleFrame)
    // The baseline height is taken before any keyboard shows and is capped at the display height;
    // the same Rect is then reused for every later measurement.
    val screenHeight = Math.min(visibleFrame.bottom, this.resources.displayMetrics.heightPixels)
    viewTreeObserver.addOnGlobalLayoutListener(
        KeyboardVisibilityListener(lifecycleOwner, this, visibleFrame, screenHeight, keyboardOpen, listener)
    )
}
fun FragmentActivity.showKeyboard(editText: EditText) {
    editText.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        editText,
        InputMethodManager.SHOW_IMPLICIT
    )
}

fun TextView.setHtmlText(text: String) {
    // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the deprecated
    // one-argument fromHtml.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        this.text = android.text.Html.fromHtml(FormatUtils.prepareHtml(text), android.text.Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        this.text = android.text.Html.fromHtml(FormatUtils.prepareHtml(text))
    }
}

fun setVisibleAll(visible: Boolean, views: List<View>) {
    for (view in views) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/**
 * A hidden view becomes GONE when goneWhenHidden is true, freeing its space; otherwise it becomes
 * INVISIBLE and keeps its space.
 */
fun setVisibilityState(visible: Boolean, goneWhenHidden: Boolean, vararg views: View) {
    for (view in views) {
        view.visibility = if (visible) {
            View.VISIBLE
        } else if (goneWhenHidden) {
            View.GONE
        } else {
            View.INVISIBLE
        }
    }
}

fun ViewGroup.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun TextView.setScaleAndColor(scale: Float, color: Int) {
    // Float.MIN_VALUE and Int.MIN_VALUE mean "leave unchanged", so callers can update only the
    // scale or only the color.
    if (scale != Float.MIN_VALUE) {
        this.scaleX = scale
        this.scaleY = scale
    }
    if (color != Int.MIN_VALUE) {
        this.setTextColor(color)
    }
}

/**
 * Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change the image; other states leave it as it is.
 */
fun setImageByState(state: Int, onResId: Int, offResId: Int, view: ImageView) {
    when (state) {
        MotionEvent.ACTION_DOWN -> view.loadImage(offResId)
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.loadImage(onResId)
    }
}

fun View.updateLayoutParams(action: ConstraintLayout.LayoutParams.() -> Unit) {
    // The cast throws unless the params are ConstraintLayout.LayoutParams; reassigning them makes
    // the view lay itself out again.
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.action()
    layoutParams = params
}

/**
 * ACTION_DOWN shrinks the text to 0.9 scale; states other than down, up and cancel leave it as is.
 */
fun TextView.applyTextState(state: Int, colorOn: Int, colorOff: Int) {
    when (state) {
        MotionEvent.ACTION_DOWN -> setScaleAndColor(0.9f, colorOff)
        // Up and cancel both restore scale 1.0 and colorOn, so an interrupted press still resets.
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setScaleAndColor(1.0f, colorOn)
    }
}
