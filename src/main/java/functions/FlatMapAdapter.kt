package functions

/** A Kotlin function as an Rx mapper, under the name the bonus page uses. */
typealias FlatMapAdapter<T, R> = LambdaFunction<T, R>
