package app.recycler.scroll;

import com.synorio.norbevex.util.recycler.SoundingRecycler;

/**
 * Unlike CelebrationInjector, the target recycler is passed in explicitly.
 */
public interface SoundingRecyclerInjector{
	/**
	 * Injects the dependencies of the given recycler.
	 */
	void inject(SoundingRecycler soundingRecycler);}
