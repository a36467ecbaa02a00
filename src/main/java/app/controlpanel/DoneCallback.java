/*
 * Single callback taking no arguments and returning nothing, signalling completion.
 */
package app.controlpanel;

public interface DoneCallback {
	void onFinished();
}
