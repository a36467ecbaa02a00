package app.rx

/** Combines two values into one. */
fun interface PairFunction {
    fun apply(t: Any?, u: Any?): Any?
}
