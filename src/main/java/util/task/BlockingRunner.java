/*
 * Contract for running a job that returns a value and handing that value back to the caller.
 */
package util.task;

public interface BlockingRunner {
    interface Job<T> {
        T execute();
    }

    <T> T run(BlockingRunner.Job<T> job);
}
