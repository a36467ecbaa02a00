/*
 * Builds a fresh EventDispatcher on every get, asking each of the five providers for its value at
 * that moment.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;

import nj.m_2;

public final class EventDispatcherFactory implements jj.b_2{
	public final lt.a_2<Executor> executorProvider;
	public final lt.a_2<hj.e_2> backendRegistryProvider;
	public final lt.a_2<m_2> schedulerProvider;
	public final lt.a_2<oj.d_2> storeProvider;
	public final lt.a_2<pj.a_2> eventRunnerProvider;

	/**
	 * The scheduler provider is a SchedulerComponentFactory, whose get constructs a new nj.c_2
	 * each time. As a result, each dispatcher this factory returns holds its own scheduler
	 * instance.
	 */
	public EventDispatcherFactory(
			lt.a_2 executorProvider,
			lt.a_2 backendRegistryProvider,
			SchedulerComponentFactory schedulerProvider,
			lt.a_2 storeProvider,
			lt.a_2 eventRunnerProvider){
		this.executorProvider = executorProvider;
		this.backendRegistryProvider = backendRegistryProvider;
		this.schedulerProvider = schedulerProvider;
		this.storeProvider = storeProvider;
		this.eventRunnerProvider = eventRunnerProvider;
	}

	@Override
	public final Object get(){
		return new EventDispatcher(
				executorProvider.get(),
				backendRegistryProvider.get(),
				schedulerProvider.get(),
				storeProvider.get(),
				eventRunnerProvider.get());}
}
