package rxfunctions

/** A Kotlin function as an Rx mapper, under the name the shipping page uses. */
typealias SwitchFunction<T, R> = functions.LambdaFunction<T, R>
