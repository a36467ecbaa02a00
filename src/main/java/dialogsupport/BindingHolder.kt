/*
 * holders.BindingHolder under this package's name; the type argument passes straight through.
 */
package dialogsupport

typealias BindingHolder<T> = holders.BindingHolder<T>
