package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.glide.ImageLoader
import app.prefs.UserStore
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

/**
 * A round player avatar with an optional country flag at its bottom-end corner. In a row of
 * avatars it can instead show how many more players there are ("+3").
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Set by the view injector (AppViewInjector.injectAvatarView). */
    @JvmField
    var userModelPrefs: UserStore? = null

    private val avatarImage = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
        addView(this)
    }

    // A third of the avatar's size, drawn over its bottom-end corner; hidden until a flag is set.
    private val flagImage = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        adjustViewBounds = true
        isVisible = false
        addView(this)
    }

    private val counterText = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        isVisible = false
        addView(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        flagImage.layoutParams = (flagImage.layoutParams as LayoutParams).apply {
            width = w / 3
            height = h / 3
        }
    }

    /** Loads the avatar picture, cut to a circle; a null or empty url clears it. */
    fun setAvatar(url: String?) {
        counterText.isVisible = false
        avatarImage.isVisible = true
        ImageLoader.loadCircleImage(url, avatarImage)
    }

    /** Shows the flag (a url or drawable); null hides it. */
    fun setFlag(flag: Any?) {
        flagImage.isVisible = flag != null
        if (flag != null) {
            ImageLoader.loadImage(flagImage, flag)
        }
    }

    /** Shows a player of a machine's user list. */
    fun setPlayer(player: MachineUserListItemModel) {
        setAvatar(player.avatar)
    }

    /** Shows the number of players not shown as avatars, as "+N", in place of a picture. */
    fun setText(moreCount: Int) {
        avatarImage.isVisible = false
        flagImage.isVisible = false
        counterText.text = "+$moreCount"
        counterText.isVisible = true
    }

    /** The frame drawn behind the avatar. */
    fun setBackground(drawableId: Int) {
        setBackgroundResource(drawableId)
    }
}
