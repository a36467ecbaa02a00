/*
 * Implements EventScheduler by wrapping each schedule call in an EventSchedulingTask and passing
 * it to the executor. Backend lookup and queueing therefore happen on an executor thread, not the
 * caller's. The task reads backendRegistry, eventRunner, store and scheduler from this instance.
 */
package app.transport.scheduling;

import gj.w_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import nj.m_2;

/**
 * Schedules events on the executor, handing each one to its transport backend.
 */
public final class EventDispatcher implements EventScheduler{
	/**
	 * Shared logger, named by w_2's class name, that EventSchedulingTask uses for its warnings.
	 */
	public static final Logger logger = Logger.getLogger(w_2.class.getName());
	public final Executor executor;
	public final hj.e_2 backendRegistry;
	public final pj.a_2 eventRunner;
	public final m_2 scheduler;
	public final oj.d_2 store;

	public EventDispatcher(
			Executor executor,
			hj.e_2 backendRegistry,
			m_2 scheduler,
			oj.d_2 store,
			pj.a_2 eventRunner){
		this.executor = executor;
		this.backendRegistry = backendRegistry;
		this.scheduler = scheduler;
		this.store = store;
		this.eventRunner = eventRunner;
	}

	@Override
	public final void schedule(
			dj.h_2 callback,
			gj.h_2 event,
			gj.j_2 context){
		executor.execute(new EventSchedulingTask(this, context, callback, event));
	}
}
