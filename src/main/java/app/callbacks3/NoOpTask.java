/*
 * RxJava Action that does nothing when run; ignores its constructor int.
 */
package app.callbacks3;

public final class NoOpTask implements io.reactivex.rxjava3.functions.Action {
    public NoOpTask(int i) {
    }

    @Override
    public final void run() {
    }
}
