package popups

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/** Popups waiting to be shown one after the other; each is removed as it is shown. */
object PopupQueue {
    val queue: Queue<Any> = ConcurrentLinkedQueue()
}
