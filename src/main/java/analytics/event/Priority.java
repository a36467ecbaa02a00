/*
 * The three priority levels an event can carry.
 */
package analytics.event;

public enum Priority {

    DEFAULT,
    VERY_LOW,
    HIGHEST
}
