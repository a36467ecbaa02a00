/*
 * A second name for core.ViewModelContext; values pass between the names without conversion.
 */
package dependencies

typealias ViewModelDependencies = core.ViewModelContext
