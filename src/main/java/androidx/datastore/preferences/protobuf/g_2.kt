package androidx.datastore.preferences.protobuf

import io.reactivex.rxjava3.disposables.Disposable
import tooltip3.TooltipTextSetter

/** A tooltip whose text keeps changing: g0 starts the updates into the setter and returns their subscription. */
abstract class g_2 {
    abstract fun g0(f1: TooltipTextSetter): Disposable
}
