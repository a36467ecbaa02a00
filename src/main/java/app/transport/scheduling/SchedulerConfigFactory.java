/*
 * Builds the scheduler configuration map keyed by dj.d_2 priority. DEFAULT, HIGHEST and VERY_LOW
 * each get a builder with long fields a and b and a flag set c. The map is then passed with a
 * clock into nj.a_2. get throws if the map has fewer keys than dj.d_2 declares values.
 */
package app.transport.scheduling;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SchedulerConfigFactory implements jj.b_2{
	public final lt.a_2<qj.a_2> clockProvider = qj.b_2.a_2.a;

	public SchedulerConfigFactory(){ }

	@Override
	public final Object get(){
		qj.a_2 clock = clockProvider.get();
		HashMap<dj.d_2, nj.d_2.a_2> configs = new HashMap<>();

		dj.d_2 defaultPriority = dj.d_2.DEFAULT;
		nj.b_2.a_2 defaultBuilder = new nj.b_2.a_2();
		Set<nj.d_2.b_2> defaultFlags = Collections.emptySet();
		if(defaultFlags == null){
			throw new NullPointerException("Null flags");
		}
		defaultBuilder.c = defaultFlags;
		defaultBuilder.a = 30000L;
		defaultBuilder.b = 86400000L;
		configs.put(defaultPriority, defaultBuilder.a());

		dj.d_2 highestPriority = dj.d_2.HIGHEST;
		nj.b_2.a_2 highestBuilder = new nj.b_2.a_2();
		Set<nj.d_2.b_2> highestFlags = Collections.emptySet();
		if(highestFlags == null){
			throw new NullPointerException("Null flags");
		}
		highestBuilder.c = highestFlags;
		highestBuilder.a = 1000L;
		highestBuilder.b = 86400000L;
		configs.put(highestPriority, highestBuilder.a());

		dj.d_2 veryLowPriority = dj.d_2.VERY_LOW;
		nj.b_2.a_2 veryLowBuilder = new nj.b_2.a_2();
		Set<nj.d_2.b_2> veryLowFlags = Collections.emptySet();
		if(veryLowFlags == null){
			throw new NullPointerException("Null flags");
		}
		veryLowBuilder.c = veryLowFlags;
		veryLowBuilder.a = 86400000L;
		veryLowBuilder.b = 86400000L;
		// Only VERY_LOW carries flags: NETWORK_UNMETERED and DEVICE_IDLE, in an unmodifiable set
		// that replaces the empty set assigned above.
		nj.d_2.b_2[] requiredFlags = {nj.d_2.b_2.NETWORK_UNMETERED, nj.d_2.b_2.DEVICE_IDLE};
		Set<nj.d_2.b_2> unmeteredIdleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(requiredFlags)));
		if(unmeteredIdleFlags == null){
			throw new NullPointerException("Null flags");
		}
		veryLowBuilder.c = unmeteredIdleFlags;
		configs.put(veryLowPriority, veryLowBuilder.a());

		if(clock == null){
			throw new NullPointerException("missing required property: clock");
		}
		// The completeness check compares counts only. With the three puts above, it throws
		// whenever dj.d_2 declares more than three values; with exactly three, 3 < 3 is false and
		// the config is returned.
		if(configs.keySet().size() < dj.d_2.values().length){
			throw new IllegalStateException("Not all priorities have been configured");
		}
		new HashMap<>();
		// Every get creates new builders and a new map, so two calls never share a map instance.
		return new nj.a_2(clock, configs);
	}
}
