/*
 * A second name for core.ViewModelContext; both names refer to the same class.
 */
package d5

typealias ViewModelDependencies = core.ViewModelContext
