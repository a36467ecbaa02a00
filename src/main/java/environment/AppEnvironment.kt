/*
 * Gives core.ViewModelContext a second name in this package.
 */
package environment

typealias AppEnvironment = core.ViewModelContext
