/*
 * One adapter class implements three callback interfaces, and the meaning of first, second and
 * third depends on which entry point is called. execute reads them as the dispatcher, a context
 * and an event. invoke ignores them and chooses listener calls by kind. c reads them as a scope, a
 * coroutine context and a block.
 */
package app.transport.scheduling;

import gj.n_2;
import gj.s_2;

import il.l_2;

import js.q;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import rw.c0_2;
import rw.x_2;

public final class CallbackAdapter implements l_2.a_2, pj.a_2.a_3, q{
	/**
	 * Chooses the branch in invoke: 1 calls Q only, and any other value, such as the 0 passed by
	 * EventSchedulingTask, calls A, V and k in that order.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	public CallbackAdapter(int kind, Object first, Object second, Object third){
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	// Stores the event, then asks the work scheduler to schedule a run.
	@Override
	public final Object execute(){
		final EventDispatcher scheduler = (EventDispatcher) first;
		final s_2 context = (s_2) second;
		final n_2 event = (n_2) third;

		scheduler.store.N(context, event);

		scheduler.scheduler.a(context, 1);
		return null;
	}

	@Override
	public final void invoke(Object listener){
		switch (kind){
			default: {
				tj.b_2 target = (tj.b_2) listener;
				target.A();
				target.V();
				target.k();
				return;
			}

			case 1:{
				((tj.b_2) listener).Q();
				return;
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void c(ws.b_2.a_2 emitter){
		final c0_2 scope = (c0_2) first;
		final CoroutineContext context = (CoroutineContext) second;
		final Function2 block = (Function2) third;
		final CoroutineContext newContext = x_2.b(scope, context);

		final rw.a_2 coroutine = new yw.d_2<>(newContext, emitter);
		final yw.a_2 cancellable = new yw.a_2(coroutine);
		os.c_2.d(emitter, new os.a_2(cancellable));

		// The block starts only after the emitter has been handed the cancellable wrapper around
		// this coroutine.
		coroutine.o0(1, coroutine, block);
	}}
