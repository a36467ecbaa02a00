/*
 * Immutable event holding a payload and a priority, with a code that is always null; equals,
 * hashCode and toString are built from all three values.
 */
package analytics.event;

public final class AutoValueEvent<T> extends EventModel<T> {

  public final T payload;
  public final Priority priority;
  public final Integer code = null;

  /**
   * Only the payload is null-checked; a null payload throws NullPointerException.
   */
  public AutoValueEvent(Object payload, Priority priority) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = (T) payload;
    this.priority = priority;
  }

  @Override
  public final Integer code() {
    return code;
  }

  @Override
  public final T payload() {
    return payload;
  }

  @Override
  public final Priority priority() {
    return priority;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any EventModel, not just this class, when code, payload and priority all match; two
    // null codes count as equal.
    if (o instanceof EventModel) {
      EventModel<?> that = (EventModel<?>) o;
      return (this.code == null ? that.code() == null : this.code.equals(that.code()))
          && (this.payload.equals(that.payload()))
          && (this.priority.equals(that.priority()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For each field in turn: multiply by 1000003, then XOR in its hash, using 0 for a null code.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }
}
