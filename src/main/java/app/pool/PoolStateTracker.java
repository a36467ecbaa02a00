package app.pool;

/**
 * Holds whether a pooled object is in its pool; FactoryPools sets it on each acquire and release.
 */
public final class PoolStateTracker {
	public static final class PoolState {
		public boolean isInPool;
	}
}
