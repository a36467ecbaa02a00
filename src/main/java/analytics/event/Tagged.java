/*
 * Empty generic marker interface that declares no methods.
 */
package analytics.event;

public interface Tagged<T> {
}
