package rxconsumers

/** The Rx consumer that hands each value to a function is app.skins.FunctionConsumer. */
typealias FunctionConsumer<T> = app.skins.FunctionConsumer<T>
