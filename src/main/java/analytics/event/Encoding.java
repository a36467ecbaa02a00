/*
 * Wraps a non-null encoding name as a value: two instances are equal, and hash alike, exactly when
 * their names are equal.
 */
package analytics.event;

import androidx.annotation.NonNull;

public final class Encoding {

  public final String name;

  public Encoding(@NonNull String name) {
    // The annotation does not stop null at run time, so this check throws here.
    if (name == null) throw new NullPointerException("name is null");
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding other = (Encoding) obj;
    return (name.equals(other.name));
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  @NonNull
  @Override
  public final String toString() {
    return "Encoding{" + "name=\"" + name + "\"" + "}";
  }
}
