/*
 * Each get pulls the context, store, config and clock from their providers. It then constructs a
 * new nj.c_2 from the first three.
 */
package app.transport.scheduling;

import android.content.Context;

/**
 * Creates the work scheduler {@link nj.c_2} from its dependencies.
 */
public final class SchedulerComponentFactory implements jj.b_2{
	public final lt.a_2<nj.d_2> configProvider;
	public final lt.a_2<Context> contextProvider;
	public final lt.a_2<qj.a_2> clockProvider;

	public final lt.a_2<oj.d_2> storeProvider;

	public SchedulerComponentFactory(lt.a_2 contextProvider,
			lt.a_2 storeProvider,
			SchedulerConfigFactory configProvider){
		// The clock provider is fixed to qj.c_2.a_2.a rather than passed in, which is why the
		// constructor takes only three arguments.
		this.clockProvider = qj.c_2.a_2.a;
		this.contextProvider = contextProvider;
		this.storeProvider = storeProvider;
		this.configProvider = configProvider;
	}

	@Override
	public final Object get(){
		Context context = contextProvider.get();
		oj.d_2 store = storeProvider.get();
		nj.d_2 config = configProvider.get();
		qj.a_2 clock = clockProvider.get();
		return new nj.c_2(context, store, config);
	}}
