package ns

/** RxJava's Consumer under the name the code uses. */
typealias f<T> = io.reactivex.rxjava3.functions.Consumer<T>
