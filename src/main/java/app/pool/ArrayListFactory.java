/*
 * Pool factory that supplies a fresh empty ArrayList whenever a pool has none to reuse.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "NullableProblems"})
public final class ArrayListFactory implements FactoryPools.Factory {
	@NonNull
	@Override
	public Object create() {
		return new ArrayList<>();
	}
}
