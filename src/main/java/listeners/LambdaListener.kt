package listeners

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Function

/**
 * One function serving as a stream mapper and as a task's success listener; [kind] only tells
 * the uses apart, every one calls [function] the same way.
 */
class LambdaListener(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any>, OnSuccessListener<Any?> {

    /** A mapper gives no nulls on a stream, so a null result becomes Unit. */
    override fun apply(value: Any): Any = function(value) ?: Unit

    override fun onSuccess(result: Any?) {
        function(result)
    }
}
