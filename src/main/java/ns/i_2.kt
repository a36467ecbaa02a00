package ns

/** RxJava's Predicate under the name the code uses. */
typealias i_2<T> = io.reactivex.rxjava3.functions.Predicate<T>
