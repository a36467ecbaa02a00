/*
 * Object pools that build new items through a Factory when empty, run a Resetter on each release,
 * and flag Poolable items as in or out of the pool. createPool backs a Pool with a
 * SynchronizedPool and a reset that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import app.pool.PoolStateTracker.PoolState;

import androidx.core.util.Pools;

public final class FactoryPools {
	public interface Poolable {
		@NonNull
		PoolState getPoolState();
	}

	public interface Factory<T> {
		T create();
	}

	public interface Resetter<T> {
		void reset(@NonNull T object);
	}

	public static final class Pool<T> implements Pools.Pool<T> {
		public final Pools.Pool<T> pool;
		public final Factory<T> factory;
		public final Resetter<T> resetter;

		@Override
		public boolean release(@NonNull T element) {
			// The element is marked and reset even when the pool is full and release returns
			// false, dropping it.
			if (element instanceof Poolable poolable) {
				poolable.getPoolState().isInPool = true;
			}

			resetter.reset(element);

			return pool.release(element);
		}

		@Override
		public T acquire() {
			T result = pool.acquire();

			if (result == null) {
				result = factory.create();

				// Logs only when verbose logging is enabled for this tag, so allocations on an
				// empty pool can be spotted.
				if (Log.isLoggable(NAME, Log.VERBOSE)) {
					Log.v(NAME, "Created new " + result.getClass());
				}
			}

			if (result instanceof Poolable poolable) {
				poolable.getPoolState().isInPool = false;
			}

			return result;
		}

		public Pool(@NonNull Pools.SynchronizedPool<T> pool, @NonNull Factory<T> factory,
					@NonNull Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}
	}

	public static final Resetter<Object> noOpResetter = new Resetter<>() {
		@Override
		public void reset(@NonNull Object object) {}
	};

	private static final String NAME = "FactoryPools";

	@NonNull
	public static <T> Pool<T> createPool(int maxPoolSize, @NonNull Factory<T> factory) {
		// SynchronizedPool rejects a maxPoolSize of zero or less with IllegalArgumentException.
		Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);

		//noinspection unchecked
		Resetter<T> resetter = (Resetter<T>) noOpResetter;

		return new Pool<>(pool, factory, resetter);
	}
}
