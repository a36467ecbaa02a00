/*
 * One process-wide, mutable queue of pending events of any type.
 */
package app.popup2

import java.util.LinkedList

object PendingEvents {

    val events = LinkedList<Any>()

}
