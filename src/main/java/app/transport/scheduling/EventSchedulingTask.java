/*
 * Runs on the dispatcher's executor. It finds the backend named by context.b(), lets that backend
 * turn the event into a new event, queues a kind-0 CallbackAdapter on the event runner, then
 * reports the outcome to the callback.
 */
package app.transport.scheduling;

import gj.j_2;
import gj.n_2;
import gj.s_2;

import hj.m_2;

import java.util.logging.Logger;

/**
 * A {@link Runnable} that hands an event to its transport backend and schedules it.
 */
public final class EventSchedulingTask implements Runnable{
	public final s_2 context;
	public final dj.h_2 callback;
	public final n_2 event;
	public final EventDispatcher scheduler;

	public EventSchedulingTask(
			EventDispatcher scheduler,
			j_2 context,
			dj.h_2 callback,
			gj.h_2 event){
		this.scheduler = scheduler;
		this.context = context;
		this.callback = callback;
		this.event = event;
	}

	@Override
	public final void run(){
		Logger logger = EventDispatcher.logger;
		try{
			m_2 backend = scheduler.backendRegistry.a(context.b());
			// An unregistered name is logged and reported as an IllegalArgumentException that
			// carries the name; nothing is queued.
			if(backend == null){
				String message = String.format("Transport backend '%s' is not registered", context.b());
				logger.warning(message);
				callback.d(new IllegalArgumentException(message));
			}else{
				gj.h_2 decoratedEvent = backend.a(event);
				scheduler.eventRunner.c(new CallbackAdapter(0, scheduler, context, decoratedEvent));
				// null signals success and is sent as soon as eventRunner.c returns. An exception
				// from lookup, decoration or queueing reaches the catch below instead.
				callback.d(null);
			}
		}catch(Exception e){
			logger.warning("Error scheduling event " + e.getMessage());
			callback.d(e);
		}
	}
}
