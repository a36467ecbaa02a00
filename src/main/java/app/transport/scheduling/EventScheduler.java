package app.transport.scheduling;

/**
 * Takes an event and its context; the outcome is reported through callback.
 */
public interface EventScheduler{
	void schedule(dj.h_2 callback, gj.h_2 event, gj.j_2 context);}
