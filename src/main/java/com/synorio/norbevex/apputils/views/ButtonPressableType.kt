package com.synorio.norbevex.apputils.views

/** What ButtonPressableView shows beside its text: a coin amount, or the store coin label. */
sealed class ButtonPressableType {
    object Coins : ButtonPressableType()
    object Label : ButtonPressableType()
}
