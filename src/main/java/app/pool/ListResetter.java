/*
 * Clears a pooled list on release; a non-List argument throws ClassCastException.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

@SuppressWarnings({"rawtypes", "NullableProblems"})
public final class ListResetter implements FactoryPools.Resetter {
	@Override
	public void reset(@NonNull Object object) {
		((List) object).clear();
	}
}
