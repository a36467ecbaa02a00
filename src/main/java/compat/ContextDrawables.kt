/*
 * Static helpers, marked JvmStatic so Java can call them on the class, that resolve a colour,
 * colour state list or drawable resource id against the given context; getDrawable's result is
 * nullable, as ContextCompat.getDrawable's is.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colours and drawables of the app's resources, on every Android version. */
object ContextDrawables {
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes colorId: Int): ColorStateList = context.getColorStateList(colorId)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableId)
}
