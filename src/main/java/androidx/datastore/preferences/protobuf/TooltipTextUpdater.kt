package androidx.datastore.preferences.protobuf

import io.reactivex.rxjava3.disposables.Disposable
import tooltip3.TooltipTextSetter

/** A tooltip whose text keeps changing: startUpdates starts the updates into the setter and returns their subscription. */
abstract class TooltipTextUpdater {
    abstract fun startUpdates(setter: TooltipTextSetter): Disposable
}
