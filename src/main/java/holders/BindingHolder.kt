package holders

/** A screen that keeps its view binding while its view exists (null before and after). */
interface BindingHolder<T> {
    var binding: T?
}
