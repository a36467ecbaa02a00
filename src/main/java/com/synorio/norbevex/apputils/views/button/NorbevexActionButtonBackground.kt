package com.synorio.norbevex.apputils.views.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture behind a NorbevexActionButton; dialogs animate it (pressed, pulsing) on their own.
 */
class NorbevexActionButtonBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
