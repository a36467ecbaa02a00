/*
 * Abstract value type exposing an event's code, payload and priority.
 */
package analytics.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventModel<T> {
    public abstract Integer code();
    public abstract T payload();
    public abstract Priority priority();
}
