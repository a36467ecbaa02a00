package ns

/** RxJava's Action under the name the code uses. */
typealias a_2 = io.reactivex.rxjava3.functions.Action
