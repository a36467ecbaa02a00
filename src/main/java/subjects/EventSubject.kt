package subjects

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/** One-off events: observers get only the values published after they subscribe (RxJava's PublishSubject). */
class EventSubject<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>()

    fun publish(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
