/*
 * A unit of work with no arguments or result.
 */
package playcore.protocol;

public interface TaskAction {
    void execute();
}
