package app.ui.util

import com.airbnb.lottie.LottieListener

// Passes a failure result on to onError
class ErrorResultCallback(
    private val onError: (Throwable) -> Unit
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        onError(result!!)
    }
}
